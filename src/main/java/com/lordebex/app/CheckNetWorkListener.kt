/*
 * Turns the reply of a network check started by MainActivity into a connect outcome. Both
 * callbacks log the milliseconds since activity.start. A reply of "true" counts as success,
 * "false" as an error flagged true, and any other text, null included, as an error flagged false.
 */
package com.lordebex.app

import android.util.Log

import com.wp.commonlib.http.ApiService

class CheckNetWorkListener(private val activity: MainActivity) : ApiService.OnFinishListener<String>() {
    override fun onResp(t: String?) {
        activity.showLog("vpn:结束IP163请求,成功,耗时${System.currentTimeMillis() - activity.start}毫秒")
        if (t != null) Log.e("success", t)
        // The timer was already cancelled, so this result is stale
        if (activity.startCircleTimer?.isDisposed == true) return
        when (t) {
            "true" -> activity.successConnect()
            "false" -> activity.errorConnect(true, Throwable(t))
            else -> activity.errorConnect(false, Throwable(t))
        }
    }

    override fun onFail(t: Throwable) {
        activity.showLog("vpn:结束IP163请求,失败,${t.message},耗时${System.currentTimeMillis() - activity.start}毫秒")
        // A null timer does not compare equal to true, so the failure is still reported.
        if (activity.startCircleTimer?.isDisposed == true) return
        activity.errorConnect(false, t)
    }
}
