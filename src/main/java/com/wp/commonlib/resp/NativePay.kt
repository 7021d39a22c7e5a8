/*
 * A data holder of three mutable, nullable strings, named alipay, paypal and weixin.
 */
package com.wp.commonlib.resp

data class NativePay(
    var alipay: String?,
    var paypal: String?,
    var weixin: String?
)
