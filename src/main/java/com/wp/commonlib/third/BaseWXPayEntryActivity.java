/*
 * Receives WeChat payment results. onCreate and onNewIntent pass their intent to
 * WeixinService.wxApi, which calls onResp. onResp maps pay-type responses by errCode onto the
 * PayManager listener and then finishes the activity.
 */
package com.wp.commonlib.third;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class BaseWXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (WeixinService.wxApi != null)
            WeixinService.wxApi.handleIntent(getIntent(), this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Dispatches again so that a reused instance still delivers the new result to onResp.
        if (WeixinService.wxApi != null)
            WeixinService.wxApi.handleIntent(intent, this);
    }
    @Override
    public void onReq(BaseReq baseReq) {
    }
    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type are ignored, and the activity stays open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // A code other than 0, -1 or -2 calls no listener method, but the activity still
            // finishes.
            switch (baseResp.errCode) {
                case 0://成功
                    PayManager.getPayListener().onSuccess();
                    break;
                case -1://失败
                    PayManager.getPayListener().onFail(baseResp.errStr);
                    break;
                case -2://取消
                   PayManager.getPayListener().onCancel();
                    break;
            }
            finish();
        }
    }
}
