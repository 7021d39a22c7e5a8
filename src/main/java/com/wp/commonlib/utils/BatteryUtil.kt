/*
 * Checks whether the system already exempts this app from battery optimisation, and opens the
 * system prompt that asks the user for that exemption. requestBatteryPermission does not check
 * first, so a caller runs hasBatteryPermission if it wants to skip the prompt.
 */
package com.wp.commonlib.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings

/**
 * Battery-optimisation exemption, so the VPN is not stopped in the background.
 */
object BatteryUtil {
    fun hasBatteryPermission(activity: Activity): Boolean {
        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(activity.packageName)
    }

    @SuppressLint("BatteryLife")
    fun requestBatteryPermission(activity: Activity) {
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        // The package: URI names this app, so the prompt asks about this package only.
        intent.data = Uri.parse("package:" + activity.packageName)
        activity.startActivity(intent)
    }
}
