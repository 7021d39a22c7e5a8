/*
 * Checks whether any of the listed QQ client packages is installed.
 */
package com.wp.commonlib.utils

import android.content.Context

/**
 * 第三方登录的工具类()腾讯QQ
 */
object ThirdUtil {
    val qqPackages = arrayListOf<String>(
        "com.tencent.mobileqq",
        "com.tencent.minihd.qq",
        "com.tencent.tim",
        "com.tencent.qq.kddi",
        "com.tencent.mobileqqi",
        "com.tencent.qqlite"
    )

    /**
     * Check if qq is installed
     */
    fun isQQInstalled(context: Context): Boolean {
        // Packages are checked in list order, and the method returns at the first one found.
        // getPackageInfo throws for a package that is not installed; the exception is printed and
        // the loop moves on. The method returns false only when none of the packages is found.
        qqPackages.forEach { pkg ->
            try {
                context.packageManager.getPackageInfo(
                    pkg,
                    0
                )?.let {
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }
}
