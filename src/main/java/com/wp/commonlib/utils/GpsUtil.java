/*
 * Checks whether location is switched on, and opens the system location settings screen. It shows
 * a short centered toast when starting that screen throws.
 */
package com.wp.commonlib.utils;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class GpsUtil {

    /**
     * gps定位是否打开
     */
    public static boolean isGpsOpen(Context context) {
        boolean ret = true;
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // On devices TVManager reports as TV, any of the GPS, network or passive providers counts
        // as enabled. Elsewhere only GPS counts, so a phone with only network location on gets
        // false.
        if (TVManager.INSTANCE.isTvWithCheck(context)) {
            ret = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER);
        } else {
            ret = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return ret;
    }


    /**定位授权*/
    public static void toOpenGps(Context context) {
        // Any exception from startActivity is caught and shown as a centered toast.
        // toOpenGpsFromWeb does the same and differs only in leaving off the message's second
        // line.
        try {
            Intent intent = new Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            context.startActivity(intent); // 设置完成后返回到原来的界面
        } catch (Exception e) {
            ToastUtil.showCenterToast(context,"设备无定位功能\n请选择跳过授权");
        }
    }


    /**定位授权*/
    public static void toOpenGpsFromWeb(Context context) {
        try {
            Intent intent = new Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            context.startActivity(intent); // 设置完成后返回到原来的界面
        } catch (Exception e) {
            ToastUtil.showCenterToast(context, "设备无定位功能");
        }
    }
}
