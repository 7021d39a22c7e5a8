/*
 * Splash screen built on the Umeng splash-message activity that, before the base splash logic
 * runs, lays out into the notch, hides the navigation keys, registers itself with AppManager and
 * configures in-app messaging.
 */
package com.lordebex.app.lordebex;

import com.lordebex.app.lordebex.utils.SystemUtil;
import com.smarx.notchlib.NotchScreenManager;
import com.umeng.message.inapp.InAppMessageManager;
import com.umeng.message.inapp.UmengSplashMessageActivity;
import com.wp.commonlib.utils.AppManager;

public class SplashTestActivity extends UmengSplashMessageActivity {

    @Override
    public boolean onCustomPretreatment() {
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        SystemUtil.hideNavKey(this);
        AppManager.getInstance().addActivity(this);
        InAppMessageManager inAppMessageManager = InAppMessageManager.getInstance(this);
        //关闭应用内消息sdk调试模式
        inAppMessageManager.setInAppMsgDebugMode(false);
        //设置跳转参数，点击应用内消息，使其自定跳转至相应页面
        inAppMessageManager.setMainActivityPath("com.lordebex.app.MainActivity");
        // Returning the superclass result leaves the decision on how the splash proceeds to
        // UmengSplashMessageActivity; this override only adds setup ahead of it.
        return super.onCustomPretreatment();
    }
}
