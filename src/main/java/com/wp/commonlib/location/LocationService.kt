/*
 * Starts system location updates for one caller and forwards each fix to that caller's handler.
 * location stores the application and handler, then registers the shared listener with the network
 * provider, or with the passive provider when network is off. Each fix becomes a LocationResp
 * holding latitude and longitude. onDestroy removes the listener and clears the handler, so fixes
 * that still arrive are dropped.
 */
package com.wp.commonlib.location

import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

object LocationService {
    private var application: Application? = null
    /**
     * Only one handler is held, so a second location call replaces the first.
     */
    private var locationHandler: LocationHandler? = null
    fun location(application: Application, locationHandler: LocationHandler) {
        this.application = application;
        this.locationHandler = locationHandler;
        locationBySystem()
    }

    private fun locationBySystem() {
        // Relies on location having stored application just before this call.
        val locationManager = application?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // An interval of zero and a distance of zero ask for every update the provider sends.
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                0L,
                0f,
                systemLocationListener
            )
        } else {
            locationManager.requestLocationUpdates(
                LocationManager.PASSIVE_PROVIDER,
                0L,
                0f,
                systemLocationListener
            )
        }
    }

    /**
     * Removes updates and lets go of the handler, so a destroyed caller is not kept in memory.
     */
    fun onDestroy(application: Application) {
        (application.getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(
            systemLocationListener
        )
        locationHandler = null
    }

    /**
     * One shared instance, so onDestroy removes exactly the listener that was registered.
     */
    private val systemLocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // The safe call drops fixes once onDestroy has cleared the handler.
            locationHandler?.onLocation(
                LocationResp(
                    location.latitude,
                    location.longitude,
                )
            )
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}
    }
}
