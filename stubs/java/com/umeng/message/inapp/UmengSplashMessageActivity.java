// Stand-in for the Umeng push SDK's splash activity: no splash message, so it goes straight on to the main activity.
package com.umeng.message.inapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengSplashMessageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!onCustomPretreatment()) {
            String path = InAppMessageManager.getInstance(this).getMainActivityPath();
            if (path != null) {
                startActivity(new Intent().setClassName(this, path));
            }
            finish();
        }
    }

    /** Returns true when the subclass handles the screen itself. */
    public boolean onCustomPretreatment() {
        return false;
    }
}
