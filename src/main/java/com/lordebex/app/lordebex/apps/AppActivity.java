/*
 * Shows the app catalogue list and a static helper that fetches application info from the server
 * and shows its message in a one-button dialog. initView sets the screen title from the launching
 * intent's "title" extra and attaches an AppAdapter, whose rows call showNoDialog when tapped. A
 * loading popup covers the request and is hidden on both failure and response.
 */
package com.lordebex.app.lordebex.apps;

import android.app.Activity;

import com.lordebex.app.R;
import com.lordebex.app.databinding.ActivityAppBinding;
import com.lordebex.app.lordebex.base.mvp.MvpActivity;
import com.lordebex.app.lordebex.utils.DialogHelper;
import com.lxj.xpopup.core.BasePopupView;
import com.wp.commonlib.dialog.LoadingDialog;
import com.wp.commonlib.http.ApiService;
import com.wp.commonlib.resp.AppInfoResp;

public class AppActivity extends MvpActivity<AppPresenter, ActivityAppBinding> implements AppView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        // AppAdapter builds its own data from AppsData, so only a context is passed.
        binding.list.setAdapter(new AppAdapter(this));
    }

    public static void showNoDialog(Activity activity) {
        // Shown before the request starts; each callback below must hide it or it stays on screen.
        BasePopupView loading = LoadingDialog.Companion.showLoading(activity);
        ApiService.getInstance(activity).getApplicationInfo(new ApiService.OnFinishListener<AppInfoResp>() {
            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                LoadingDialog.Companion.hideLoading(loading);
            }

            @Override
            public void onResp(AppInfoResp resp) {
                DialogHelper instance = DialogHelper.getInstance();
                // The dialog body is the message text from the server response's app info.
                instance.loadDialog(activity, 1, "提示", resp.getAppinfo().getMessage(),"确定", "");
                // The single button dismisses the same shared DialogHelper instance that was
                // loaded and shown here.
                instance.setOnBtn1ClickListener(view -> instance.dismiss());
                instance.show();
                // Hidden only after the result dialog is already shown.
                LoadingDialog.Companion.hideLoading(loading);
            }
        });
    }
}
