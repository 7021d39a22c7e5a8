/*
 * Contract between AboutPresenter and the about screen: data setters the presenter calls, plus
 * click handlers taking the clicked View.
 */
package com.lordebex.app.lordebex.about;

import android.view.View;

import com.lordebex.app.lordebex.base.mvp.MvpView;
import com.wp.commonlib.resp.ShareResp;

import java.util.List;

public interface AboutView extends MvpView {
    void setVersion(String version);

    void toWebView(View view);

    void share(View view);

    void setShare(List<ShareResp> shareResp);

    void checkUpdate(View view);
}
