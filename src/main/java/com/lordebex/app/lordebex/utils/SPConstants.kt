package com.lordebex.app.lordebex.utils

object SPConstants {
    const val PROXY_APP = "proxy_apps" //是否是代理应用

    const val BY_PASS = "by_pass"//是否是绕过应用

    const val INDIVIDUAL_USE = "individual_use"

    const val INDIVIDUAL_NOT_USE = "individual_not_use"

    /**
     * ProxyAppActivity reads and writes this key as a literal string, so a rename must change both
     * places.
     */
    const val USER_DO_PROXY = "user_do_proxy"
}
