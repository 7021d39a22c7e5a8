/*
 * Handles the outcome of a permission request for a menu entry. Location starts only when every
 * permission is granted, and both denial callbacks do nothing.
 */
package com.lordebex.app

import android.content.Intent

import com.lordebex.app.lordebex.application.ApplicationActivity
import com.lordebex.app.lordebex.apps.AppActivity
import com.lordebex.app.lordebex.proxyApp.ProxyAppActivity
import com.wp.commonlib.CommonManager
import com.wp.commonlib.permission.OnCheckPermissionHandler
import com.wp.commonlib.resp.MainMenuResp

class CheckPermissionHandler(private val activity: MainActivity, private val entity: MainMenuResp) : OnCheckPermissionHandler {

    override fun onAllGranted() {
        CommonManager.startLocation(activity, null)
    }

    override fun onAtLeastOneDeniedNotRemind() {
    }

    override fun onFinish() {
        // "1" opens ApplicationActivity, "2" opens AppActivity, and any other value opens
        // ProxyAppActivity, which gets the activity's title as the "title" extra.
        val clazz = when (entity.menuType) {
            "1" -> ApplicationActivity::class.java
            "2" -> AppActivity::class.java
            else -> ProxyAppActivity::class.java
        }
        val intent = Intent(activity, clazz)
        intent.putExtra("title", activity.appTitle)
        activity.startActivity(intent)
    }

    override fun onAtLeastOneDeniedCanRemind() {
    }
}
