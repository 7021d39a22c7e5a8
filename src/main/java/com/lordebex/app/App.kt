/*
 * The application class sets up the global app singleton, crash handler, shared common library,
 * and VPN core at process start. On configuration changes it refreshes notification channels.
 */
package com.lordebex.app

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.pridavio.shadowsocks.core.BootReceiver
import com.pridavio.shadowsocks.core.Core
import com.pridavio.shadowsocks.core.VpnManager
import com.wp.commonlib.CommonManager
import com.wp.commonlib.location.LocationService
import com.wp.commonlib.utils.ExceptionHandler

class App : MultiDexApplication() {

    companion object {
        /**
         * Assigned in onCreate, so reading it before the application is created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var app: App
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed in attachBaseContext so secondary dex classes load before onCreate
        // runs.
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        // The handler is installed early so that crashes during later setup are also caught.
        Thread.setDefaultUncaughtExceptionHandler(ExceptionHandler(this))

        val apiUrl = "https://app.vendor.example/biz/android/new_api.php"

        // CommonManager gets the endpoint, version data and primary colour before its other
        // properties are assigned.
        CommonManager.init(this, apiUrl, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME, R.color.colorPrimary)
        CommonManager.normalButtonColor = R.color.normalButtonColor
        CommonManager.appName = getString(R.string.app_name)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        Core.init(this, MainActivity::class)
        BootReceiver.enabled = false
        // The VPN manager is initialised with the context before onStart is called.
        VpnManager.instance.init(this)
        VpnManager.instance.onStart()
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android does not call onTerminate on production devices, so this cleanup may never run
        // there.
        LocationService.onDestroy(this)
        VpnManager.instance.onStop()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Core.updateNotificationChannels()
    }
}
