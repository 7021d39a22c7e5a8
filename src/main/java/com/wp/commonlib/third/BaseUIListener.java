package com.wp.commonlib.third;

import android.app.Activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.wp.commonlib.utils.ToastUtil;

/**
 * QQ callback base: an error is shown as a toast on the activity; completion, cancel and warnings
 * are left to subclasses.
 */
public class BaseUIListener implements IUiListener {
    protected Activity activity;

    /**
     * The activity is held for the listener's lifetime because the error toast is shown on it.
     */
    public BaseUIListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object values) {
    }

    @Override
    public void onError(UiError e) {
        // Only the error message is shown. The error code is not used.
        ToastUtil.showToast(activity, e.errorMessage);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int code) {
    }
}
