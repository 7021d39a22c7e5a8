/*
 * Drives the password-reset request: construction seeds the view with the stored username, and
 * reset shows a loading popup, posts the current username through ApiService.ForgetPwd and, on a
 * reply, toasts the server's message.
 */
package com.lordebex.app.lordebex.forget;

import com.lordebex.app.lordebex.base.activity.BaseActivity;
import com.lordebex.app.lordebex.base.mvp.MvpPresenter;
import com.lxj.xpopup.core.BasePopupView;
import com.wp.commonlib.dialog.LoadingDialog;
import com.wp.commonlib.http.ApiService;
import com.wp.commonlib.resp.ForgetPwdResp;
import com.wp.commonlib.utils.ToastUtil;
import com.wp.commonlib.utils.UserManager;

public class ForgetPresenter extends MvpPresenter<ForgetView> {
    public ForgetPresenter(ForgetView view) {
        super(view);
        // Runs inside the constructor, so the view must already be able to accept text when the
        // presenter is created.
        view.init(UserManager.INSTANCE.getUserName());
    }

    public void reset(BaseActivity activity) {
        BasePopupView loading = LoadingDialog.Companion.showLoading(activity);
        ApiService api = getApiService();
        api.ForgetPwd(view.getUserName(), new ApiService.OnFinishListener<ForgetPwdResp>() {
            @Override
            public void onResp(ForgetPwdResp resetResp) {
                ToastUtil.showCenterToast(activity, resetResp.getMessage());
                LoadingDialog.Companion.hideLoading(loading);
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // The popup is hidden on both the reply path and the failure path.
                LoadingDialog.Companion.hideLoading(loading);
            }
        });

    }
}
