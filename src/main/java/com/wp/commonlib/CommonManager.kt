/*
 * Holds app-wide settings and a cached location in a singleton, so init must run before the other
 * members are read. init stores the settings, installs a global crash handler, silences
 * undelivered RxJava errors and, on Android 9 and up, sets a framework flag by reflection.
 * startLocation answers from the cached latitude when it has one. Otherwise it checks permissions,
 * asks LocationService, caches the result and forwards it to the stored handler.
 */
package com.wp.commonlib

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.wp.commonlib.location.LocationHandler
import com.wp.commonlib.location.LocationResp
import com.wp.commonlib.location.LocationService
import com.wp.commonlib.permission.PermissionManager
import com.wp.commonlib.permission.WpPermission
import com.wp.commonlib.utils.ExceptionHandler
import io.reactivex.plugins.RxJavaPlugins

@SuppressLint("StaticFieldLeak")
object CommonManager{
    /**
     * These are lateinit, so reading them before init throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
        private set
    lateinit var baseUrl: String
    lateinit var versionName: String
        private set

    var needHttps = true

    //焦点的透明度
    var focusAlpha: Float = 0.8f

    var normalButtonColor: Int = 0

    var colorPrimary: Int = 0

    var ip: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var versionCode: Int? = null
        private set
    var appName: String? = null

    /**
     * 请在Application中调用
     */
    fun init(
        application: Application,
        baseUrl: String,
        versionCode: Int,
        versionName: String,
        colorPrimary: Int
    ) {
        this.application = application
        this.baseUrl = baseUrl
        this.versionName = versionName
        this.versionCode = versionCode
        this.colorPrimary = colorPrimary
        // Replaces the current default handler for uncaught exceptions on all threads.
        Thread.setDefaultUncaughtExceptionHandler(ExceptionHandler(application))
        // 忽略RxJava未处理的错误
        RxJavaPlugins.setErrorHandler { }
        disableAPIDialog()
    }

    fun startLocation(activity: FragmentActivity, handler: LocationHandler?) {
        // Only latitude decides the cache hit, so the longitude passed on may still be null.
        val lat = latitude
        if (lat != null) {
            handler?.onLocation(LocationResp(lat, longitude))
            return
        }
        // This is a single shared field, so a second call before a result arrives replaces the
        // first handler, and the first never hears back.
        locationHandler = handler
        if (!PermissionManager.hasPermission(activity, WpPermission.ACCESS_FINE_LOCATION)
            && !PermissionManager.hasPermission(activity, WpPermission.ACCESS_COARSE_LOCATION)) {
            locationHandler?.onFail("无权限")
            return
        }
        LocationService.location(application, object:LocationHandler{
            override fun onLocation(resp: LocationResp) {
                latitude = resp.lat
                longitude = resp.lon
                locationHandler?.onLocation(resp)
                // Cleared only on success; after onFail the handler stays stored.
                locationHandler = null
            }

            override fun onFail(msg: String) {
                locationHandler?.onFail(msg)
            }
        })
    }

    var locationHandler : LocationHandler? = null



    private fun disableAPIDialog() {
        //9.0以下不必处理
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        try {
            val clazz = Class.forName("android.app.ActivityThread")
            val currentActivityThread = clazz.getDeclaredMethod("currentActivityThread")
            currentActivityThread.isAccessible = true
            // The receiver is null because currentActivityThread is static.
            val activityThread = currentActivityThread.invoke(null)
            val mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown")
            mHiddenApiWarningShown.isAccessible = true
            mHiddenApiWarningShown.setBoolean(activityThread, true)
        } catch (e: Exception) {
            // A missing method or field is only printed, so init still finishes.
            e.printStackTrace()
        }
    }
}
