/*
 * Contract between ApplicationPresenter and the application screen: receive loaded data and handle
 * tab clicks.
 */
package com.lordebex.app.lordebex.application;

import android.view.View;

import com.lordebex.app.lordebex.base.mvp.MvpView;
import com.wp.commonlib.resp.AppResp;

public interface ApplicationView extends MvpView {
    void setVal(AppResp appResp);

    void changeTab(View view);
}
