/*
 * A data holder of four mutable, nullable strings, so any value may be absent.
 */
package com.wp.commonlib.resp

data class MainUi(
    var bg: String?,
    var icon: String?,
    var icon_start: String?,
    var statusBarColor: String?
)
