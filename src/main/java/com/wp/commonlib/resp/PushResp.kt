package com.wp.commonlib.resp

/**
 * The PUSH response: a notice shown between start and end, the Umeng keys, and the two ads.
 */
class PushResp {
    /**
     * Every part is nullable and stays null when missing from the reply.
     */
    var push: PushMessage? = null
    var umeng: Umeng? = null
    var fullscreen_ad: Push? = null
    var interstitial_ad: Push? = null

    class PushMessage {
        /**
         * start and end stay text. Their format is not parsed here.
         */
        var start: String? = null
        var end: String? = null
        var message: String? = null
    }

    class Umeng {
        var appKey: String? = null
        var umengMessageSecret: String? = null
    }
}
