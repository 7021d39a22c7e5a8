/*
 * Describes one server-room option: display name, upload parameter, current-selection flag and
 * icon, all nullable and mutable.
 */
package com.wp.commonlib.resp

class IdcResp {
    /**
     * 机房名
     */
    var idc_name: String?=null
    /**
     * 上传给服务器传递的机房参数
     */
    var idc_parm: String?=null
    /**
     * 是否为当前选中的机房
     */
    var idc_status: Boolean?=null
    /**
     * 机房图标
     */
    var idc_icon: String?=null
}
