package com.lordebex.app.lordebex.utils

import android.app.Activity
import android.content.Context
import android.view.View
import com.lordebex.app.lordebex.event.ToUserEvent
import com.lordebex.app.lordebex.login.LoginActivity
import com.wp.commonlib.resp.LoginResp
import com.wp.commonlib.utils.AppManager
import com.wp.commonlib.utils.BaseAccountChecker
import org.greenrobot.eventbus.EventBus

/**
 * Fills in the BaseAccountChecker hooks with concrete actions. A login hook goes to LoginActivity,
 * and two prompts are built with DialogHelper. Each prompt loads its text first, then attaches its
 * button listeners, then calls show.
 */
object YoukuAccountChecker : BaseAccountChecker() {


    override fun toLogin(activity: Activity) {
        LoginActivity.commonToLogin(activity as Context)
    }

    override fun showToLoginDialog(activity: Activity, msg: String?) {
        val dialogHelper = DialogHelper.getInstance()
        dialogHelper.loadDialog(
            activity,
            2,
            "提示",
            msg,
            "去登录",
            "取消"
        )
        // The dialog is dismissed before navigating, so it does not stay on top of the login
        // screen.
        dialogHelper.setOnBtn1ClickListener(View.OnClickListener {
            dialogHelper.dismiss()
            toLogin(
                activity
            )
        })
        dialogHelper.setOnBtn2ClickListener(View.OnClickListener {
            dialogHelper.dismiss()
        })
        dialogHelper.show()
    }

    override fun showAccountExpireDialog(activity: Activity, loginResp: LoginResp) {
        val dialogHelper = DialogHelper.getInstance()
        dialogHelper.loadDialog(
            activity,
            2,
            "提示",
            loginResp.msg,
            "充值",
            ""
        )
        dialogHelper.setOnBtn2ClickListener(View.OnClickListener {
            dialogHelper.dismiss()
        })
        dialogHelper.setOnBtn1ClickListener(View.OnClickListener {
            // The event carries whichever activity is on top when the button is pressed, which may
            // differ from the activity that opened the dialog. The post happens before dismiss.
            EventBus.getDefault()
                .post(ToUserEvent(AppManager.getInstance().topActivity))
            dialogHelper.dismiss()
        })
        dialogHelper.show()
    }

}
