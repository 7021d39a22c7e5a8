/*
 * Presenter for the about screen. It pushes the app version name to its AboutView on start, and
 * fetches share entries through the base presenter's API service while a loading popup covers the
 * top activity. It also starts an update check on the top activity. Each network call reports back
 * to the view before hiding its popup.
 */
package com.lordebex.app.lordebex.about;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.lordebex.app.App;
import com.lordebex.app.lordebex.base.mvp.MvpPresenter;
import com.lordebex.app.lordebex.utils.SystemUtil;
import com.lordebex.app.lordebex.utils.Update;
import com.lxj.xpopup.core.BasePopupView;
import com.wp.commonlib.dialog.LoadingDialog;
import com.wp.commonlib.http.ApiService;
import com.wp.commonlib.resp.ShareResp;
import com.wp.commonlib.utils.AppManager;

import java.util.List;

public class AboutPresenter extends MvpPresenter<AboutView> {

    public AboutPresenter(AboutView view) {
        super(view);
    }

    @Override
    public void start() {
        // The version comes from the global App.app context, so this works even before any
        // activity-specific state exists.
        view.setVersion(SystemUtil.getVersionName(App.app));
    }

    public void getShare() {
        Activity activity = AppManager.getInstance().getTopActivity();
        // The popup is anchored to whatever activity AppManager reports on top, which is why
        // activities register themselves there.
        BasePopupView loading = LoadingDialog.Companion.showLoading(activity);
        getApiService().getShare(new ApiService.OnFinishListener<List<ShareResp>>() {
            @Override
            public void onResp(List<ShareResp> shareResp) {
                view.setShare(shareResp);
                LoadingDialog.Companion.hideLoading(loading);
            }

            @Override
            public void onFail(Throwable e) {
                // The base failure handling still runs before the popup is hidden, so a failed
                // request never leaves the loading popup on screen.
                super.onFail(e);
                LoadingDialog.Companion.hideLoading(loading);
            }
        });

    }

    public void checkUpdate() {
        Activity activity = AppManager.getInstance().getTopActivity();
        // The top activity must be a FragmentActivity, or this cast throws ClassCastException.
        Update.update((FragmentActivity) activity,true,true);
    }
}
