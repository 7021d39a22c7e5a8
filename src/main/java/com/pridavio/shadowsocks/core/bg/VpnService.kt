// Stand-in for the tunnel (the VpnService that carries the device's traffic through the chosen server): it only holds the service notification; no traffic passes.
package com.pridavio.shadowsocks.core.bg

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.pridavio.shadowsocks.core.Core
import com.pridavio.shadowsocks.core.database.ProfileManager
import com.pridavio.shadowsocks.core.preference.DataStore

/**
 * Started and stopped by Core, which also reports the state changes.
 */
class VpnService : android.net.VpnService() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val profile = ProfileManager.getProfile(DataStore.profileId)
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        val notification = NotificationCompat.Builder(this, Core.CHANNEL_ID)
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(profile?.name)
            .setContentIntent(PendingIntent.getActivity(this, 0,
                Intent(this, Core.configureClass.java), PendingIntent.FLAG_IMMUTABLE))
            .setOngoing(true)
            .build()
        // Must happen shortly after a foreground start, or the system stops the app.
        startForeground(1, notification)
        // The system does not recreate the service after its process is killed.
        return START_NOT_STICKY
    }
}
