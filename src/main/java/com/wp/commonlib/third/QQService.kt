/*
 * Drives QQ login through the Tencent SDK and reports the user's openid to a
 * WeiboService.OnAuthHandler. init must run first, because it builds the shared tencent instance;
 * without it the login call is skipped and no callback fires. beforeQqLogin shows a consent dialog
 * that can lead into qqLogin, and qqLogin stores its listener in loginListener. The host activity
 * then forwards its onActivityResult here, so the SDK can deliver the result to that same stored
 * listener.
 */
package com.wp.commonlib.third

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.wp.commonlib.CommonManager
import com.wp.commonlib.enums.PersonEnum
import com.wp.commonlib.resp.PaymentResp
import com.wp.commonlib.utils.ThirdUtil
import com.wp.commonlib.utils.ToastUtil
import com.wp.commonlib.utils.UserManager
import org.json.JSONException
import org.json.JSONObject

object QQService {
    var tencent: Tencent? = null
    var loginListener: IUiListener? = null
    var appId_qq = ""

    fun init(qq: PaymentResp.qq?) {
        appId_qq = qq?.getAPPID() ?: ""
        tencent = Tencent.createInstance(appId_qq, CommonManager.application)//appId,context
        Tencent.setIsPermissionGranted(true)
    }

    /**
     * 登陆前处理
     */
    fun beforeQqLogin(activity: Activity, handler: WeiboService.OnAuthHandler) {
        AlertDialog.Builder(activity)
                .setMessage("为了检测是否安装了QQ、QQi、QQ HD、TIM、QQ日本版、QQ极速版等等，需要读取您的应用程序列表")
                .setPositiveButton("暂不授权", { dialog: DialogInterface?, which: Int -> dialog?.dismiss() })
                .setNegativeButton("确定授权", { dialog, which ->
                    UserManager.addPersonCount(PersonEnum.QQCheckLogin)
                    // Only the "确定授权" button reaches login. The count is recorded before qqLogin
                    // runs, so it is added even when QQ turns out not to be installed.
                    qqLogin(activity, handler)
                    dialog.dismiss()
                }).show()
    }

    /**
     * qq登陆
     */
    fun qqLogin(activity: Activity, handler: WeiboService.OnAuthHandler) {
        try {
            // This check runs before the listener is built, so when QQ is missing, loginListener
            // keeps whatever value it had before.
            if (!ThirdUtil.isQQInstalled(activity)) {
                ToastUtil.showCenterToast(activity, "未安装QQ")
                return
            }
            // The listener is kept in a field rather than a local because onActivityResult must
            // hand the same object back to the SDK.
            loginListener = object : BaseUIListener(activity) {
                override fun onComplete(values: Any) {
                    val json = values as JSONObject
                    var uid = ""
                    try {
                        // If "openid" is absent, the exception is printed and the handler still
                        // receives an empty uid.
                        uid = json.getString("openid")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    UserManager.addPersonCount(PersonEnum.QQLogin)
                    handler.onComplete(uid)
                }

                override fun onCancel() {
                    super.onCancel()
                }

                override fun onWarning(code: Int) {
                    Log.e("onWarning", code.toString())
                }

                override fun onError(e: UiError) {
                    super.onError(e)
                }
            }
            // The "all" scope is passed as-is. When tencent is null, nothing starts and no
            // listener method is ever called.
            tencent?.login(activity, "all", loginListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * qq登陆回调
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // QQ SDK 的请求码
        if (requestCode == 10102
                || requestCode == 11101
        ) {
            // Results with any other request code are ignored. loginListener is null here if
            // qqLogin never built one.
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
        }
    }

}
