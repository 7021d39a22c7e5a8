/*
 * Continues a VPN connect once MainActivity has fetched state. With id 0 it starts the VPN through
 * VpnUtil. With any other id it only reloads the service when the state is already Connected.
 * Either way it logs the current profile as an ss URI. A failed fetch reports a connect error
 * flagged false and shows the error.
 */
package com.lordebex.app

import android.net.Uri

import com.lordebex.app.lordebex.line.VpnUtil
import com.pridavio.shadowsocks.core.Core
import com.pridavio.shadowsocks.core.VpnManager
import com.pridavio.shadowsocks.core.bg.BaseService
import com.pridavio.shadowsocks.core.database.Profile
import com.pridavio.shadowsocks.core.database.ProfileManager
import com.pridavio.shadowsocks.core.preference.DataStore
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.resp.NoChooseLineResp

class ConnectStateListener(private val activity: MainActivity, private val id: Long) : MainActivity.OnGetStateListener() {
    override fun onGetState(t: NoChooseLineResp) {
        activity.showLog("vpn: 获取state成功")
        if (id == 0L) {
            activity.showLog("vpn: 启动vpn")
            VpnUtil.run(activity)
        } else {
            if (VpnManager.instance.state == BaseService.State.Connected) {
                activity.showLog("vpn: 当前连接状态为:已连接,所以只要刷新一下配置文件即可")
                Core.reloadService()
            }
        }
        // The !! throws if no profile is stored under DataStore.profileId.
        val profile = ProfileManager.getProfile(DataStore.profileId)!!
        activity.showLog("vpn:vpn连接信息:${profile.toUri()}")
    }

    // Builds an ss:// URI of the profile for logging
    private fun Profile.toUri(): Uri {
        val wrappedHost = if (host.contains(':')) "[$host]" else host
        return Uri.Builder().scheme("ss").encodedAuthority("$wrappedHost:$remotePort").build()
    }

    override fun onFail(t: Throwable) {
        activity.showLog("vpn: 获取state失败,结束")
        activity.errorConnect(false, t)
        ApiService.showError(t)
    }
}
