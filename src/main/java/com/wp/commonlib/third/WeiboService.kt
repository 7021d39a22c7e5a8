/*
 * Runs Weibo SDK login and defines OnAuthHandler, the single-method uid callback that the QQ login
 * also uses. init must come first, since it creates the IWBAPI client and the AuthInfo holding the
 * app key, redirect URL and SCOPE. On first use, wbLogin registers the app with the SDK and starts
 * authorization only after registration succeeds; later calls go straight to authWeibo. The host
 * activity must forward onActivityResult so the SDK can finish authorization and invoke the
 * listener built in authWeibo.
 */
package com.wp.commonlib.third

import android.app.Activity
import android.content.Intent
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.wp.commonlib.enums.PersonEnum
import com.wp.commonlib.resp.PaymentResp
import com.wp.commonlib.utils.ToastUtil
import com.wp.commonlib.utils.UserManager

object WeiboService {
    var iwbapi: IWBAPI? = null
    /**
     * Set only in onInitSuccess. After a failed registration it stays false, so the next wbLogin
     * tries registering again.
     */
    var isWeiboSdkInit = false//微博是否已经进行sdk初始化
    var mAuthInfo: AuthInfo? = null
    var app_key_weibo: String = ""
    const val SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"

    fun init(activity: Activity, weibo: PaymentResp.weibo?) {
        // A null config throws NullPointerException here, before any field is assigned.
        app_key_weibo = weibo!!.getAppKey()
        iwbapi = WBAPIFactory.createWBAPI(activity)
        mAuthInfo = AuthInfo(activity, app_key_weibo, weibo.getREDIRECT_URL(), SCOPE)
    }

    /**
     * 微博登陆
     */
    fun wbLogin(activity: Activity, handler: OnAuthHandler) {
        try {
            if (!isWeiboSdkInit) {
                iwbapi?.registerApp(activity, mAuthInfo, object : com.sina.weibo.sdk.openapi.SdkListener {
                    override fun onInitSuccess() {
                        isWeiboSdkInit = true
                        authWeibo(activity, handler)
                    }

                    // On failure the error is only printed: no authorization starts and the
                    // handler is never called.
                    override fun onInitFailure(e: Exception) {
                        e.printStackTrace()
                    }

                })
            } else {
                authWeibo(activity, handler)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 微博登陆授权回调
     */
    private fun authWeibo(activity: Activity, handler: OnAuthHandler) {
        val listener = object : WbAuthListener {
            override fun onComplete(oauth2AccessToken: Oauth2AccessToken?) {
                UserManager.addPersonCount(PersonEnum.WbLogin)
                // A null token yields an empty uid, which is still passed on to the handler.
                handler.onComplete(oauth2AccessToken?.getUid() ?: "")
            }

            // A cancelled authorization reports nothing to the handler.
            override fun onCancel() {
            }

            override fun onError(uiError: UiError?) {
                ToastUtil.showToast(activity, uiError?.errorMessage)
            }

        }
        // Before init, iwbapi is null and this does nothing.
        iwbapi?.authorize(activity, listener)
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Every request code is passed through, and the SDK decides whether the result belongs to
        // it.
        iwbapi?.authorizeCallback(activity, requestCode, resultCode, data)
    }

    interface OnAuthHandler {
        fun onComplete(uid: String)
    }
}
