/*
 * Starts the core service after the device boots; the app turns this on or off by enabling or
 * disabling the receiver's component.
 */
package com.pridavio.shadowsocks.core

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.pridavio.shadowsocks.core.Core.app
import com.pridavio.shadowsocks.core.preference.DataStore

class BootReceiver : BroadcastReceiver() {
    companion object {
        private val componentName by lazy { ComponentName(app, BootReceiver::class.java) }
        /**
         * Stored as component state, not as a preference; a component never explicitly set reads
         * as false, and DONT_KILL_APP keeps the app running when this is toggled.
         */
        var enabled: Boolean
            get() = app.packageManager.getComponentEnabledSetting(componentName) ==
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            set(value) = app.packageManager.setComponentEnabledSetting(componentName,
                if (value) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                else PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // 只响应与directBootAware设置相符的开机广播
        when (intent.action) {
            // With directBootAware true, only the locked-boot broadcast starts the service; the
            // later normal boot broadcast is skipped.
            Intent.ACTION_LOCKED_BOOT_COMPLETED -> if (!DataStore.directBootAware) return
            Intent.ACTION_BOOT_COMPLETED -> if (DataStore.directBootAware) return
            else -> return
        }
        Core.startService()
    }
}
