/*
 * A centered popup that shows a given drawable with a close button. Tapping the image opens the
 * interstitial ad's url through UserManager.goSystemWeb, using push info read from UserManager
 * when the popup is created.
 */
package com.wp.commonlib.advertisement

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.dranetor.fifa.advertisement.CircleCloseButton
import com.lxj.xpopup.core.CenterPopupView
import com.wp.commonlib.R
import com.wp.commonlib.utils.ScreenUtil
import com.wp.commonlib.utils.UserManager

class AdvertisementDialog constructor(
    context: Context,
    var drawable: Drawable
): CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_advertisement
    }

    override fun onCreate() {
        super.onCreate()
        // Read once in onCreate; the image click below uses this captured value, not a later one.
        val pushResp = UserManager.pushInfo
        findViewById<ImageView>(R.id.img).setImageDrawable(drawable)
        findViewById<CircleCloseButton>(R.id.imgClose).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.img).setOnClickListener {

            UserManager.goSystemWeb(context, pushResp!!.interstitial_ad!!.url )
        }
    }
    /**
     * Caps the width at 85% of the screen, e.g. 918 px on a screen 1080 px wide.
     */
    override fun getMaxWidth(): Int {
        return (ScreenUtil.getScreenWidth(context) * 0.85f).toInt()
    }

}
