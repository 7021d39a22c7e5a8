package com.wp.commonlib.utils

import android.app.Activity
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration

object VUtils {
    /**
     * True when the device shows a navigation bar: the system config says so, or, without that
     * resource, the device has neither a menu nor a back key.
     */
    fun hasNavigationBar(activity: Activity): Boolean {
        val res = activity.resources
        // Zero when the framework has no such resource; then the key check below decides.
        val id = res.getIdentifier("config_showNavigationBar", "bool", "android")
        if (id > 0) {
            return res.getBoolean(id)
        }
        val hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey()
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        // A device with a physical menu or back key is taken to have no bar.
        return !hasMenuKey && !hasBackKey
    }
}
