package com.lordebex.app.lordebex.utils;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.BasePopupView;
import com.wp.commonlib.CommonManager;
import com.wp.commonlib.dialog.LoadingDialog;
import com.wp.commonlib.http.ApiService;
import com.wp.commonlib.resp.UpdateResp;
import com.wp.commonlib.utils.ToastUtil;

/**
 * Asks the server for the newest version; a higher versionCode than this app's offers the
 * download page in the browser.
 */
public class Update {

    /**
     * @param showToast   also tell the user when there is no update (and when the check fails)
     * @param showLoading show the loading popup while asking
     */
    public static void update(FragmentActivity activity, boolean showToast, boolean showLoading) {
        // Null when no popup is shown. hideLoading gets it in both outcomes either way.
        BasePopupView loading = showLoading ? LoadingDialog.Companion.showLoading(activity) : null;
        ApiService.getInstance(activity).getUpdatedInfo(new ApiService.OnFinishListener<UpdateResp>() {
            @Override
            public void onResp(UpdateResp resp) {
                LoadingDialog.Companion.hideLoading(loading);
                // When this app's own versionCode is unknown (null), no update is ever offered.
                Integer versionCode = CommonManager.INSTANCE.getVersionCode();
                // Only a strictly higher server code counts: 12 against a local 12 shows no
                // dialog.
                if (versionCode != null && resp.getVersionCode() > versionCode) {
                    // A fresh helper per check, so the lambdas below dismiss this dialog and not
                    // one shown elsewhere.
                    DialogHelper helper = DialogHelper.getInstance();
                    helper.loadDialog(activity, 1, "发现新版本", resp.getContent(), "更新", "取消");
                    helper.setOnBtn1ClickListener(v -> {
                        helper.dismiss();
                        // The dialog is dismissed before the url opens in the browser.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(resp.getUrl())));
                    });
                    helper.setOnBtn2ClickListener(v -> helper.dismiss());
                    helper.show();
                } else if (showToast) {
                    ToastUtil.showToast(activity, "已是最新版本");
                }
            }

            @Override
            public void onFail(Throwable e) {
                LoadingDialog.Companion.hideLoading(loading);
                if (showToast) {
                    // The default failure handling runs only for checks that show toasts. Silent
                    // checks fail without a message.
                    super.onFail(e);
                }
            }
        });
    }
}
