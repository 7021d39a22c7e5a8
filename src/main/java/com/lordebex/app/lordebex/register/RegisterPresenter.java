/*
 * Drives account registration for a RegisterView. It checks privacy consent and matching
 * passwords, calls the register endpoint, and on success immediately logs in with the same
 * credentials. A loading popup spans both network calls.
 */
package com.lordebex.app.lordebex.register;

import com.lordebex.app.lordebex.base.activity.BaseActivity;
import com.lordebex.app.lordebex.base.mvp.MvpPresenter;
import com.lordebex.app.lordebex.dialog.AgreeDialog;
import com.lordebex.app.lordebex.login.LoginActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.wp.commonlib.dialog.LoadingDialog;
import com.wp.commonlib.http.ApiService;
import com.wp.commonlib.resp.LoginResp;
import com.wp.commonlib.resp.RegisterResp;
import com.wp.commonlib.utils.ToastUtil;

public class RegisterPresenter extends MvpPresenter<RegisterView> {
    public RegisterPresenter(RegisterView view) {
        super(view);
    }

    /**
     * Registers the entered account, then logs in with it, as LoginActivity's registerAndLogin does.
     */
    public void register(BaseActivity activity) {
        if (!view.isAllowPrivacy()) {
            // Without consent, only the agreement popup appears and its callback calls
            // view.checkPrivacy. Registration is not retried automatically.
            new XPopup.Builder(activity).asCustom(new AgreeDialog(activity, v -> view.checkPrivacy())).show();
            return;
        }
        String user = view.getUserName();
        String pwd = view.getPassword();
        if (!pwd.equals(view.getPasswordRepeat())) {
            ToastUtil.showCenterToast(activity, "两次输入的密码不一致");
            return;
        }
        // Every listener path below hides this popup: a register error, a register failure, and
        // both login outcomes.
        BasePopupView loading = LoadingDialog.Companion.showLoading(activity);
        ApiService api = getApiService();
        api.Register(user, pwd, new ApiService.OnFinishListener<RegisterResp>() {
            @Override
            public void onResp(RegisterResp registerResp) {
                // The code is compared as the string "200". Any other value, including null,
                // counts as failure and shows the error from the response data.
                if (!"200".equals(registerResp.getCode())) {
                    LoadingDialog.Companion.hideLoading(loading);
                    ToastUtil.showCenterToast(activity, registerResp.getData().getError());
                    return;
                }
                api.login(user, pwd, new ApiService.OnFinishListener<LoginResp>() {
                    @Override
                    public void onResp(LoginResp loginResp) {
                        LoadingDialog.Companion.hideLoading(loading);
                        if (loginResp.isOk()) {
                            // onLoginResp runs before onRegisterSuccess, so the view is notified
                            // only after LoginActivity's shared handler has processed the login
                            // result.
                            LoginActivity.Companion.onLoginResp(activity, loginResp, user, pwd);
                            view.onRegisterSuccess(user);
                        } else {
                            ToastUtil.showCenterToast(activity, loginResp.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                        LoadingDialog.Companion.hideLoading(loading);
                    }
                });
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                LoadingDialog.Companion.hideLoading(loading);
            }
        });
    }
}
