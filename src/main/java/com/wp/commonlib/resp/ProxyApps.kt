/*
 * A string list with bypass and enabled flags, each of them nullable.
 */
package com.wp.commonlib.resp

data class ProxyApps(
    var android_list: List<String>?,
    var bypass: Boolean?,
    var enabled: Boolean?
)
