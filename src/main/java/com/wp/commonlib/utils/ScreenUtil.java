/*
 * Reads screen sizes and status and navigation bar heights, and hides the navigation bar. The
 * width and height helpers read the default display metrics. getRealScreenHeight uses the full
 * physical size, with VUtils and ImmersionBar for the navigation bar. getStatusHeight caches the
 * status bar dimension from system resources in a static field after its first successful read.
 */
package com.wp.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.gyf.barlibrary.ImmersionBar;

public class ScreenUtil {

    /**
     * Throwing means even a reflective call cannot produce an instance, and every member is
     * static.
     */
    private ScreenUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }


    /**
     * 获取手机绝对高度
     */
    public static int getRealScreenHeight(Context context,boolean isStatus){
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        int width = 0;
        int height = 0;
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        height = point.y;
        width = point.x;

        //获取导航栏高度
        int navHeight = 0;
        if(VUtils.INSTANCE.hasNavigationBar(activity))
            navHeight = ImmersionBar.getNavigationBarHeight(activity);

      Log.e("navHeight",""+navHeight);

      // Math.max takes the long side, so the result is the same in portrait and landscape. For
      // example, a 1080 by 2340 display with a 126 px navigation bar and an 80 px status bar gives
      // 2214 when isStatus is true. The same display gives 2134 when isStatus is false.
      if(isStatus)
        return Math.max(width,height) - navHeight;
      else
      return Math.max(width,height)-ImmersionBar.getStatusBarHeight(activity) - navHeight;
    }

    /**
     * A value of -1 means not yet read. If the resource is missing, it stays -1, the lookup is
     * retried on each call, and -1 is returned.
     */
    private static int mStatusHeight = -1;

    /**
     * 动态获取状态栏高度值
     */
    public static int getStatusHeight(Context context) {
        if (mStatusHeight != -1) {
            return mStatusHeight;
        }
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                mStatusHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mStatusHeight;
    }

    /**
     * 隐藏导航栏
     */
    public static void hideNavKey(Context context) {
        // Between HONEYCOMB and KITKAT, only the hide flag is set, and the system clears it on the
        // next touch. From KITKAT on, IMMERSIVE_STICKY keeps the bar hidden, with it reappearing
        // only briefly after a swipe. On HONEYCOMB and earlier, nothing is changed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = ((Activity) context).getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = ((Activity) context).getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

}
