/*
 * Builds a line-list request URL from stored preferences and the user name, then fetches it
 * through ApiService. Each returned account's ssr settings become a shadowsocks Profile, which is
 * saved with ProfileManager and wrapped in an LProfile. Results reach the caller through
 * OnGetLineListener: onSuccess gets the whole converted list, and onFail gets the error.
 */
package com.lordebex.app.lordebex.line

import android.net.Uri
import android.util.Log
import com.pridavio.shadowsocks.core.database.Profile
import com.pridavio.shadowsocks.core.database.ProfileManager
import com.wp.commonlib.enums.RuleMode
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.http.api.Url
import com.wp.commonlib.resp.LineResp
import com.wp.commonlib.utils.PreferenceHelper
import com.wp.commonlib.utils.UserManager

class LineManager {

    interface OnGetLineListener {
        fun onSuccess(list: ArrayList<LProfile>)
        fun onFail(t: Throwable?)
    }

    companion object {

        /**
         * Picks the endpoint by rule mode: DIRECT and TRANSIT each have their own base, and any
         * other mode falls back to the list base. The URL-encoded user name follows, then the
         * net_cloud and net_env preferences are appended unencoded, with net_env defaulting to
         * wifi.
         */
        fun getLineUrl(): String {
            val netTye = PreferenceHelper.readString("net_env", "wifi")
            val netWay = PreferenceHelper.readString("net_cloud", "")
            val ruleMode = RuleMode.getMode(PreferenceHelper.readString("rule_mode", null))
            var url: String = if (ruleMode === RuleMode.DIRECT) Url.api.getDIRECT() + Uri.encode(UserManager.getUserName()) else if (ruleMode === RuleMode.TRANSIT
            ) Url.api.getTRANSIT() + Uri.encode(UserManager.getUserName()) else Url.api.getLIST() + Uri.encode(UserManager.getUserName())
            url = url + netWay + netTye
            return url
        }

        fun getLine(api: ApiService, handler: OnGetLineListener) {
            api.getLine(getLineUrl(),
                object : ApiService.OnFinishListener<LineResp>() {

                    override fun onResp(t: LineResp?) {
                        Log.e("line", t?.accounts?.size.toString())

                        val list = ArrayList<LProfile>()
                        // The profile id is set to the account's position in the response before
                        // createProfile is called, so the first account gets id 0, the second id
                        // 1, and so on.
                        for (index in t!!.accounts!!.indices) {
                            //关键是将后台返回的ssr配置转成profile类
                            val ssr: LineResp.Entity.Ssr = t.accounts!![index].ssr
                            val lProfile: LProfile = LProfile()

                            val profile: Profile = Profile()
                            val status =  t.accounts!![index].status

                            lProfile.status = status
                            lProfile.acl = ssr.acl

                            profile.host =
                                if (ssr.ssr_ip != null) ssr.ssr_ip else ""
                            profile.id = index.toLong()

                            //名字
                            profile.name =
                                if (ssr.name != null) ssr.name else ""
                            //密码
                            profile.password =
                                if (ssr.ssr_password != null) ssr.ssr_password else ""
                            val encrypt: String =
                                if (ssr.ssr_encrypt != null) ssr.ssr_encrypt else "aes-256-cfb"
                            //加密方式
                            profile.method = encrypt
                            // A null remote_dns or udp_dns leaves the Profile's own default in
                            // place rather than overwriting it.
                            if (ssr.remote_dns != null) profile.remoteDns = ssr.remote_dns
                            if (ssr.udp_dns != null)
                                // udpdns becomes true only for the exact string "true"; any other
                                // non-null value sets it to false.
                                profile.udpdns = ssr.udp_dns == "true"

                            //端口
                            try {
                                // A port that fails to parse, for example "abc", is stored as -1,
                                // so one bad account does not abort the whole list.
                                profile.remotePort = ssr.ssr_port.toInt()
                            } catch (e: Exception) {
                                profile.remotePort = -1
                            }
                            lProfile.lineName = ssr.name
                            ProfileManager.createProfile(profile)

                            lProfile.profile = profile
                            list.add(lProfile)
                        }

                        // The listener is called once, after every account has been converted and
                        // saved.
                        handler.onSuccess(list)
                    }


                    override fun onFail(t: Throwable?) {
                        super.onFail(t)
                        // Base failure handling runs first, then the caller is told.
                        handler.onFail(t)
                    }
                })
        }
    }
}
