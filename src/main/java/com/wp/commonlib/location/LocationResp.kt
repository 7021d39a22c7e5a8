package com.wp.commonlib.location

/**
 * A location fix; lon may be null when only the latitude is cached.
 */
data class LocationResp(val lat: Double, val lon: Double?)
