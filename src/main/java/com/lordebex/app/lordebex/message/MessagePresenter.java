/*
 * Loads announcements: start triggers load, which shows a loading popup over the top activity,
 * requests the current page from ApiService and hands the returned list to the view's setVal.
 */
package com.lordebex.app.lordebex.message;

import com.lordebex.app.lordebex.base.mvp.MvpPresenter;
import com.lxj.xpopup.core.BasePopupView;
import com.wp.commonlib.dialog.LoadingDialog;
import com.wp.commonlib.http.ApiService;
import com.wp.commonlib.resp.MessageResp;
import com.wp.commonlib.utils.AppManager;

import java.util.List;

public class MessagePresenter extends MvpPresenter<MessageView> {
    /**
     * Page index sent with each request; it is 0 until something assigns it.
     */
    public int page = 0;

    public MessagePresenter(MessageView view) {
        super(view);
    }

    @Override
    public void start() {
        load();
    }

    public void load() {
        // Uses the top activity rather than the view's context, so an activity must be in front
        // when load runs.
        BasePopupView loading = LoadingDialog.Companion.showLoading(AppManager.getInstance().getTopActivity());
        getApiService().getMessage(page, new ApiService.OnFinishListener<List<MessageResp>>() {
            @Override
            public void onResp(List<MessageResp> messages) {
                view.setVal(messages);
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
