/*
 * Provides a centered loading popup built with XPopup and returns it, so callers can show it again
 * or dismiss it later.
 */
package com.wp.commonlib.dialog

import android.app.Activity
import android.content.Context
import android.util.Log

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.EmptyAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.wp.commonlib.R

class LoadingDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_loading
    }

    companion object{

        /**
         * Returns the shown popup, or null when the context can't host one or when XPopup throws
         * while building or showing it. The popup has no animation, no shadow background and no
         * status bar handling, and it is in view mode.
         */
        fun showLoading(context: Context?): BasePopupView? {
            Log.e("showLoading",context.toString())
            // A null, non-Activity or destroyed context returns null, as a popup needs a live
            // Activity.
            if(context == null || context !is Activity || context.isDestroyed){
                return null
            }
            Log.e("showLoading","2")
            val dialog: LoadingDialog =
                LoadingDialog(context)
            return try {
                XPopup.Builder(context)
                    .customAnimator(EmptyAnimator(dialog, 0))
                    .hasStatusBar(false)
                    .hasShadowBg(false)
                    .hasStatusBarShadow(false)
                    .isViewMode(true)
                    .asCustom(dialog).apply {
                        show()
                    }
            }catch (e:Exception){
                Log.e("xxx","xxxxx")
                e.printStackTrace()
                null
            }
        }

        /**
         * Does nothing when given null, the same as hideLoading.
         */
        fun showLoading(loading: BasePopupView?){
            loading?.show()
        }

        fun hideLoading(loading: BasePopupView?){
            loading?.dismiss()
        }
    }
}
