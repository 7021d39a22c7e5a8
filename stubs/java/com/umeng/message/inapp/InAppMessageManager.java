// Stand-in for the Umeng push SDK's InAppMessageManager: no in-app messages arrive; keeps the splash's main-activity path.
package com.umeng.message.inapp;

import android.app.Activity;
import android.content.Context;

public class InAppMessageManager {
    private static InAppMessageManager instance;
    private String mainActivityPath;

    private InAppMessageManager() {
    }

    public static synchronized InAppMessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new InAppMessageManager();
        }
        return instance;
    }

    /** No card message is ever delivered, so nothing is shown. */
    public void showCardMessage(Activity activity, String label, IUmengInAppMsgCloseCallback callback) {
    }

    public void setInAppMsgDebugMode(boolean debugMode) {
    }

    public void setMainActivityPath(String mainActivityPath) {
        this.mainActivityPath = mainActivityPath;
    }

    String getMainActivityPath() {
        return mainActivityPath;
    }
}
