/*
 * A mutable response holder whose properties all start as null, so any value that is never set
 * stays null.
 */
package com.wp.commonlib.resp

import com.google.gson.internal.LinkedTreeMap

class NoChooseLineResp() {
    var failureinfo: String? = null
    var netfailinfo: String? = null
    var start: String? = null
    var success: String? = null
    var failure: String? = null
    var netfail: String? = null
    var check: String? = null
    var selectlineinfo: String? = null
    /**
     * Each element is Gson's LinkedTreeMap, the map type Gson builds for JSON objects, here with
     * string keys and values.
     */
    var method_msg: ArrayList<LinkedTreeMap<String, String>>? = null
    var successinfo: String? = null
    var selectinfo: String? = null
    /**
     * Null when absent, which is distinct from an empty list.
     */
    var idc: List<IdcResp>? = null
    var get_client_ip: String? = null
    /**
     * Nullable, so an unset value stays null rather than false.
     */
    var showtrial: Boolean? = null
    var clickurl: String? = null
    var app_record: String? = null
    /**
     * Holds Netlist entries, whose getPort falls back to 80 when the port is empty.
     */
    var netlist: List<Netlist>? = null
    var eye_protection_mode_msg1: String? = null
    var eye_protection_mode_msg2: String? = null
    var one_click_lock_net_msg1: String? = null
    var one_click_lock_net_msg2: String? = null
    var guest_login_msg1: String? = null
    var guest_login_msg2: String? = null
    var guest_login_msg3: String? = null
    var guest_login_title1: String? = null
    var guest_login_title2: String? = null
    var guest_login_title3: String? = null
    /**
     * Null when not provided; there is no default frequency.
     */
    var network_check_frequency: Int? = null

}
