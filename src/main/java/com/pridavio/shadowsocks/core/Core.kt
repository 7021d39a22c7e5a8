/*
 * Holds the Application and the class that the service notification opens, creates the
 * notification channel, and starts, stops and reloads the VPN service, reporting each state
 * through VpnManager. init must run first, because app and configureClass are lateinit and every
 * other function here reaches app, either directly or through DataStore and ProfileManager. The
 * profile is chosen by DataStore.profileId.
 */
package com.pridavio.shadowsocks.core

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.pridavio.shadowsocks.core.bg.BaseService.State
import com.pridavio.shadowsocks.core.bg.VpnService
import com.pridavio.shadowsocks.core.database.Profile
import com.pridavio.shadowsocks.core.database.ProfileManager
import com.pridavio.shadowsocks.core.preference.DataStore
import kotlin.reflect.KClass

object Core {
    internal const val CHANNEL_ID = "service-vpn"

    lateinit var app: Application
    // 通知栏点击打开的界面
    internal lateinit var configureClass: KClass<*>

    fun init(app: Application, configureClass: KClass<*>) {
        this.app = app
        this.configureClass = configureClass
        updateNotificationChannels()
    }

    /** (Re)creates the channel of the service notification. */
    fun updateNotificationChannels() {
        // Notification channels exist only from API 26; older versions show the notification
        // without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "VPN", NotificationManager.IMPORTANCE_LOW))
        }
    }

    /**
     * Starts the service on the chosen profile. The state goes Connecting -> Connected, or
     * Stopped when no profile is chosen.
     */
    fun startService() {
        val manager = VpnManager.instance
        // The default profileId of 0 is never handed out by createProfile, so a line that was
        // never chosen also ends here.
        if (ProfileManager.getProfile(DataStore.profileId) == null) {
            manager.changeState(State.Stopped, "线路不存在")
            return
        }
        manager.changeState(State.Connecting)
        // A foreground service start requires the service to call startForeground soon after,
        // which VpnService.onStartCommand does.
        ContextCompat.startForegroundService(app, Intent(app, VpnService::class.java))
        manager.changeState(State.Connected)
    }

    /** The state goes Stopping -> Stopped. */
    fun stopService() {
        VpnManager.instance.changeState(State.Stopping)
        app.stopService(Intent(app, VpnService::class.java))
        VpnManager.instance.changeState(State.Stopped)
    }

    /** Starts the running service again on the profile chosen now. */
    fun reloadService() = startService()

    /**
     * The choice is saved before it is read back, so the next startService uses this id even if it
     * has no row and null is returned.
     */
    fun switchProfile(id: Long): Profile? {
        DataStore.profileId = id
        return ProfileManager.getProfile(id)
    }
}
