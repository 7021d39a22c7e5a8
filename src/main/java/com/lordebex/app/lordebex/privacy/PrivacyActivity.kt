/*
 * Gates app start behind privacy consent. onCreate registers the activity, starts an API fetch and
 * shows PrivacyDialog. Accepting opens ChooseApiDialog, and picking a line sets
 * CommonManager.baseUrl and calls locationGps. locationGps may start location and then always
 * hands off to AdvertisementActivity and finishes. Every dialog here is shown through the same
 * XPopup builder.
 */
package com.lordebex.app.lordebex.privacy

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import com.lordebex.app.R
import com.lordebex.app.lordebex.SplashTestActivity
import com.lordebex.app.lordebex.dialog.ChooseApiDialog
import com.lordebex.app.lordebex.dialog.MustPermissionDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.wp.commonlib.CommonManager
import com.wp.commonlib.advertisement.AdvertisementActivity
import com.wp.commonlib.dialog.LineCheckNetworkDialog
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.log.EnvLogManager
import com.wp.commonlib.permission.PermissionManager
import com.wp.commonlib.permission.WpPermission
import com.wp.commonlib.resp.ApiResp
import com.wp.commonlib.utils.AppManager
import com.wp.commonlib.utils.GpsUtil
import com.wp.commonlib.utils.HomeUtil
import com.wp.commonlib.utils.NetUtils

class PrivacyActivity : FragmentActivity() {
    /**
     * Created only in openPermissionDialog and null until then; onResume forwards to it only while
     * it is non-null.
     */
    var mustPermissionDialog: MustPermissionDialog? = null
    /**
     * Holds the builder from onCreate so that later dialogs get the same back-press callback and
     * the same outside-touch setting.
     */
    var builder: XPopup.Builder? = null

    companion object {
        /**
         * Preference key that PrivacyDialog writes as false on accept; nothing in this class reads
         * it.
         */
        val KEY_FIRST_USE = "key_first_use"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with AppManager lets the reject button in PrivacyDialog close this activity
        // through killAllActivity.
        AppManager.getInstance().addActivity(this)
        EnvLogManager.init(this)
        setContentView(R.layout.activity_privacy)
        ApiService.getInstance(this).getApis(object : ApiService.OnFinishListener<ApiResp>() {
            override fun onResp(t: ApiResp) {

            }
        })
        // When resolveRoot returns true, onCreate stops here, so no dialog is built.
        if (HomeUtil.resolveRoot(this)) {
            return
        }
        // Outside touches never dismiss popups from this builder, so only the buttons or back
        // close them.
        val builder = XPopup.Builder(this)
            .setPopupCallback(object : XPopupCallback {
                // Back on any popup from this builder closes that popup and this activity and
                // clears pings; returning true consumes the event.
                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    popupView?.dismiss()
                    finish()
                    NetUtils.clearPing()
                    return true
                }

                override fun onCreated(popupView: BasePopupView?) {

                }

                override fun beforeShow(popupView: BasePopupView?) {

                }

                override fun onShow(popupView: BasePopupView?) {

                }

                override fun beforeDismiss(popupView: BasePopupView?) {

                }

                override fun onDismiss(popupView: BasePopupView?) {

                }

                override fun onClickOutside(popupView: BasePopupView?) {

                }

                override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {

                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {

                }
            }).dismissOnTouchOutside(false)
        this.builder = builder
        // The lambda becomes the dialog's OnConfirmListener, which runs after accept and shows
        // ChooseApiDialog through the stored builder.
        builder.asCustom(PrivacyDialog(this) {
            this.builder?.asCustom(ChooseApiDialog(this, object : LineCheckNetworkDialog.OnChooseNetListener {
                override fun onChooseNet(info: String?) {
                    CommonManager.baseUrl = "https://$info/biz/android/new_api.php"
                    locationGps()
                }
            }))?.show()
        }
        ).show()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        Log.e("dispatchKeyEvent", "dispatchKeyEvent")
        return super.dispatchKeyEvent(event)
    }

    private fun checkLocationPermission() {
        val permission = PermissionManager.hasPermission(this, WpPermission.ACCESS_COARSE_LOCATION) &&
                PermissionManager.hasPermission(this, WpPermission.ACCESS_FINE_LOCATION)
        val gpsOpen = GpsUtil.isGpsOpen(this)
        if (!permission || (!gpsOpen)) {
            openPermissionDialog()
            return
        }
        locationGps()

    }

    private fun openPermissionDialog() {
        mustPermissionDialog = MustPermissionDialog(this,
            object : MustPermissionDialog.OnEnterAppHandler {
                override fun onEnterApp() {
                    locationGps()
                }
            })
        builder?.asCustom(mustPermissionDialog)?.show()
    }

    /**
     * Location starts only with coarse permission and GPS on. Either way this opens
     * AdvertisementActivity with SplashTestActivity's class under "class", then finishes so back
     * does not return here.
     */
    fun locationGps() {
        if (PermissionManager.hasPermission(
                this,
                WpPermission.ACCESS_COARSE_LOCATION
            ) && GpsUtil.isGpsOpen(this)
        ) {
            CommonManager.startLocation(this, null)
        }
        startActivity(
            Intent(this, AdvertisementActivity::class.java)
                .putExtra("class", SplashTestActivity::class.java)
        )
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Passes the resume on to the permission dialog, if one was created.
        mustPermissionDialog?.onResume()
    }
}
