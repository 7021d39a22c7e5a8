/*
 * Centre popup whose back-key handling consumes every back release. onBackPressed gets first
 * refusal. Then, when back-dismiss is allowed, the popup callback gets a turn. Only if neither
 * claims the key does the popup dismiss or hide the soft input. BackPressListener feeds view key
 * events into the same path.
 */
package com.wp.commonlib.dialog

import android.content.Context
import android.view.KeyEvent
import android.view.View
import com.lxj.xpopup.core.CenterPopupView

open class BaseCenterPopupView(context: Context) : CenterPopupView(context) {

    fun setBackKey() {
    }

    inner class BackPressListener : OnKeyListener {
        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            return processKeyEvent(keyCode, event)
        }
    }

    override fun processKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        // Only the key release is acted on, so one press triggers a single dismiss; key-downs and
        // other keys return false and stay unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (popupInfo == null) return false
            if (onBackPressed()) return true
            //按返回，如果允许返回键关闭，则自动关闭弹窗
            if (popupInfo.isDismissOnBackPressed) {
                if (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed(this)) {
                    dismissOrHideSoftInput()
                }
            }
            return true
        }
        return false
    }
}
