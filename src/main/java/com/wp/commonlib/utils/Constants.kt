/*
 * Preference key names shared across the library; EnvManager writes NET_CLOUD and NET_ENV.
 */
package com.wp.commonlib.utils

object Constants {

    const val RULE_MODE = "rule_mode"
    const val NET_CLOUD = "net_cloud"
    const val NET_ENV = "net_env"
    const val IS_CHOOSE_PRIVACY = "is_choose_privacy"

}
