/*
 * One API choice row: area and URL, plus per-protocol request results, delays, focus state and
 * icons.
 */
package com.wp.commonlib.resp

/**
 * 选择api界面
 */
class ChooseApiEntity(
    var areaName: String?,//区域名
    var url: String?//地址
) {
    var isHttpRequestSuccess: Boolean?=null
    var isHttpsRequestSuccess: Boolean?=null
    var httpDelay: Long?=null
    var httpsDelay: Long?=null
    var isFocused = false
    var iconResp: IconResp?=null
}
