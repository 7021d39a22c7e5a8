/*
 * Once ApiService reports the API loaded, opens the Url.api.PROMOTION page in WebViewActivity with
 * its title.
 */
package com.lordebex.app

import com.lordebex.app.lordebex.web.WebViewActivity
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.http.api.Url

class VipApiHandler(private val activity: MainActivity) : ApiService.OnLoadApiResp() {

    override fun onResp() {
        WebViewActivity.startSelf(activity, Url.api.PROMOTION, "领取会员")
    }
}
