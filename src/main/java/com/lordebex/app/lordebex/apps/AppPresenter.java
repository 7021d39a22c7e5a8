/*
 * Presenter for the app list screen, adding nothing to MvpPresenter.
 */
package com.lordebex.app.lordebex.apps;

import com.lordebex.app.lordebex.base.mvp.MvpPresenter;

public class AppPresenter extends MvpPresenter<AppView> {

    public AppPresenter(AppView v) {
        super(v);
    }

}
