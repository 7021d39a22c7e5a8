package com.wp.commonlib.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

object HomeUtil {
    /**
     * 回到Home（后退）
     *
     * @param context
     */
    fun goHome(context: Context) {
        (context as Activity).moveTaskToBack(true)
    }

    fun resolveRoot(activity: Activity): Boolean {
        // when this Activity is not the task root but was started from the launcher icon,
        // the task already exists, so this extra instance is finished
        if (!activity.isTaskRoot && activity.intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            activity.finish()
            return true
        }
        return false
    }

}
