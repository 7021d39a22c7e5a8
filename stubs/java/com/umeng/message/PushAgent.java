// Stand-in for the Umeng push SDK's PushAgent: push is a remote service, so registration always reports failure.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {
    private static PushAgent instance;
    private int notificationPlaySound;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }

    public int getNotificationPlaySound() {
        return notificationPlaySound;
    }

    public void setNotificationPlaySound(int notificationPlaySound) {
        this.notificationPlaySound = notificationPlaySound;
    }

    public void setNotificationPlayLights(int notificationPlayLights) {
    }

    public void setNotificationPlayVibrate(int notificationPlayVibrate) {
    }

    /** No push service is reachable: answers onFailure on the main thread. */
    public void register(UPushRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onFailure("-1", "push service not available"));
    }
}
