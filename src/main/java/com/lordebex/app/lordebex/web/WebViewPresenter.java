/*
 * On start, copies the view's launch title and URL back into it, name first.
 */
package com.lordebex.app.lordebex.web;

import com.lordebex.app.lordebex.base.mvp.MvpPresenter;

public class WebViewPresenter extends MvpPresenter<WebViewView> {
    public WebViewPresenter(WebViewView view) {
        super(view);
    }

    @Override
    public void start() {
        view.setName(view.getName());
        view.setUrl(view.getUrl());
    }
}
