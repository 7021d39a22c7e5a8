/*
 * Reads the app's own version name from the package manager and hides the navigation keys through
 * ScreenUtil.
 */
package com.lordebex.app.lordebex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.wp.commonlib.utils.ScreenUtil;

public class SystemUtil {

    /**
     * The app's versionName, or "" when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for only the basic package info, which already holds versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void hideNavKey(Activity activity) {
        ScreenUtil.hideNavKey(activity);
    }
}
