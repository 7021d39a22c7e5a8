/*
 * A centered popup that shows two caller-supplied messages and offers two buttons: one opens the
 * system display settings and the other only closes the popup. onCreate fills both texts, wires
 * the buttons, registers them for line-background focus styling and gives the go button initial
 * focus.
 */
package com.lordebex.app.lordebex.dialog

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.lordebex.app.R
import com.lxj.xpopup.core.CenterPopupView
import com.wp.commonlib.utils.FocusViewManager
import com.wp.commonlib.utils.ToastUtil

class CloseEyeDialog(context: Context, var topMsg: String?, var bottomMsg: String?) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()


        findViewById<TextView>(R.id.tvTopMsg).setText(topMsg)
        findViewById<TextView>(R.id.tvBottomMsg).setText(bottomMsg)
        findViewById<Button>(R.id.btnGo).setOnClickListener {
            // Dismissing before the launch means the popup closes even if the settings screen
            // cannot open.
            dismiss()
            try {
                val intent = Intent(Settings.ACTION_DISPLAY_SETTINGS)
                context.startActivity(intent)
            } catch (e: Exception) {
                // If starting the settings screen fails, the exception is caught and a toast is
                // shown instead of a crash.
                ToastUtil.showToast(context, "暂不支持")
            }
        }

        findViewById<Button>(R.id.btnExit).setOnClickListener {
            dismiss()

        }

        val views = arrayOf<View>(
            findViewById(R.id.btnGo),
            findViewById(R.id.btnExit)
        )
        FocusViewManager.setFocusWithLineBg(*views)
        findViewById<Button>(R.id.btnGo).requestFocus()


    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_go_to_vpn_hint
    }
}
