/*
 * Fetches the payment and sharing platform settings from the server and gives each third-party
 * service the entry that belongs to the running app. getPayment shows an optional loading dialog,
 * calls ApiService.getPayment, picks the matching entries by package name, initialises the
 * services, then notifies the caller and closes the dialog.
 */
package com.wp.commonlib.utils

import android.app.Activity
import com.wp.commonlib.dialog.LoadingDialog
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.resp.PaymentResp
import com.wp.commonlib.third.AliPayService
import com.wp.commonlib.third.PaypalService
import com.wp.commonlib.third.QQService
import com.wp.commonlib.third.WeiboService
import com.wp.commonlib.third.WeixinService

/**
 * 支付宝/微信支付/微博/QQ等平台信息
 */
object PlatformManager {
    @JvmStatic
    fun getPayment(
        activity: Activity,
        onGetPlatformListener: ApiService.OnFinishListener<PaymentResp>,
        showLoading: Boolean = true
    ) {
        // The dialog is created only when showLoading is true; when it is null, the later dismiss
        // calls do nothing through the safe call.
        val loadingDialog = if (showLoading) LoadingDialog.showLoading(activity) else null
        ApiService.getInstance(activity).getPayment(object : ApiService.OnFinishListener<PaymentResp>() {
            override fun onResp(paymentResp: PaymentResp) {
                var qq: PaymentResp.qq? = null
                // Each list may hold entries for several apps, and only the entry whose
                // packageName equals this app's is kept. If several match, the last one wins
                // because forEach never stops early; with no match, qq stays null.
                paymentResp.qq.forEach { info ->
                    if (activity.packageName == info.packageName) {
                        qq = info
                    }
                }
                var weibo: PaymentResp.weibo? = null
                paymentResp.weibo.forEach { info ->
                    if (activity.packageName == info.packageName) {
                        weibo = info
                    }
                }
                var paypalMainland: PaymentResp.paypal? = null
                paymentResp.paypal_mainland.forEach { info ->
                    if (activity.packageName == info.packageName) {
                        paypalMainland = info
                    }
                }
                var paypalOverseas: PaymentResp.paypal? = null
                paymentResp.paypal_overseas.forEach { info ->
                    if (activity.packageName == info.packageName) {
                        paypalOverseas = info
                    }
                }
                var alipay: PaymentResp.alipay? = null
                paymentResp.alipay.forEach { info ->
                    if (activity.packageName == info.packageName) {
                        alipay = info
                    }
                }
                var wechat: PaymentResp.wechat? = null
                paymentResp.wechat.forEach { info ->
                    if (activity.packageName == info.packageName) {
                        wechat = info
                    }
                }

                // The services are initialised before the caller's onResp runs, so the listener
                // finds them set up. A platform with no matching entry is initialised with null.
                WeixinService.init(activity, wechat)
                AliPayService.init(alipay)
                WeiboService.init(activity, weibo)
                QQService.init(qq)
                PaypalService.init(paypalMainland, paypalOverseas)
                onGetPlatformListener.onResp(paymentResp)
                loadingDialog?.dismiss()
            }

            // On failure no service is initialised. The base handler runs first, then the caller's
            // handler, then the dialog is closed.
            override fun onFail(t: Throwable) {
                super.onFail(t)
                onGetPlatformListener.onFail(t)
                loadingDialog?.dismiss()
            }
        })
    }
}
