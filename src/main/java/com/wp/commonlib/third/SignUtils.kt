package com.wp.commonlib.third

import com.tencent.mm.opensdk.modelpay.PayReq
import java.security.MessageDigest
import java.util.SortedMap
import java.util.TreeMap

/**
 * WeChat Pay's MD5 signature: the non-empty parameters (sign itself excluded) sorted by name as
 * "k1=v1&k2=v2...", then "&key=KEY", MD5 in upper-case hex.
 */
object SignUtils {
    /**
     * Keys go in the map's sort order, so pass a TreeMap with plain String keys. Example:
     * {appid=a, noncestr=n} with key K hashes "appid=a&noncestr=n&key=K".
     */
    fun createWxSign(key: String, params: SortedMap<String, String>): String {
        val sb = StringBuilder()
        for ((k, v) in params) {
            // Null or empty values, sign and key are left out, so the secret is only ever appended
            // last.
            if (v.isNullOrEmpty() || k == "sign" || k == "key") continue
            sb.append(k).append('=').append(v).append('&')
        }
        sb.append("key=").append(key)
        val digest = MessageDigest.getInstance("MD5").digest(sb.toString().toByteArray(Charsets.UTF_8))
        // Two upper-case hex digits per byte, so always 32 characters.
        return digest.joinToString("") { String.format("%02X", it) }
    }

    /**
     * Signs the request the WeChat app is handed (appid, partnerid, prepayid, package, noncestr,
     * timestamp).
     */
    fun createWxSign(req: PayReq, key: String): String {
        val params: SortedMap<String, String> = TreeMap()
        params["appid"] = req.appId
        params["partnerid"] = req.partnerId
        params["prepayid"] = req.prepayId
        params["package"] = req.packageValue
        params["noncestr"] = req.nonceStr
        params["timestamp"] = req.timeStamp
        return createWxSign(key, params)
    }
}
