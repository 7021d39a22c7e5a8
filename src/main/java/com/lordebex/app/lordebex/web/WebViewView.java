/*
 * Contract for the web screen: getters return launch values, setters display them.
 */
package com.lordebex.app.lordebex.web;

import com.lordebex.app.lordebex.base.mvp.MvpView;

public interface WebViewView extends MvpView {
    void setUrl(String url);

    void setName(String name);

    String getName();

    String getUrl();

    String getIndex();
}
