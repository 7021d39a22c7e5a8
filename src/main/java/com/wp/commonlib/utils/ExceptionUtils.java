/*
 * Turns a throwable's full printed stack trace into a string followed by a newline, and logs the
 * throwable's short toString form under the wifiProxy tag.
 */
package com.wp.commonlib.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * @Description: 错误信息
 */
public class ExceptionUtils {

    public static String showErrorMsg(Throwable ex){
        StringBuilder data = new StringBuilder();
        ByteArrayOutputStream out=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(out);
        ex.printStackTrace(ps);

        String msg=out.toString();
        data.append(msg);
        data.append("\n");
        Log.v("wifiProxy", ex.toString());
        return data.toString();
    }
}
