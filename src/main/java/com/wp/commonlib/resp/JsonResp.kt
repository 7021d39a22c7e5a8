/*
 * Proxy server settings: address, port, method and password, plus DNS, route, per-app proxy, IPv6
 * and metered flags.
 */
package com.wp.commonlib.resp

data class JsonResp(
    var ipv6: Boolean?,
    var metered: Boolean?,
    var method: String?,
    var password: String?,
    var proxy_apps: ProxyApps?,
    var remarks: String?,
    var remote_dns: String?,
    var route: String?,
    var server: String?,
    var server_port: Int?,
    var udpdns: Boolean?
)
