package com.lordebex.app.lordebex.proxyApp

/**
 * One app row: icon is the installed app's Drawable or the server's icon url; uid is null for
 * server entries.
 */
class ProxyInfo(var packageName: String?, var icon: Any?, var label: String?, var uid: String?)
