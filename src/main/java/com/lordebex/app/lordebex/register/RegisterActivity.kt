/*
 * Shows the registration form and serves as the RegisterView for RegisterPresenter. The presenter
 * pulls the user name, both passwords and the privacy-checkbox state through the getters here. It
 * calls back onRegisterSuccess or checkPrivacy depending on the outcome. The agreement line under
 * the form is one spannable string, with two clickable, coloured, non-underlined ranges that open
 * the user agreement and the privacy policy. A successful registration opens
 * RegisterSuccessActivity and closes this screen.
 */
package com.lordebex.app.lordebex.register

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.lordebex.app.R
import com.lordebex.app.databinding.ActivityRegiesterBinding
import com.lordebex.app.lordebex.base.mvp.MvpActivity
import com.lordebex.app.lordebex.privacy.PrivacyDialog
import com.lordebex.app.lordebex.register_success.RegisterSuccessActivity

class RegisterActivity : MvpActivity<RegisterPresenter, ActivityRegiesterBinding>(), RegisterView {
    override fun initView() {
        setPresenter(RegisterPresenter(this))

        setTitle("注册")

        val builder = SpannableStringBuilder()
        builder.append("我同意《用户协议》《隐私政策》")
        // Offsets count characters in the appended text, where index 0 is 我. Range 3 to 9 covers
        // 《用户协议》 including both brackets, and 9 to 15 covers 《隐私政策》. Changing the wording means
        // recounting all four setSpan ranges.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyDialog.toUserAgreement(this@RegisterActivity, null)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false //去除下划线
            }
        }, 3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The colour span is separate from the click span, so the link colour is set here and not
        // by the ClickableSpan draw state.
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)),
            3,
            9,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyDialog.toPrivacyAgreement(this@RegisterActivity, null)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false //去除下划线
            }
        }, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)),
            9,
            15,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding?.tvPrivacy?.text = builder
        // ClickableSpan onClick only fires when the TextView has a link movement method, so
        // without this line both agreements are inert.
        binding?.tvPrivacy?.movementMethod = LinkMovementMethod.getInstance()

        binding?.cbPrivacy?.setOnCheckedChangeListener { _,_->

        }
    }

    override fun isAllowPrivacy(): Boolean {
        // Comparing with true turns a null binding into false, not a crash.
        return binding?.cbPrivacy?.isChecked == true
    }

    override fun checkPrivacy() {
        // Ticking the box first means isAllowPrivacy returns true when the presenter runs register
        // again.
        binding!!.cbPrivacy.isChecked = true
        presenter!!.register(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_regiester
    }

    override fun getUserName(): String {
        // The field text is returned as typed, untrimmed, and binding!! throws if the view binding
        // is gone.
        return binding!!.etUser.text.toString()
    }

    override fun getPassword(): String {
        return binding!!.etPass.text.toString()
    }

    override fun getPasswordRepeat(): String {
        return binding!!.etPassRepeat.text.toString()
    }

    override fun onRegisterSuccess(info:String) {
        val i = Intent(this, RegisterSuccessActivity::class.java)
        // The user info goes in under the key "name", and any reader of this extra must use the
        // same key.
        i.putExtra("name",info)
        startActivity(i)
        // finish removes this screen, so Back from the success screen does not return to the form.
        finish()
    }

    override fun register(view: View) {
        // This does the same presenter call as checkPrivacy, but it does not touch the checkbox.
        presenter!!.register(this)
    }

}
