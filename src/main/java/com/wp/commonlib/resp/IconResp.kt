/*
 * Holds six nullable icon strings: base, delay and request icons for http and https.
 */
package com.wp.commonlib.resp

class IconResp {
    var http_icon: String? = null

    var http_delay_icon: String? = null

    var http_request_icon: String? = null

    var https_icon: String? = null

    var https_delay_icon: String? = null

    var https_request_icon: String? = null
}
