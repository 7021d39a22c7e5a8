/*
 * Callbacks through which PermissionManager reports a permission request's outcome; in its paths,
 * onFinish runs right after whichever outcome callback fires.
 */
package com.wp.commonlib.permission

interface OnCheckPermissionHandler {
    /**
     * 请求全部权限通过回调
     */
    fun onAllGranted()

    /**
     * 请求权限时，至少一个被拒绝回调（不能再次请求,类似于点了不再提醒）
     */
    fun onAtLeastOneDeniedNotRemind()

    /**
     * 请求权限时，至少一个被拒绝回调（可以再次请求）
     */
    fun onAtLeastOneDeniedCanRemind()

    fun onFinish()
}
