// Stand-in for Baidu Mobile Statistics' StatService: analytics, so every call does nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void setAppKey(String appKey) {
    }

    public static void init(Context context, String appKey, String channel) {
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void start(Context context) {
    }

    public static void autoTrace(Context context) {
    }
}
