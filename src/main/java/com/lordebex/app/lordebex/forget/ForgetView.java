/*
 * Contract between ForgetPresenter and its screen: the username in and out, plus the reset trigger
 * and the result callback.
 */
package com.lordebex.app.lordebex.forget;

import android.view.View;

import com.lordebex.app.lordebex.base.mvp.MvpView;
import com.wp.commonlib.resp.ForgetPwdResp;

public interface ForgetView extends MvpView {
    void onResetResp(ForgetPwdResp resetResp);

    void reset(View view);
    void init(String username);

    String getUserName();
}
