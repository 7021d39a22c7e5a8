/*
 * Holds one line entry's name, key, port and host as nullable strings, plus a delay that is set
 * after construction.
 */
package com.wp.commonlib.resp

import android.text.TextUtils

data class Netlist(
    var selectlinename: String?,//线路名称
    var selectlineparm: String?,//线路秘钥
    var selectlineport: String?,//线路端口
    var selectlinehost: String?//线路域名
) {
    /**
     * Declared outside the constructor, so the data class's equals, hashCode, copy and toString
     * ignore it.
     */
    var delay: Long? = null //线路延迟

    /**
     * A null or empty port gives 80; otherwise the text is parsed, so a value like "8a" throws
     * NumberFormatException.
     */
    fun getPort(): Int {
        return if (TextUtils.isEmpty(selectlineport)) {
            80
        } else {
            selectlineport!!.toInt()
        }
    }

}
