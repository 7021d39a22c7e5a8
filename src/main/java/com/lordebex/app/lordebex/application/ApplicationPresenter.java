/*
 * Presenter for the application screen: on start it requests the AppResp through the base API
 * service, shows a loading popup on the top activity, and hands the result to
 * ApplicationView.setVal.
 */
package com.lordebex.app.lordebex.application;

import android.app.Activity;

import com.lordebex.app.lordebex.base.mvp.MvpPresenter;
import com.lxj.xpopup.core.BasePopupView;
import com.wp.commonlib.dialog.LoadingDialog;
import com.wp.commonlib.http.ApiService;
import com.wp.commonlib.resp.AppResp;
import com.wp.commonlib.utils.AppManager;

public class ApplicationPresenter extends MvpPresenter<ApplicationView> {
    public ApplicationPresenter(ApplicationView view) {
        super(view);
    }

    @Override
    public void start() {
        // Base start runs first, then the request is issued.
        super.start();
        load();
    }

    private void load() {
        Activity activity = AppManager.getInstance().getTopActivity();
        // Held in a local so both callbacks can hide the same popup.
        BasePopupView loading = LoadingDialog.Companion.showLoading(activity);
        getApiService().getApplication(new ApiService.OnFinishListener<AppResp>() {
            @Override
            public void onResp(AppResp appResp) {
                // The view builds its pages before the popup is hidden, so the grid is in place
                // when the popup goes away.
                view.setVal(appResp);
                LoadingDialog.Companion.hideLoading(loading);
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // On failure the popup is still hidden, but setVal is never called, so the pager
                // stays empty.
                LoadingDialog.Companion.hideLoading(loading);
            }
        });
    }
}
