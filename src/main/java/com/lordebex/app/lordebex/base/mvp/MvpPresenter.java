/*
 * Base presenter that keeps the view it was built with and reaches the network layer through
 * ApiService, using that view's context; resume and start do nothing unless a subclass overrides
 * them.
 */
package com.lordebex.app.lordebex.base.mvp;

import com.lordebex.app.lordebex.utils.DialogHelper;
import com.wp.commonlib.http.ApiService;

public class MvpPresenter<T extends MvpView> {
    protected final T view;
    protected DialogHelper helper = DialogHelper.getInstance();
    public MvpPresenter(T view) {
        this.view = view;
    }

    public T getView() {
        return view;
    }

    protected ApiService getApiService() {
        return ApiService.getInstance(view.getContext());
    }

    public void resume() {

    }

    public void start(){}

}
