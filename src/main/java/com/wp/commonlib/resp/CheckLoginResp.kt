/*
 * Login-check response extending Resp, with nullable messages, a type and three string lists.
 */
package com.wp.commonlib.resp

data class CheckLoginResp(
    var delay: String?,
    var direct: List<String>?,
    var directmsg: String?,
    var intelligent: List<String>?,
    var intelligentmsg: String?,
    var msg: String?,
    var rotation: String?,
    var transit: List<String>?,
    var transitmsg: String?,
    var type: String?
): Resp() {
    /**
     * 可以为空，为空时返回1
     */
    var interval:Int?=null
        get() {
            // Returns 1 when the stored value is null, so reads never yield null; the data class's
            // equals and toString skip it.
            return field?:1
        }
}
