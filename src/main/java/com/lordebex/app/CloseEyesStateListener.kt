/*
 * When state is fetched, shows a custom popup with the two eye protection messages. A failure runs
 * the base handling first and then ApiService.showError.
 */
package com.lordebex.app

import com.lordebex.app.lordebex.dialog.CloseEyeDialog
import com.lxj.xpopup.XPopup
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.resp.NoChooseLineResp

class CloseEyesStateListener(private val activity: MainActivity) : MainActivity.OnGetStateListener() {

    override fun onGetState(t: NoChooseLineResp) {
        XPopup.Builder(activity)
                .asCustom(CloseEyeDialog(activity, t.eye_protection_mode_msg1, t.eye_protection_mode_msg2))
                .show()
    }

    override fun onFail(t: Throwable) {
        super.onFail(t)
        ApiService.showError(t)
    }
}
