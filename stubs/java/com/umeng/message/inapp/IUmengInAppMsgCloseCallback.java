// Stand-in for the Umeng push SDK's IUmengInAppMsgCloseCallback.
package com.umeng.message.inapp;

public interface IUmengInAppMsgCloseCallback {
    void onClose();
}
