/*
 * Base activity for the MVP screens: it holds one presenter of type P next to the data-binding
 * layout from its superclass, and acts as its own MvpView context.
 */
package com.lordebex.app.lordebex.base.mvp;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.lordebex.app.lordebex.base.activity.MyActionBarActivity;

public abstract class MvpActivity<P extends MvpPresenter, T extends ViewDataBinding> extends MyActionBarActivity<T> implements MvpView {

    private P presenter;

    public P setPresenter(P presenter) {
        this.presenter = presenter;
        return presenter;
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
