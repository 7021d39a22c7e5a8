/*
 * Detects a television by asking UiModeManager whether the current UI mode type is television.
 */
package com.wp.commonlib.utils

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import java.util.Objects

/**
 * 用于电视
 */
object TVManager {
    fun isTvWithCheck(context: Context): Boolean {
        // requireNonNull throws NullPointerException if the service is unavailable, instead of
        // failing at the cast.
        val mode =
            Objects.requireNonNull<Any?>(context.getSystemService(Context.UI_MODE_SERVICE)) as UiModeManager
        return mode.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    fun isTv(context: Context): Boolean = true
}
