/*
 * Sets up the Umeng SDK and push service with keys fetched from the server. initUmeng requests the
 * push settings, calls preInit and then init with the returned app key, message secret and fixed
 * channel, configures the PushAgent and registers the device. The listener gets onSuccess only
 * after registration succeeds, and gets onFail if either the settings request or the registration
 * fails.
 */
package com.wp.commonlib.utils

import android.content.Context
import android.util.Log
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushRegisterCallback
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.resp.PushResp

/**
 * 友盟相关操作
 */
object UmengManager {
    /**
     * This channel name is passed to both preInit and init.
     */
    const val CHANNEL = "Umeng"
    fun initUmeng(
        context: Context?,
        listener: OnUmengInitListener
    ) {
        ApiService.getInstance(context).getPush(object : ApiService.OnFinishListener<PushResp>() {
            override fun onResp(pushResp: PushResp) {
                val appKey = pushResp.umeng!!.appKey
                val umengMessageSecret = pushResp.umeng!!.umengMessageSecret
                UMConfigure.setLogEnabled(true)
                UMConfigure.preInit(context, appKey, CHANNEL)
                UMConfigure.init(
                    context, appKey, CHANNEL,
                    UMConfigure.DEVICE_TYPE_PHONE, umengMessageSecret
                )
                val mPushAgent = PushAgent.getInstance(context)
                mPushAgent.notificationPlaySound = 0
                mPushAgent.setNotificationPlayLights(0)
                mPushAgent.setNotificationPlayVibrate(0)
                // Registration reports back asynchronously. The device token is only logged and is
                // not handed to the listener.
                mPushAgent.register(object : UPushRegisterCallback {
                    override fun onSuccess(deviceToken: String) {
                        Log.i(
                            "umeng_push",
                            "注册成功：deviceToken：-------->  " + deviceToken
                        )
                        listener.onSuccess()
                    }

                    override fun onFailure(errCode: String, errDesc: String) {
                        Log.e(
                            "umeng_push",
                            "注册失败：-------->  s:$errCode,s1:$errDesc"
                        )
                        listener.onFail()
                    }
                })
            }

            override fun onFail(t: Throwable) {
                listener.onFail()
            }
        })
    }
}
