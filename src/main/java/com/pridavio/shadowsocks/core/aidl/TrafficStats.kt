package com.pridavio.shadowsocks.core.aidl

/** Rates in bytes per second, totals in bytes. */
data class TrafficStats(
    val txRate: Long,
    val rxRate: Long,
    val txTotal: Long,
    val rxTotal: Long
)
