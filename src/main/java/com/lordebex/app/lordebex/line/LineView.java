/*
 * View contract that receives a list of LProfile entries or a load failure.
 */
package com.lordebex.app.lordebex.line;

import com.lordebex.app.lordebex.base.mvp.MvpView;

import java.util.ArrayList;

public interface LineView extends MvpView {
    void onLoadFail(Throwable e);

    void setData(ArrayList<LProfile> list);
}
