/*
 * Handles login for MainActivity, opening LineActivity afterwards if a line title exists.
 */
package com.lordebex.app

import android.text.TextUtils

import com.lordebex.app.lordebex.line.LineActivity
import com.lordebex.app.lordebex.login.LoginHandler

class MainActivityLoginHandler(private val activity: MainActivity) : LoginHandler {
    override fun onLogin() {
        // A null or empty lineTitle makes login do nothing.
        if (!TextUtils.isEmpty(activity.lineTitle))
            LineActivity.startUs(activity)
    }

}
