/*
 * Centre popup that edits the two NetUtils timeout values. onCreate fills the fields with the
 * current pingTimeOut and requestTimeOut. The confirm button parses both back as Long, stores
 * them, notifies the OnSetDelayListener and closes. Input that fails to parse leaves both values
 * unchanged and shows a toast instead.
 */
package com.wp.commonlib.dialog

import android.content.Context
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.flyco.roundview.RoundTextView
import com.lxj.xpopup.core.CenterPopupView
import com.wp.commonlib.CommonManager
import com.wp.commonlib.R
import com.wp.commonlib.utils.NetUtils
import com.wp.commonlib.utils.ToastUtil

class DelaySettingDialog(context: Context, var listener: OnSetDelayListener) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_delay_setting
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<EditText>(R.id.etPingDelay).setText("${NetUtils.pingTimeOut}")
        findViewById<EditText>(R.id.etRequestDelay).setText("${NetUtils.requestTimeOut}")
        findViewById<RoundTextView>(R.id.tvSure).getDelegate().setBackgroundColor(
            ContextCompat.getColor(context, CommonManager.normalButtonColor)
        );
        findViewById<RoundTextView>(R.id.tvSure).setOnClickListener {
            try {
                // Both fields are parsed before either is stored, so text such as "abc" or an
                // empty field throws NumberFormatException and neither timeout changes. Negative
                // numbers parse and are accepted.
                var pingTime = findViewById<EditText>(R.id.etPingDelay).text.toString().toLong()
                var requestTime =
                    findViewById<EditText>(R.id.etRequestDelay).text.toString().toLong()
                NetUtils.pingTimeOut = pingTime
                NetUtils.requestTimeOut = requestTime
                listener.onSet()
                dismiss()
            } catch (e: Exception) {
                ToastUtil.showToast(context, "输入错误")
            }
        }
    }
}
