/*
 * Wraps one proxy Profile with per-line display fields such as name, delay, status and acl.
 */
package com.lordebex.app.lordebex.line

import com.pridavio.shadowsocks.core.database.Profile

class LProfile {
    var profile: Profile? = null
    var lineName: String = ""
    var delay: String = ""
    var isOpen = true
    var status: String = ""
    var acl: String? = ""
}
