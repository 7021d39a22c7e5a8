/*
 * Shows a centered consent popup whose sentence holds two tappable, colored titles that open the
 * user agreement and the privacy policy through PrivacyDialog. The agree button runs the listener
 * passed to the constructor, then closes the popup. The decline button only closes it. Both
 * buttons are registered with FocusViewManager.
 */
package com.lordebex.app.lordebex.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.flyco.roundview.RoundTextView
import com.lordebex.app.R
import com.lordebex.app.lordebex.privacy.PrivacyDialog
import com.lxj.xpopup.core.CenterPopupView
import com.wp.commonlib.utils.FocusViewManager

class AgreeDialog(
    context: Context,
    onSureClickListener: View.OnClickListener
) : CenterPopupView(context) {

    /**
     * Assigned in the init block; onCreate calls it when the user taps agree.
     */
    var onSureClickListener: View.OnClickListener
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_show_privacy
    }

    override fun onCreate() {
        super.onCreate()

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("是否同意《用户协议》《隐私政策》")
        // Offsets 4 to 10 cover the first bracketed title, 《用户协议》, in the 16-character sentence.
        // If the sentence is edited, these offsets and those below must move with it.
        spannableStringBuilder.setSpan(object :ClickableSpan(){
            override fun onClick(widget: View) {
                PrivacyDialog.toUserAgreement(context, null)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Turns off the link underline that ClickableSpan would otherwise draw, so only
                // the color span marks the link.
                ds.isUnderlineText = false
            }
        },4,10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets 10 to 16 run to the end of the sentence and cover 《隐私政策》.
        spannableStringBuilder.setSpan(object :ClickableSpan(){
            override fun onClick(widget: View) {
                PrivacyDialog.toPrivacyAgreement(context, null)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        },10,16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<TextView>(R.id.tvInfo).text = spannableStringBuilder
        // Without LinkMovementMethod, the ClickableSpans get no taps.
        findViewById<TextView>(R.id.tvInfo).movementMethod = LinkMovementMethod.getInstance()

        findViewById<RoundTextView>(R.id.tvAgree).setOnClickListener {
            // The caller's listener runs before dismiss, so it still gets the clicked view while
            // the popup is showing.
            onSureClickListener.onClick(it)
            dismiss()
        }

        findViewById<TextView>(R.id.tvNotAgree).setOnClickListener {
            dismiss()
        }

        FocusViewManager.setFocus(
            findViewById(R.id.tvAgree),
            findViewById(R.id.tvNotAgree))
    }

    /**
     * Stores the constructor argument in the property that the agree handler reads.
     */
    init {
        this.onSureClickListener = onSureClickListener
    }
}
