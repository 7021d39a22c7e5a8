/*
 * Counts successes and failures for delay checks and data requests, separately for http and https,
 * each starting at zero.
 */
package com.wp.commonlib.resp

class Entity() {
    //http延迟请求：1成功/2失败
    var httpDelaySuccessCount: Int =0
    var httpDelayFailCount: Int =0
    //https延迟请求：1成功/2失败
    var httpsDelaySuccessCount: Int =0
    var httpsDelayFailCount: Int =0
    //http协议数据请求：1成功/2失败
    var httpRequestSuccessCount: Int =0
    var httpRequestFailCount: Int =0
    //https协议可数据请求：1成功/2失败
    var httpsRequestSuccessCount: Int =0
    var httpsRequestFailCount: Int =0
}
