/*
 * Starts Alipay app payments from a config stored by init and reports each outcome to PayManager's
 * pay listener. pay builds a signed order string with buildOrderInfo and runs PayTask.payV2 on an
 * io thread, then maps the result status on the main thread. init must run with a non-null config
 * before pay, or pay fails at once.
 */
package com.wp.commonlib.third

import android.app.Activity
import android.util.Base64
import com.alipay.sdk.app.PayTask
import com.wp.commonlib.resp.PaymentResp
import com.wp.commonlib.utils.UserManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.net.URLEncoder
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TreeMap

object AliPayService {
    private var alipay: PaymentResp.alipay? = null

    fun init(alipay1: PaymentResp.alipay?) {
        alipay = alipay1
    }

    /**
     * 支付宝支付: builds and signs the app-pay order, hands it to Alipay off the main thread and
     * reports the result through PayManager's listener. Only resultStatus "9000" counts as paid.
     */
    fun pay(subject: String, desc: String, price: String, orderNum: String, activity: Activity) {
        val config = alipay
        if (config == null) {
            PayManager.getPayListener().onFail("未配置支付宝")
            return
        }
        // payV2 blocks while the Alipay screen is open, so the task runs on Schedulers.io; an
        // exception while signing, such as an unreadable key, reaches the error callback as
        // onFail.
        Observable.create<Map<String, String>> { emitter ->
            val orderInfo = buildOrderInfo(config, subject, desc, price, orderNum)
            emitter.onNext(PayTask(activity).payV2(orderInfo, true))
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    when (result["resultStatus"]) {
                        "9000" -> PayManager.getPayListener().onSuccess()
                        "6001" -> PayManager.getPayListener().onCancel()
                        else -> PayManager.getPayListener().onFail(result["memo"])
                    }
                }, { e -> PayManager.getPayListener().onFail(e.message) })
    }

    /**
     * The alipay.trade.app.pay request: parameters sorted by name, signed RSA2 (SHA256withRSA)
     * with the app's private key over the raw "k=v&..." text, then sent url-encoded with the sign.
     */
    private fun buildOrderInfo(config: PaymentResp.alipay, subject: String, desc: String, price: String, orderNum: String): String {
        val bizContent = JSONObject()
        bizContent.put("timeout_express", "30m")
        bizContent.put("product_code", "QUICK_MSECURITY_PAY")
        bizContent.put("total_amount", price)
        bizContent.put("subject", subject)
        bizContent.put("body", desc)
        bizContent.put("out_trade_no", orderNum)
        // The user name and VIP type are joined by | and url-encoded, so user a with type 2 gives
        // a%7C2.
        bizContent.put("passback_params", URLEncoder.encode(UserManager.getUserName() + "|" + PayManager.getVipType(), "UTF-8"))

        val params = TreeMap<String, String>()
        // A missing app id becomes an empty string instead of failing, so the order is still
        // signed and sent.
        params["app_id"] = config.getAPP_ID() ?: ""
        params["biz_content"] = bizContent.toString()
        params["charset"] = "utf-8"
        params["method"] = "alipay.trade.app.pay"
        params["sign_type"] = "RSA2"
        // The pattern has no zone set, so the timestamp is in the device's local time zone.
        params["timestamp"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        params["version"] = "1.0"
        // notify_url is left out when null or empty; when present, the TreeMap still places it in
        // name order, so the signed text and the sent text list the same keys in the same order.
        config.getNOTIFY_URL()?.let { if (it.isNotEmpty()) params["notify_url"] = it }

        val content = params.entries.joinToString("&") { "${it.key}=${it.value}" }
        val keySpec = PKCS8EncodedKeySpec(Base64.decode(config.getPRIVATE_KEY(), Base64.DEFAULT))
        val signature = Signature.getInstance("SHA256WithRSA")
        signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(keySpec))
        signature.update(content.toByteArray(Charsets.UTF_8))
        val sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP)

        return params.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" } +
                "&sign=" + URLEncoder.encode(sign, "UTF-8")
    }
}
