/*
 * A popup that keeps the user out of the app until coarse location permission is granted and GPS
 * is on. The enter button is enabled only when both hold. The exit button finishes the host
 * activity. onCreate wires the exit and enter buttons and focus, then calls onResume. onResume is
 * public and rebuilds every button's state from the current permission and GPS status each time it
 * runs. The GPS and permission buttons are dimmed and disabled once their condition is met.
 * Otherwise they get click listeners that start the matching system flow.
 */
package com.lordebex.app.lordebex.dialog

import androidx.fragment.app.FragmentActivity

import com.flyco.roundview.RoundTextView
import com.lordebex.app.R
import com.lxj.xpopup.core.CenterPopupView
import com.wp.commonlib.permission.OnCheckPermissionHandler
import com.wp.commonlib.permission.PermissionManager
import com.wp.commonlib.permission.WpPermission
import com.wp.commonlib.utils.FocusViewManager
import com.wp.commonlib.utils.GpsUtil
import com.wp.commonlib.utils.ScreenUtil

/**
 * The exit button closes the activity; only the enter button calls onEnterApp.
 */
class MustPermissionDialog(var fragmentActivity: FragmentActivity, var enterAppHandler: OnEnterAppHandler) : CenterPopupView(fragmentActivity) {
    override fun onCreate() {
        super.onCreate()

        findViewById<RoundTextView>(R.id.btnExitApp).setOnClickListener {
            dismiss()
            fragmentActivity.finish()
        }

        findViewById<RoundTextView>(R.id.btnEnterApp).setOnClickListener {
            dismiss()
            enterAppHandler.onEnterApp()
        }


        val views = arrayOf(
            findViewById<RoundTextView>(R.id.btnLocationPermission),
            findViewById<RoundTextView>(R.id.btnGpsSwitch),
            findViewById<RoundTextView>(R.id.btnExitApp),
            findViewById<RoundTextView>(R.id.btnEnterApp),
        )
        // These four views use plain focus handling, not the line-background variant the other
        // dialogs use.
        FocusViewManager.setFocus(*views)


        // This sets the first button states, because onCreate itself never checks permission or
        // GPS.
        onResume()
    }

    /**
     * It is safe to call repeatedly, since each branch overwrites alpha, enabled state and text.
     * It is also safe before inflation, because of the guard below.
     */
    fun onResume() {
        // Content not inflated yet
        if (findViewById<RoundTextView>(R.id.btnGpsSwitch) == null) {
            return
        }
        // Only coarse location decides the state here, even though the request below asks for both
        // fine and coarse.
        val locationPermission = PermissionManager.hasPermission(
            fragmentActivity,
            WpPermission.ACCESS_COARSE_LOCATION
        )
        val gpsOpen = GpsUtil.isGpsOpen(fragmentActivity)
        // For example, with the permission granted but GPS off, the enter button gets alpha 0.5
        // and is disabled.
        if (locationPermission && gpsOpen) {
            findViewById<RoundTextView>(R.id.btnEnterApp).setAlpha(1f)
            findViewById<RoundTextView>(R.id.btnEnterApp).isEnabled = true
        } else {
            findViewById<RoundTextView>(R.id.btnEnterApp).setAlpha(0.5f)
            findViewById<RoundTextView>(R.id.btnEnterApp).isEnabled = false
        }
        if (gpsOpen) {
            findViewById<RoundTextView>(R.id.btnGpsSwitch)?.setAlpha(0.5f)
            findViewById<RoundTextView>(R.id.btnGpsSwitch).isEnabled = false
            findViewById<RoundTextView>(R.id.btnGpsSwitch).setText("已经打开")
        } else {
            findViewById<RoundTextView>(R.id.btnGpsSwitch).setAlpha(1f)
            findViewById<RoundTextView>(R.id.btnGpsSwitch).isEnabled = true
            findViewById<RoundTextView>(R.id.btnGpsSwitch).setText("点击打开")
            // A listener is attached only while GPS is off. Once GPS is on, the button is
            // disabled, so clicks do nothing.
            findViewById<RoundTextView>(R.id.btnGpsSwitch).setOnClickListener {
                GpsUtil.toOpenGps(fragmentActivity)
            }
        }
        if (locationPermission) {
            findViewById<RoundTextView>(R.id.btnLocationPermission).setAlpha(0.5f)
            findViewById<RoundTextView>(R.id.btnLocationPermission).isEnabled = false
            findViewById<RoundTextView>(R.id.btnLocationPermission).setText("已经授权")
        } else {
            findViewById<RoundTextView>(R.id.btnLocationPermission).setAlpha(1f)
            findViewById<RoundTextView>(R.id.btnLocationPermission).isEnabled = true
            findViewById<RoundTextView>(R.id.btnLocationPermission).setText("点击授权")
            findViewById<RoundTextView>(R.id.btnLocationPermission).setOnClickListener {
                // The request asks for fine and coarse location together, with the location hint
                // type.
                PermissionManager.requestPermission(
                    fragmentActivity, true,
                    object : OnCheckPermissionHandler {
                        // Only the permission button is updated here. The enter button keeps its
                        // state until onResume runs again.
                        override fun onAllGranted() {
                            findViewById<RoundTextView>(R.id.btnLocationPermission).setAlpha(0.5f)
                            findViewById<RoundTextView>(R.id.btnLocationPermission).isEnabled = false
                            findViewById<RoundTextView>(R.id.btnLocationPermission)
                                .setText("已经授权")
                        }

                        // The denial callbacks do nothing, so the permission button stays enabled
                        // and the user can tap it again.
                        override fun onAtLeastOneDeniedCanRemind() {
                        }

                        override fun onAtLeastOneDeniedNotRemind() {
                        }

                        override fun onFinish() {
                        }
                    }, PermissionManager.PermissionHint.LOCATION,
                    WpPermission.ACCESS_FINE_LOCATION,
                    WpPermission.ACCESS_COARSE_LOCATION
                )
            }
        }


    }


    /**
     * This is called only from the enter button, after the popup is dismissed.
     */
    interface OnEnterAppHandler {
        fun onEnterApp()
    }

    override fun getMaxWidth(): Int {
        // For example, a 1080-pixel-wide screen gives a maximum width of 918 pixels.
        return (ScreenUtil.getScreenWidth(context) * 0.85f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_get_must_permission
    }
}
