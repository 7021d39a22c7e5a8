/*
 * Once ApiService reports the API loaded, opens the Url.api.COOPERATE page in WebViewActivity with
 * its title.
 */
package com.lordebex.app

import com.lordebex.app.lordebex.web.WebViewActivity
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.http.api.Url

class CooperateApiHandler(private val activity: MainActivity) : ApiService.OnLoadApiResp() {

    override fun onResp() {
        WebViewActivity.startSelf(activity, Url.api.COOPERATE, "合作")
    }
}
