// Stand-in for RxPermissions' headless fragment: asks the system and hands the answer to the waiting subject.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.subjects.PublishSubject;

@SuppressWarnings("deprecation")
public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;
    private String name;
    private PublishSubject<Permission> subject;

    void request(String name, String[] permissions, PublishSubject<Permission> subject) {
        this.name = name;
        // Only one request is held: a second call before the answer replaces the first subject,
        // which then never completes; RxPermissions keeps one subject per permission.
        this.subject = subject;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || subject == null) {
            return;
        }
        boolean granted = permissions.length > 0;
        boolean rationale = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                rationale |= shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        PublishSubject<Permission> answer = subject;
        subject = null;
        answer.onNext(new Permission(name, granted, rationale));
        answer.onComplete();
    }
}
