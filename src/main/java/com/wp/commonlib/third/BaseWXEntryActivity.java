/*
 * Receives callbacks from the WeChat SDK for login. onCreate hands the launching intent to the
 * shared WeixinService.wxApi, which dispatches it to onReq or onResp. For a successful SendAuth
 * response, the one-time code is exchanged through ApiService using WeixinService's app id and
 * secret. The unionid from that exchange then goes to the static handler, so setHandler must be
 * called before login starts. onReq, onResp and onNewIntent each finish the activity.
 */
package com.wp.commonlib.third;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.wp.commonlib.http.ApiService;
import com.wp.commonlib.resp.AccessResp;

public class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Static, so it is shared by every instance and kept between launches; onResp reads it when
     * the exchange reports success.
     */
    public static WeiboService.OnAuthHandler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When wxApi is null the intent is never dispatched, so no callback runs and the activity
        // stays open.
        if (WeixinService.wxApi != null)
            WeixinService.wxApi.handleIntent(getIntent(), this);
    }
    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }
    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("BaseWXEntryActivity",new Gson().toJson(baseResp));
        // Only errCode 0 (success) starts the code exchange; any other code just finishes.
        if (baseResp.errCode == 0) {
            if (baseResp instanceof SendAuth.Resp) {
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                ApiService.getInstance(this).getWechatUserInfo(resp.code, WeixinService.AppId, WeixinService.AppSecret, new ApiService.OnFinishListener<AccessResp>() {
                    @Override
                    public void onResp(AccessResp accessResp) {
                        handler.onComplete(accessResp.getUnionid());
                    }
                    @Override
                    public void onFail(Throwable fail) {
                        super.onFail(fail);
                    }
                });
            }
            finish();
        }
        finish();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent to the newest intent, but this activity finishes instead of
        // dispatching it.
        setIntent(intent);
        finish();
    }
    public static WeiboService.OnAuthHandler getHandler() {
        return handler;
    }
    public static void setHandler(WeiboService.OnAuthHandler handler) {
        BaseWXEntryActivity.handler = handler;
    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
