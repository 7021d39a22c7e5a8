/*
 * Starts PayPal payments in USD with one of two client ids set by init and reports the outcome to
 * PayManager's pay listener. pay picks the account by request code, starts PayPalService and
 * PaymentActivity with the same configuration, and remembers the request code in payRequest. The
 * activity must forward its results to onActivityResult, which acts only on that remembered code
 * and then clears it.
 */
package com.wp.commonlib.third

import android.app.Activity
import android.content.Intent
import com.paypal.android.sdk.payments.PayPalConfiguration
import com.paypal.android.sdk.payments.PayPalPayment
import com.paypal.android.sdk.payments.PayPalService
import com.paypal.android.sdk.payments.PaymentActivity
import com.paypal.android.sdk.payments.PaymentConfirmation
import com.wp.commonlib.resp.PaymentResp
import com.wp.commonlib.utils.UserManager
import java.math.BigDecimal

object PaypalService {
    private var mainland: PaymentResp.paypal? = null
    private var overseas: PaymentResp.paypal? = null

    /**
     * The request code of the payment waiting for its result; -1 when none is.
     */
    private var payRequest = -1

    fun init(paypalMainland: PaymentResp.paypal?, paypalOverseas: PaymentResp.paypal?) {
        mainland = paypalMainland
        overseas = paypalOverseas
    }

    /**
     * PayPal支付 in USD. request is the request code: 1 pays with the mainland account, any other
     * value with the overseas one.
     */
    fun pay(activity: Activity, price: Float, name: String, request: Int) {
        // Request 1 picks the mainland account and any other code the overseas one; a missing
        // account or an empty client id fails before anything starts.
        val clientId = (if (request == 1) mainland else overseas)?.getCLIENTID()
        if (clientId.isNullOrEmpty()) {
            PayManager.getPayListener().onFail("未配置PayPal")
            return
        }
        val config = PayPalConfiguration()
                .environment(PayPalConfiguration.ENVIRONMENT_PRODUCTION)
                .clientId(clientId)
        activity.startService(Intent(activity, PayPalService::class.java)
                .putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config))
        // Going through toString keeps the decimal as written: 9.99f becomes BigDecimal 9.99,
        // while BigDecimal of the float itself would carry its binary error into the amount.
        val payment = PayPalPayment(BigDecimal(price.toString()), "USD", name, PayPalPayment.PAYMENT_INTENT_SALE)
                .custom(UserManager.getUserName() + "|" + PayManager.getVipType())
        val intent = Intent(activity, PaymentActivity::class.java)
                .putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config)
                .putExtra(PaymentActivity.EXTRA_PAYMENT, payment)
        payRequest = request
        activity.startActivityForResult(intent, request)
    }

    /**
     * Only RESULT_OK with a PaymentConfirmation counts as paid.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != payRequest) return
        // Cleared first, so a repeated or stray result with the same code is ignored until the
        // next pay.
        payRequest = -1
        val confirmation: PaymentConfirmation? =
                data?.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION)
        when {
            resultCode == Activity.RESULT_OK && confirmation != null -> PayManager.getPayListener().onSuccess()
            resultCode == Activity.RESULT_CANCELED -> PayManager.getPayListener().onCancel()
            else -> PayManager.getPayListener().onFail("支付失败")
        }
    }
}
