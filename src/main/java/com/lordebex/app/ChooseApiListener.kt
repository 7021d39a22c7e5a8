/*
 * Points CommonManager at the chosen host's new_api.php over HTTPS, then reloads the menu from
 * that address.
 */
package com.lordebex.app

import com.wp.commonlib.CommonManager
import com.wp.commonlib.dialog.LineCheckNetworkDialog

class ChooseApiListener(private val activity: MainActivity) : LineCheckNetworkDialog.OnChooseNetListener {
    override fun onChooseNet(info: String?) {
        val url = "https://$info/biz/android/new_api.php"
        CommonManager.baseUrl = url
        activity.getMenu()
    }

}
