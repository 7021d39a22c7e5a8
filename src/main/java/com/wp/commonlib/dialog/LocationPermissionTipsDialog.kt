/*
 * Declares a positioned popup whose content is the location-permission tips layout.
 */
package com.wp.commonlib.dialog

import android.content.Context

import com.lxj.xpopup.core.PositionPopupView
import com.wp.commonlib.R

class LocationPermissionTipsDialog(context: Context) : PositionPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_location_permission_tips
    }
}
