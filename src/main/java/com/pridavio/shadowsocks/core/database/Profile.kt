package com.pridavio.shadowsocks.core.database

import android.net.Uri
import android.util.Base64

/**
 * One server line. Kept in SQLite by ProfileManager.
 */
class Profile {
    /**
     * 0 until ProfileManager stores the profile.
     */
    var id: Long = 0
    var name: String = ""
    var host: String = ""
    var remotePort: Int = 8388
    var password: String = ""
    var method: String = "aes-256-cfb"
    var remoteDns: String = "8.8.8.8"
    var udpdns: Boolean = false
    // "all" 全局, "custom-rules" 按Acl.customRules分流
    var route: String = "all"
    var proxyApps: Boolean = false
    var bypass: Boolean = false
    // 分应用代理的包名，每行一个
    var individual: String = ""

    /**
     * The shareable ss:// form, e.g. "ss://YWVzLTI1Ni1jZmI6cGFzcw@1.2.3.4:8388#Line%201".
     */
    override fun toString(): String {
        // URL-safe and unpadded on a single line, so the encoded text sits inside the URI
        // unescaped.
        val userInfo = Base64.encodeToString("$method:$password".toByteArray(),
            Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
        // IPv6 hosts contain ':' and need brackets.
        val wrappedHost = if (host.contains(':')) "[$host]" else host
        return "ss://$userInfo@$wrappedHost:$remotePort#${Uri.encode(name)}"
    }
}
