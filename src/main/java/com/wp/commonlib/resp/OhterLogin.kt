/*
 * A data holder of three nullable strings for qq, weixin and weibo.
 */
package com.wp.commonlib.resp

data class OhterLogin(
    var ic_login_qq: String?,
    var ic_login_weixin: String?,
    var icon_login_weibo: String?
)
