/*
 * Handles sign-in: start fills the form with the username and password kept by UserManager, and
 * login sends the typed credentials, counts the attempt, then either toasts the server message or
 * passes the response to the view.
 */
package com.lordebex.app.lordebex.login;

import android.util.Log;

import com.lordebex.app.lordebex.base.activity.BaseActivity;
import com.lordebex.app.lordebex.base.mvp.MvpPresenter;
import com.lxj.xpopup.core.BasePopupView;
import com.wp.commonlib.dialog.LoadingDialog;
import com.wp.commonlib.enums.PersonEnum;
import com.wp.commonlib.http.ApiService;
import com.wp.commonlib.resp.LoginResp;
import com.wp.commonlib.utils.ToastUtil;
import com.wp.commonlib.utils.UserManager;

public class LoginPresenter extends MvpPresenter<LoginView> {
    public LoginPresenter(LoginView view) {
        super(view);
    }

    @Override
    public void start() {
        view.setUserAndPwd(UserManager.INSTANCE.getUserName(), UserManager.INSTANCE.getPassword());
    }

    public void login(BaseActivity activity) {
        // The credentials are read before the request so the callback hands the view exactly what
        // was sent.
        String user = view.getUserName();
        String pwd = view.getPassword();
        BasePopupView loading = LoadingDialog.Companion.showLoading(activity);
        getApiService().login(user, pwd, new ApiService.OnFinishListener<LoginResp>() {
            @Override
            public void onResp(LoginResp loginResp) {
                Log.e("login", "login");
                // Counted on every server reply, whether or not the login succeeded.
                UserManager.INSTANCE.addPersonCount(PersonEnum.Login);
                // A reply that is neither isNotOk nor isOk gets no message and no callback; only
                // the popup closes.
                if (loginResp.isNotOk()) {
                    ToastUtil.showCenterToast(activity, loginResp.getMsg());
                } else if (loginResp.isOk()) {
                    view.onLoginResp(loginResp, user, pwd);
                }
                LoadingDialog.Companion.hideLoading(loading);
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                LoadingDialog.Companion.hideLoading(loading);
            }
        });
    }
}
