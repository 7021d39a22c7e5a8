/*
 * Contract that LoginPresenter drives: it reads the typed username and password, pre-fills them,
 * and receives a successful response together with the credentials used.
 */
package com.lordebex.app.lordebex.login;

import android.view.View;

import com.lordebex.app.lordebex.base.mvp.MvpView;
import com.wp.commonlib.resp.LoginResp;

public interface LoginView extends MvpView {
    void onLoginResp(LoginResp loginResp, String user, String pwd);

    void register(View view);

    void forgetPassword(View view);

    void setUserAndPwd(String uname, String pwd);

    void login(View view);
    int getState();
    String getUserName();
    String getPassword();
    public boolean getIsRemenber();
}
