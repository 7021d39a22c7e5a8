/*
 * Checks whether the stored account is still usable and reports the result through handler
 * callbacks. check() first requires a local login and then calls getIslogin. Only when that
 * response isOk does it call login with the stored user name and password. It maps that response
 * to onServerError, onAccountExpire or valid, and any request failure goes to onHttpError.
 * checkLoginLocal runs only the local test. Subclasses supply the login navigation and dialogs,
 * and every step of check() is logged to a LogDialog.
 */
package com.wp.commonlib.utils

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.wp.commonlib.dialog.LogDialog
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.resp.CheckLoginResp
import com.wp.commonlib.resp.LoginResp

abstract class BaseAccountChecker {
    companion object {
        /**
         * Shared default message passed to noLogin when the local state shows no login. Because it
         * is a mutable companion field, changing it affects every checker.
         */
        var msg = "登录状态失效"
    }

    fun check(activity: Activity?, listener:OnCheckAccountHandler) {
        // activity must be non-null despite its nullable type, or this line throws.
        val logDialog = LogDialog(activity!!)
        val apiService = ApiService.getInstance(activity)
        val userName = UserManager.getUserName()
        val password = UserManager.getPassword()
        logDialog.showLog("开始检测账号")
        // A local login needs both isLogin() and a non-empty user name. Otherwise no request is
        // made and noLogin(msg) is reported.
        if (UserManager.isLogin() && !TextUtils.isEmpty(userName)) {
            logDialog.showLog("本地登录,开始调用logincheck接口")
            apiService.getIslogin(userName, object :
                ApiService.OnFinishListener<CheckLoginResp>() {
                override fun onResp(resp: CheckLoginResp) {
                    logDialog.showLog("logincheck接口调用成功")
                    // The branches run in order: isOk goes on to login, isNotOk reports noLogin
                    // with the server message, and any other status becomes onServerError.
                    if (resp.isOk) {
                        logDialog.showLog("if status为1，开始调用登录接口检测账号")
                        apiService.login(
                            userName,
                            password,
                            object : ApiService.OnFinishListener<LoginResp>() {
                                override fun onResp(loginResp: LoginResp) {
                                    logDialog.showLog("获取定时参数成功")
                                    // isNotOk is tested before isExpire, so a response that
                                    // matches both reports a server error.
                                    if (loginResp.isNotOk) {
                                        logDialog.showLog("登录接口status为0，不作处理")
                                        listener.onServerError(Throwable(loginResp.msg))
                                    } else if (loginResp.isExpire) {
                                        logDialog.showLog("账号过期，返回过期")
                                        listener.onAccountExpire(loginResp)
                                    } else {
                                        logDialog.showLog("检测完毕，账号正常")
                                        listener.valid()
                                    }
                                }

                                // A failed login request is reported the same way as a failed
                                // logincheck request, through onHttpError.
                                override fun onFail(t: Throwable) {
                                    super.onFail(t)
                                    logDialog.showLog("登录接口调用失败，不作处理")
                                    listener.onHttpError(t)
                                    Log.e("unValid","unValid2")
                                }
                            })

                    } else if (resp.isNotOk) {
                        logDialog.showLog("else if status为${resp.status}，返回未登录")
                        listener.noLogin(resp.msg)
                    } else {
                        logDialog.showLog("else，不作处理")
                        listener.onServerError(Throwable(resp.msg))
                    }
                }

                override fun onFail(t: Throwable) {
                    super.onFail(t)
                    logDialog.showLog("logincheck接口调用失败:${t.message}")
                    listener.onHttpError(t)
                }
            })
        } else {
            listener.noLogin(msg)
            logDialog.showLog("检测完毕:本地未登录")
        }
    }

    fun checkLoginLocal(
        activity: Activity,
        handler:OnCheckLoginHandler,
        autoToLogin: Boolean = true
    ) {
        // Uses the same local test as check(). When autoToLogin is true, toLogin runs before
        // noLogin is reported.
        if (UserManager.isLogin() && !TextUtils.isEmpty(UserManager.getUserName())) {
            handler.valid()
        } else {
            if (autoToLogin)
                toLogin(activity)
            handler.noLogin(msg)
        }
    }



    abstract fun showAccountExpireDialog(activity: Activity, loginResp: LoginResp)

    abstract fun showToLoginDialog(activity: Activity, msg: String?)


    abstract fun  toLogin(activity: Activity)


    /**
     * Only check() calls onAccountExpire, so checkLoginLocal accepts the narrower base handler.
     */
    interface OnCheckAccountHandler : OnCheckLoginHandler {

        fun onAccountExpire(loginResp: LoginResp)

    }

    /**
     * Each path through check() calls exactly one of these methods, once per completed callback.
     */
    interface OnCheckLoginHandler {

        fun onHttpError(t: Throwable)

        fun onServerError(t: Throwable)

        fun noLogin(msg: String?)

        fun valid()

    }

}
