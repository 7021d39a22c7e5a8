/*
 * Builds the centred consent popup that PrivacyActivity shows first, with two tappable agreement
 * titles and accept and reject buttons. Tapping a title shows the progress bar and calls
 * toUserAgreement or toPrivacyAgreement. These run an ApiService request through getApis and open
 * WebViewActivity with the matching Url.api page only on success; either outcome hides the bar.
 * Accept stores KEY_FIRST_USE as false, dismisses and calls onConfirmListener; reject dismisses
 * and closes every activity registered with AppManager.
 */
package com.lordebex.app.lordebex.privacy

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.flyco.roundview.RoundTextView
import com.lordebex.app.R
import com.lordebex.app.lordebex.web.WebViewActivity
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.http.api.Url
import com.wp.commonlib.utils.AppManager
import com.wp.commonlib.utils.FocusViewManager
import com.wp.commonlib.utils.PreferenceHelper
import com.wp.commonlib.utils.ScreenUtil

class PrivacyDialog(context: Context, var onConfirmListener: OnConfirmListener) :
    CenterPopupView(context) {

    companion object {
        /**
         * handler may be null. On success the caller is told first and then the page opens. On
         * failure the caller's onFail runs before getApis shows the error.
         */
        fun toUserAgreement(context: Context, handler: ApiService.OnLoadApiResp?) {
            getApis(context, object : ApiService.OnLoadApiResp() {
                override fun onResp() {
                    handler?.onResp()
                    WebViewActivity.startSelf(context, Url.api.RULE, "用户协议")
                }

                override fun onFail(t: Throwable) {
                    super.onFail(t)
                    handler?.onFail(t)
                }
            })
        }

        fun toPrivacyAgreement(context: Context, handler: ApiService.OnLoadApiResp?) {
            getApis(context, object : ApiService.OnLoadApiResp() {
                override fun onResp() {
                    handler?.onResp()
                    WebViewActivity.startSelf(context, Url.api.PRIVACY, "隐私政策")
                }

                override fun onFail(t: Throwable) {
                    super.onFail(t)
                    handler?.onFail(t)
                }
            })
        }

        /**
         * Wraps ApiService.request. Success goes straight to handler; failure calls handler.onFail
         * and then ApiService.showError, so each failed load also shows an error.
         */
        fun getApis(context: Context, handler: ApiService.OnLoadApiResp) {
            ApiService.getInstance(context)
                .request(object : ApiService.OnLoadApiResp() {
                    override fun onResp() {
                        handler.onResp()
                    }

                    override fun onFail(t: Throwable) {
                        super.onFail(t)
                        handler.onFail(t)
                        ApiService.showError(t)
                    }
                })
        }
    }

    override fun onCreate() {
        super.onCreate()
        val title = findViewById<TextView>(R.id.tv_title)
        val tvHint = findViewById<TextView>(R.id.tvHint)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val tvType = findViewById<TextView>(R.id.tv_type)
        // tvType shows a white check mark on a green round background.
        tvType.setBackgroundResource(R.drawable.shape_round_green)
        tvType.text = "√"
        tvType.setTextColor(ContextCompat.getColor(context, R.color.white))
        val btnAccept = findViewById<RoundTextView>(R.id.btn_1)
        val btnCancel = findViewById<RoundTextView>(R.id.btn_2)
        tvContent.gravity = Gravity.CENTER
        val progress = findViewById<ProgressBar>(R.id.progress)
        title.text = "在您使用本款软件之前\n请您仔细阅读以下条款\n向上滑动查看更多内容"
        tvHint.text =
            "我们非常重视您的个人信息和隐私保护，为了更好的保障您的个人权益，在您使用我们的产品前，请您认真阅读《用户协议》和《隐私政策》的全部内容，同意并接受全部条款后开始使用我们的产品和服务。\n\n"
        val stringBuilder = SpannableStringBuilder()
        // The text is 12 characters and each bracketed title takes 6, so range 0–6 opens the user
        // agreement and 6–12 opens the privacy policy.
        stringBuilder.append("《用户协议》《隐私政策》")

        // The page itself is opened by toUserAgreement; this span only shows the progress bar
        // until either callback hides it.
        val agreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                progress.visibility = View.VISIBLE
                toUserAgreement(context, object : ApiService.OnLoadApiResp() {
                    override fun onResp() {
                        progress.visibility = View.GONE

                    }

                    override fun onFail(t: Throwable) {
                        super.onFail(t)
                        progress.visibility = View.GONE

                    }
                })

            }

            // Keeps the default link drawing but turns off the underline; the colour comes from
            // the ForegroundColorSpan on the same range.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span, so the two
        // adjacent ranges stay separate.
        stringBuilder.setSpan(
            agreementSpan, 0, 6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
            0,
            6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                progress.visibility = View.VISIBLE
                toPrivacyAgreement(context, object : ApiService.OnLoadApiResp() {
                    override fun onResp() {
                        progress.visibility = View.GONE

                    }

                    override fun onFail(t: Throwable) {
                        progress.visibility = View.GONE

                    }
                })
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        stringBuilder.setSpan(
            privacySpan, 6, 12,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
            6,
            12,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvContent.text = stringBuilder

        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        btnAccept.text = "接受"
        btnCancel.text = "拒绝"
        btnAccept.setTextColor(ContextCompat.getColor(context, R.color.white))
        btnCancel.setTextColor(ContextCompat.getColor(context, R.color.white))
        // The preference is written before dismiss and onConfirm, so it is already stored when
        // PrivacyActivity moves on to ChooseApiDialog.
        btnAccept.setOnClickListener {
            PreferenceHelper.write(PrivacyActivity.KEY_FIRST_USE, false)
            dismiss()
            onConfirmListener.onConfirm()
        }
        // killAllActivity also closes PrivacyActivity, which registered itself in its onCreate.
        btnCancel.setOnClickListener {
            dismiss()
            AppManager.getInstance().killAllActivity()
        }
        FocusViewManager.setFocus(tvHint, tvContent, btnAccept, btnCancel)
        // Initial focus goes to the hint text, not to either button.
        tvHint.requestFocus()
    }

    /**
     * Caps the popup at 85% of screen height: a 2000-pixel screen gives 1700, and toInt drops any
     * fraction.
     */
    override fun getMaxHeight(): Int {
        return (ScreenUtil.getScreenHeight(context) * 0.85f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_privacy
    }
}
