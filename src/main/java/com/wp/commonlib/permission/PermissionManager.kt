/*
 * Requests Android runtime permissions through RxPermissions from a Fragment or FragmentActivity
 * and reports the result to an OnCheckPermissionHandler. Both public entry points wrap the host in
 * RxPermissions and pass it to request. request drops permissions already granted, may show a hint
 * dialog, and hands the rest to realRequest. realRequest shows a location tips popup when location
 * is asked, subscribes to the combined result and stores the subscription in the shared disposable
 * field, which onDestroy disposes. Granted location permissions are counted through
 * UserManager.addPersonCount.
 */
package com.wp.commonlib.permission

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gyf.barlibrary.ImmersionBar
import com.lxj.xpopup.XPopup
import com.tbruyelle.rxpermissions2.RxPermissions
import com.wp.commonlib.dialog.LocationPermissionTipsDialog
import com.wp.commonlib.enums.PersonEnum
import com.wp.commonlib.utils.ScreenUtil
import com.wp.commonlib.utils.UserManager
import io.reactivex.disposables.Disposable

@SuppressLint("CheckResult")
object PermissionManager {

    /**
     * Holds the subscription from the most recent realRequest call; each new call replaces it.
     */
    var disposable: Disposable? = null

    fun requestPermission(
        fragment: Fragment,
        toSetting: Boolean,
        handler: OnCheckPermissionHandler,
        permissionHint: PermissionHint?,
        vararg permission: WpPermission
    ) {
        // The RxPermissions object is bound to the fragment, but the hosting activity is passed as
        // the context because realRequest casts it to FragmentActivity.
        val permissions = RxPermissions(fragment)
        request(
            fragment.requireActivity(), permissions, toSetting, permissionHint, handler, *permission
        )
    }

    fun requestPermission(
        fragmentActivity: FragmentActivity,
        toSetting: Boolean,
        handler: OnCheckPermissionHandler,
        permissionHint: PermissionHint?,
        vararg permission: WpPermission
    ) {
        val permissions = RxPermissions(fragmentActivity)
        request(
            fragmentActivity, permissions, toSetting, permissionHint, handler, *permission
        )
    }

    private fun request(
        context: Context,
        rxPermissions: RxPermissions,
        toSetting: Boolean,
        permissionHint: PermissionHint?,
        handler: OnCheckPermissionHandler,
        vararg permission: WpPermission
    ) {

        // Keeps only the permissions not yet granted; asking for CAMERA and CALL_PHONE with CAMERA
        // already granted leaves filter = [CALL_PHONE].
        val filter = mutableListOf<WpPermission>()
        permission.forEach {
            if (!rxPermissions.isGranted(it.permission)) {
                filter.add(it)
            }
        }
        if (filter.isEmpty()) {
            handler.onAllGranted()

            // With nothing left to ask, a location grant is counted when either requested location
            // permission is held.
            if ((permission.contains(WpPermission.ACCESS_FINE_LOCATION) && rxPermissions.isGranted(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )) || (permission.contains(WpPermission.ACCESS_COARSE_LOCATION) && rxPermissions.isGranted(
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ))
            ) {
                UserManager.addPersonCount(PersonEnum.Location)
            }
            handler.onFinish()
        } else {
            if (permissionHint != null) {
                AlertDialog.Builder(context)
                    .setMessage(permissionHint.hint)
                    .setPositiveButton("暂不授权") { dialog, _ ->
                        dialog?.dismiss()
                        // Declining reports onAllGranted and onFinish only when a location
                        // permission was requested; for other permissions no handler callback
                        // runs.
                        if (permission.contains(WpPermission.ACCESS_FINE_LOCATION) || permission.contains(
                                WpPermission.ACCESS_COARSE_LOCATION
                            )
                        ) {
                            handler.onAllGranted()

                            handler.onFinish()
                        }
                    }.setNegativeButton("确定授权") { dialog, _ ->
                        dialog.dismiss()
                        // Only the still-missing permissions in filter are requested.
                        realRequest(
                            context,
                            rxPermissions,
                            toSetting,
                            filter,
                            handler
                        )
                    }.show()
            } else {
                realRequest(context, rxPermissions, toSetting, filter, handler)
            }
        }

    }

    /**
     * Message texts for the hint dialog that request shows before asking the system.
     */
    enum class PermissionHint(var hint: String) {
        LOCATION("本软件为全球华人提供网络加速服务\n由于全球网络错综复杂无法自动适配\n推荐授权地理位置保障软件正常运行\n跳过授权可能会导致主界面无法加载\n"),
        STORAGE_LOGIN("【收集相册图片】\n应用具备一键登录功能\n以上功能收集图片信息\n"),
        STORAGE_UPDATE("为了保障您的正常更新，需要申请存储权限"),
        PHONE("【收集设备IMEI】\n【收集设备Android ID】\n应用具备一键登录功能\n以上功能收集设备信息\n");

    }

    private fun realRequest(
        context: Context,
        rxPermissions: RxPermissions,
        toSetting: Boolean,
        filter: MutableList<WpPermission>,
        handler: OnCheckPermissionHandler
    ) {
        val ps = mutableListOf<String>()
        filter.forEach {
            ps.add(it.permission)
        }

        val dialog =
            LocationPermissionTipsDialog(context)
        // Throws ClassCastException unless context is a FragmentActivity; both public entry points
        // pass one.
        val activity = context as FragmentActivity
        if (filter.contains(WpPermission.ACCESS_FINE_LOCATION) || filter.contains(
                WpPermission.ACCESS_COARSE_LOCATION
            )
        ) {
            // Places the popup below the status bar at 90% of the screen width, e.g. 972 px on a
            // 1080 px screen.
            val popup = XPopup.Builder(activity)
                .offsetY(ImmersionBar.getStatusBarHeight(activity))
                .popupWidth((ScreenUtil.getScreenWidth(context) * 0.9f).toInt())
                .isCenterHorizontal(true)
                .asCustom(dialog)
            popup.show()
        }
        // requestEachCombined emits one Permission for all names: granted only if every one is
        // granted, rationale set if any denied one can still be asked.
        disposable = rxPermissions.requestEachCombined(*ps.toTypedArray()).subscribe { permission ->
            if (permission.granted) {
                // The combined name joins every requested name, so contains tests whether fine
                // location was among them; a coarse grant then counts as a location grant.
                if (permission.name.contains(Manifest.permission.ACCESS_FINE_LOCATION) && rxPermissions.isGranted(
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    UserManager.addPersonCount(PersonEnum.Location)
                }
                // 授权成功
                handler.onAllGranted()
                handler.onFinish()
                dialog.dismiss()
            } else if (permission.shouldShowRequestPermissionRationale) {
                handler.onAtLeastOneDeniedCanRemind()
                handler.onFinish()
                dialog.dismiss()
            } else {
                // 拒绝授权并勾选了“不再询问”复选框
                dialog.dismiss()
                // Fine location refused for good while coarse is held is still reported as
                // success.
                if (permission.name.contains(Manifest.permission.ACCESS_FINE_LOCATION) && rxPermissions.isGranted(
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    handler.onAllGranted()
                    UserManager.addPersonCount(PersonEnum.Location)
                    handler.onFinish()
                    return@subscribe
                }

                // The toast text depends on whether fine location was part of the request, and it
                // is shown only when toSetting is true.
                if (permission.name.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (toSetting) {
                        Toast.makeText(
                            context,
                            "由于你不愿授权位置权限\n此功能将无法使用请知晓",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    if (toSetting) {
                        Toast.makeText(context, "您拒绝了权限并设置了不再询问，如需使用权限，请去设置页面自行设置", Toast.LENGTH_SHORT).show()
                    }
                }
                handler.onAtLeastOneDeniedNotRemind()
                handler.onFinish()
            }
        }
    }

    /**
     * Checks one permission without prompting, using a fresh RxPermissions for the activity.
     */
    fun hasPermission(activity: FragmentActivity, permission: WpPermission): Boolean {
        val rxPermissions = RxPermissions(activity)
        return rxPermissions.isGranted(permission.permission)
    }


    /**
     * Call from the host's teardown so a pending result no longer reaches the handler or the
     * dialog.
     */
    fun onDestroy() {
        disposable?.dispose()
    }

    /**
     * Opens this app's system details screen; with a null context the URI text is "package:null"
     * and no activity is started.
     */
    fun toSetting(context: Context?) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.parse("package:" + context?.packageName)
        context?.startActivity(intent)
    }
}
