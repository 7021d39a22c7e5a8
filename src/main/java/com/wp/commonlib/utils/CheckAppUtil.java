/*
 * Reports whether given apps are present on the device, either by looking up an installed package
 * name or by asking the package manager whether any activity can handle a custom URI.
 */
package com.wp.commonlib.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

public class CheckAppUtil {


    private static String paypalPackage="com.paypal.android.p2pmobile";

    /**
     * Returns false for a null or empty name without querying. Otherwise, a NameNotFoundException
     * from the lookup means not found. GET_UNINSTALLED_PACKAGES also counts apps removed with
     * their data kept.
     */
    public static boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * 检测用户是否安装支付宝app
     */
    public static boolean checkAlipay(Context context) {
        final String alipe="alipays://platformapi/startApp";
        Uri uri = Uri.parse(alipe);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed activity can handle the view intent, so a
        // non-null component means some app claims the scheme in alipe.
        ComponentName cn = it.resolveActivity(context.getPackageManager());
        return cn != null;
    }


    public static boolean checkPaypal(Context context){
        return checkApkExist(context,paypalPackage);
    }
}
