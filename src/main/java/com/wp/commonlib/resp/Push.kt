/*
 * Unlike the other holders, every field here is non-null and read-only.
 */
package com.wp.commonlib.resp

data class Push(
    val end: String,
    val images: String,
    val start: String,
    val url: String,
    val ad_countdown: Int
)
