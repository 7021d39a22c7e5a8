/*
 * Applies stored routing and per-app proxy preferences to the currently selected profile, saves
 * it, then starts the VPN from the given activity.
 */
package com.lordebex.app.lordebex.line

import android.app.Activity
import android.util.Log
import com.pridavio.shadowsocks.core.VpnManager
import com.pridavio.shadowsocks.core.database.ProfileManager
import com.pridavio.shadowsocks.core.preference.DataStore
import com.wp.commonlib.enums.RuleMode
import com.wp.commonlib.utils.PreferenceHelper

object VpnUtil {
    fun run(activity: Activity) {
        // Throws a NullPointerException if no profile exists for DataStore.profileId.
        val profile = ProfileManager.getProfile(DataStore.profileId)!!
        val proxyApps = PreferenceHelper.readBoolean("proxy_apps")
        val bypass = PreferenceHelper.readBoolean("by_pass")

        var route: String
        val ruleMode = RuleMode.getMode(
            PreferenceHelper.readString(
                "rule_mode",
                RuleMode.CUSTOMER_RULE.string
            )
        )

        // An unset rule_mode defaults to the custom-rule string, giving the custom-rules route.
        // Any mode other than CUSTOMER_RULE uses the all route.
        route = if (ruleMode === RuleMode.CUSTOMER_RULE) {
            "custom-rules"
        } else {
            "all"
        }
        profile.route = route


        var individual: String?
        individual = if (bypass) {
            PreferenceHelper.readString(
                "individual_not_use",
                ""
            )
        } else {
            PreferenceHelper.readString(
                "individual_use",
                ""
            )

        }

        profile.proxyApps = proxyApps
        profile.bypass = bypass
        Log.e("proxyApps", proxyApps.toString())
        Log.e("bypass", bypass.toString())
        Log.e("individual", individual.toString())
        profile.individual = individual.toString()
        // The settings are persisted first, and only then is the VPN started.
        ProfileManager.updateProfile(profile)
        VpnManager.instance.run(activity)
    }
}
