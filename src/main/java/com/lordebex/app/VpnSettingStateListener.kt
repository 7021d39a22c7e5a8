/*
 * When state is fetched, shows a custom popup with the two lock-net messages. A failure runs the
 * base handling first and then reports the error through ApiService.showError.
 */
package com.lordebex.app

import com.lordebex.app.lordebex.dialog.GoToVpnHintDialog
import com.lxj.xpopup.XPopup
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.resp.NoChooseLineResp

class VpnSettingStateListener(private val activity: MainActivity) : MainActivity.OnGetStateListener() {

    override fun onGetState(t: NoChooseLineResp) {
        XPopup.Builder(activity)
                .asCustom(GoToVpnHintDialog(activity, t.one_click_lock_net_msg1, t.one_click_lock_net_msg2))
                .show()
    }

    override fun onFail(t: Throwable) {
        super.onFail(t)
        ApiService.showError(t)
    }
}
