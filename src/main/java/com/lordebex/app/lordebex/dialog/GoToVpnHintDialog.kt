/*
 * A centered popup that shows two caller-supplied messages and a go button that opens the system
 * VPN settings. The go button picks the settings action by SDK level. The exit button only closes
 * the popup. Both buttons get line-background focus styling, and the go button is focused first.
 */
package com.lordebex.app.lordebex.dialog

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.lordebex.app.R
import com.lxj.xpopup.core.CenterPopupView
import com.wp.commonlib.utils.FocusViewManager
import com.wp.commonlib.utils.ToastUtil

class GoToVpnHintDialog(context: Context, var topMsg: String?, var bottomMsg: String?) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()


        findViewById<TextView>(R.id.tvTopMsg).setText(topMsg)
        findViewById<TextView>(R.id.tvBottomMsg).setText(bottomMsg)
        findViewById<Button>(R.id.btnGo).setOnClickListener {
            try {
                // Older systems only know the legacy VPN settings action
                val intent = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    Intent("android.net.vpn.SETTINGS")
                } else {
                    Intent(Settings.ACTION_VPN_SETTINGS)
                }
                // If no activity handles the chosen action, the exception is caught below and the
                // user sees a toast.
                context.startActivity(intent)
            } catch (e: Exception) {
                ToastUtil.showToast(context, "暂不支持")
            }
            // The popup closes after the launch attempt, whether the launch worked or the toast
            // was shown.
            dismiss()
        }

        findViewById<Button>(R.id.btnExit).setOnClickListener {
            dismiss()

        }

        val views = arrayOf<View>(
            findViewById(R.id.btnGo),
            findViewById(R.id.btnExit)
        )
        FocusViewManager.setFocusWithLineBg(*views)
        // Focus is requested after registering the views, so the go button starts highlighted for
        // key navigation.
        findViewById<Button>(R.id.btnGo).requestFocus()


    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_go_to_vpn_hint
    }
}
