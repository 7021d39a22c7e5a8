/*
 * Passes the account and login type chosen in the dialog to LoginActivity.thirdLogin, which
 * reports back through a MainActivityLoginHandler.
 */
package com.lordebex.app

import com.lordebex.app.lordebex.dialog.OtherLoginDialog
import com.lordebex.app.lordebex.login.LoginActivity

class OtherLoginHandler(private val activity: MainActivity) : OtherLoginDialog.OnOtherLoginHandler {
    override fun onChooseType(account: String, loginType: LoginActivity.LoginType) {
        LoginActivity.thirdLogin(activity, account, loginType, MainActivityLoginHandler(activity))
    }
}
