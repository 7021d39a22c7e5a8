/*
 * Shows a centered popup that offers a guest login or cancel. Choosing guest closes the popup,
 * reads the device's Settings.Secure.ANDROID_ID, and passes it with the ANDROID_ID login type to
 * the handler supplied by the caller. Cancel only closes the popup.
 */
package com.lordebex.app.lordebex.dialog

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.lordebex.app.R
import com.lordebex.app.lordebex.login.LoginActivity
import com.lxj.xpopup.core.CenterPopupView
import com.wp.commonlib.utils.FocusViewManager

/**
 * Guest (trial) login: the account is this device's ANDROID_ID, logged in as LoginType.ANDROID_ID.
 */
class OtherLoginDialog(context: Context, var handler: OnOtherLoginHandler) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_other_login
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvGuest).setOnClickListener {
            // The popup is dismissed before the handler runs, so the handler's work starts with
            // the popup already closing.
            dismiss()
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            handler.onChooseType(androidId, LoginActivity.LoginType.ANDROID_ID)
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        // Focus styling is set up for both buttons before the guest button takes initial focus.
        FocusViewManager.setFocusWithLineBg(findViewById<View>(R.id.tvGuest), findViewById<View>(R.id.tvCancel))
        findViewById<TextView>(R.id.tvGuest).requestFocus()
    }

    /**
     * No choice here starts an activity for a result, so there is nothing to handle.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    interface OnOtherLoginHandler {
        fun onChooseType(account: String, loginType: LoginActivity.LoginType)
    }
}
