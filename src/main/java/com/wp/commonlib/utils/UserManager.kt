package com.wp.commonlib.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.wp.commonlib.advertisement.AdvertisementDialog
import com.wp.commonlib.enums.PersonEnum
import com.wp.commonlib.resp.LoginResp
import com.wp.commonlib.resp.Push
import com.wp.commonlib.resp.PushResp
import com.wp.commonlib.umengInit.UmengIintActivity
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The signed-in account, the push/ad settings and the privacy counters, all kept in
 * PreferenceHelper's store. The account is read through getX()/setX() calls from both Kotlin and
 * Java.
 */
object UserManager {
    private const val USER_NAME = "user_name"
    private const val PASSWORD = "password"
    private const val LOGIN_INFO = "login_info"
    private const val PUSH_INFO = "push_info"
    /**
     * Followed by the PersonEnum name, so renaming a constant starts its count afresh.
     */
    private const val PERSON_COUNT = "person_count_"

    private val gson = Gson()

    fun getUserName(): String? = PreferenceHelper.readString(USER_NAME)

    fun setUserName(userName: String?) = PreferenceHelper.write(USER_NAME, userName)

    fun getPassword(): String? = PreferenceHelper.readString(PASSWORD)

    fun setPassword(password: String?) = PreferenceHelper.write(PASSWORD, password)

    /**
     * The last successful login; null after a logout.
     */
    fun getLoginInfo(): LoginResp? =
        PreferenceHelper.readString(LOGIN_INFO)?.let { gson.fromJson(it, LoginResp::class.java) }

    fun setLoginInfo(loginInfo: LoginResp?) =
        PreferenceHelper.write(LOGIN_INFO, loginInfo?.let { gson.toJson(it) })

    /**
     * Needs both the saved login and a non-empty user name; neither alone counts.
     */
    fun isLogin(): Boolean = getLoginInfo() != null && !getUserName().isNullOrEmpty()

    /**
     * How often each kind of personal data was collected, shown on the personal-info screen.
     */
    fun addPersonCount(personEnum: PersonEnum) =
        PreferenceHelper.write(PERSON_COUNT + personEnum.name, getPersonCount(personEnum) + 1)

    fun getPersonCount(personEnum: PersonEnum): Int = PreferenceHelper.readInt(PERSON_COUNT + personEnum.name)

    /**
     * The last PUSH response: the notice, the Umeng keys and the two ads.
     */
    var pushInfo: PushResp?
        get() = PreferenceHelper.readString(PUSH_INFO)?.let { gson.fromJson(it, PushResp::class.java) }
        set(value) = PreferenceHelper.write(PUSH_INFO, value?.let { gson.toJson(it) })

    /**
     * An ad shows only when it has an image and now lies between its start and end (a missing
     * bound leaves that side open; an unreadable one hides the ad).
     */
    private fun isAdShowing(ad: Push?): Boolean {
        if (ad == null || ad.images.isNullOrEmpty()) return false
        return try {
            // A new formatter per call, as SimpleDateFormat keeps parse state. It reads times in
            // the device's default time zone.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val now = Date()
            // Both bounds are strict: at exactly the start or end instant the ad is hidden.
            val start: String? = ad.start
            val end: String? = ad.end
            (start.isNullOrEmpty() || now.after(format.parse(start)))
                    && (end.isNullOrEmpty() || now.before(format.parse(end)))
        } catch (e: Exception) {
            // An unreadable bound throws ParseException and lands here.
            false
        }
    }

    fun canGoFullscreenAdvertisement(): Boolean = isAdShowing(pushInfo?.fullscreen_ad)

    /**
     * Leaves the splash without an ad: on to UmengIintActivity with the same "class" extra, as
     * AdvertisementActivity.toMain does.
     */
    fun skip(activity: Activity) {
        val intent = Intent(activity, UmengIintActivity::class.java)
        // Passed on as is; when absent, the extra is null.
        intent.putExtra("class", activity.intent.getSerializableExtra("class"))
        activity.startActivity(intent)
        // Finishing after the start leaves the splash out of the back stack.
        activity.finish()
    }

    /**
     * Opens the url in the system browser; a null or empty url does nothing.
     */
    fun goSystemWeb(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starting an activity from a non-Activity context needs a new task, or startActivity
        // throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Shows the interstitial ad over the activity once its image has loaded; without one, nothing.
     */
    fun showAd(activity: Activity) {
        val ad = pushInfo?.interstitial_ad
        if (!isAdShowing(ad)) return
        // The !! holds because isAdShowing is false for a null ad. Glide ties the load to the
        // activity's lifecycle.
        Glide.with(activity).load(ad!!.images).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // The image may arrive after the user has left, and a popup on a dead window would
                // fail.
                if (activity.isFinishing || activity.isDestroyed) return
                XPopup.Builder(activity).asCustom(AdvertisementDialog(activity, resource)).show()
            }

            // This target keeps no reference to the drawable, so there is nothing to release.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
