/*
 * Finds the device's own IPv4 address by walking its network interfaces, and returns the loopback
 * text when none qualifies or the walk throws.
 */
package com.wp.commonlib.utils

import android.content.Context
import java.net.Inet4Address
import java.net.NetworkInterface

object SysTools {
    /**
     * The first IPv4 address of an active, non-loopback interface; "127.0.0.1" when there is none.
     */
    fun getLocalHostIp(context: Context): String {
        try {
            for (networkInterface in NetworkInterface.getNetworkInterfaces()) {
                // Skipping down and loopback interfaces keeps an inactive adapter's address or
                // 127.x from being returned.
                if (!networkInterface.isUp || networkInterface.isLoopback) continue
                for (address in networkInterface.inetAddresses) {
                    if (address is Inet4Address && !address.isLoopbackAddress) {
                        // A null hostAddress moves on to the next address instead of returning.
                        return address.hostAddress ?: continue
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "127.0.0.1"
    }
}
