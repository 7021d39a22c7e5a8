/*
 * Loads the server's default proxy settings and applies them to the per-app proxy choices. The
 * request is asynchronous, so everything happens in the response callback. First the defaults may
 * be written to preferences. Then the server's open apps are marked as chosen in ProxyAppAdapter.
 * Last, the stored flags are read back to pick the individual mode.
 */
package com.lordebex.app.lordebex.proxyApp

import android.content.Context
import com.lordebex.app.lordebex.utils.SPConstants
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.resp.ProxyDefaultResp
import com.wp.commonlib.utils.PreferenceHelper

object ProxyManager {

    fun initProxy(context: Context){
        ApiService.getInstance(context)
            .getProxyDefaultList(object : ApiService.OnFinishListener<ProxyDefaultResp>() {
                override fun onResp(proxyDefaultResp: ProxyDefaultResp) {
                    val mode = proxyDefaultResp.appmode.appmode
                    // Until the user sets USER_DO_PROXY, the server defaults force proxying on and
                    // bypass off.
                    val isEgmoUser = !PreferenceHelper.readBoolean(SPConstants.USER_DO_PROXY)
                    if (isEgmoUser) {
                        PreferenceHelper.write(SPConstants.PROXY_APP, true)
                        PreferenceHelper.write(SPConstants.BY_PASS, false)
                    }
                    val applist = proxyDefaultResp.applist
                    // The match is an exact string comparison, so an entry is kept only when
                    // isopen is the text "true". "TRUE", "1" or null all skip the entry.
                    val openPackages = applist.filter { app -> "true" == app.isopen }.map { app -> app.packageName }
                    // The list is spread into varargs, so an empty server list passes no packages
                    // at all.
                    ProxyAppAdapter.changeChoosedApps(true, *openPackages.toTypedArray())

                    // These reads come after the possible writes above, so forced defaults take
                    // effect in this same response.
                    val proxy = PreferenceHelper.readBoolean(SPConstants.PROXY_APP)
                    val bypass = PreferenceHelper.readBoolean(SPConstants.BY_PASS)
                    // When proxying is off, neither individual mode is set and the adapter keeps
                    // its previous mode.
                    if (proxy){
                        if (!bypass) {
                            //仅为选中的应用使用gmo模式
                            ProxyAppAdapter.setCurIndividualWithClass(SPConstants.INDIVIDUAL_USE)
                        } else {
                            ProxyAppAdapter.setCurIndividualWithClass(SPConstants.INDIVIDUAL_NOT_USE)
                        }
                    }
                }

                // A failed request only reaches the base handler, so the preferences and chosen
                // apps stay as they were.
                override fun onFail(t: Throwable) {
                    super.onFail(t)
                }

            })
    }
}
