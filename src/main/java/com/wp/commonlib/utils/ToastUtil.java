/*
 * Wraps Toast creation. showTopToast and showToast use the long duration, at the top or at the
 * default position. showNetError shows a fixed no-network message centered for the long duration.
 * showCenterToast shows caller text centered for the short duration.
 */
package com.wp.commonlib.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * @Description: Toast帮助类
 */
public class ToastUtil {
    /**
     * 顶部展示
     */
    public static void showTopToast(Context context,String msg){
        Toast toast=Toast.makeText(context,msg,Toast.LENGTH_LONG);
        // Zero offsets place the toast flush against the edge chosen by gravity.
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    /**
     * 默认位置展示
     */
    public static void showToast(Context context,String msg){
        Toast toast=Toast.makeText(context,msg,Toast.LENGTH_LONG);
        toast.show();
    }

    /**无网络连接提示*/
    public static void showNetError(Context context){
        Toast toast=Toast.makeText(context,"无网络连接",Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCenterToast(Context context,String msg){
        Toast toast=Toast.makeText(context,msg,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
