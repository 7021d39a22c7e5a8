package com.lordebex.app.lordebex.register;

import android.view.View;

import com.lordebex.app.lordebex.base.mvp.MvpView;

/**
 * Contract between the register screen and its presenter.
 */
public interface RegisterView extends MvpView {
    /**
     * Whether the user has accepted the privacy terms. When false, checkPrivacy gives the user the
     * chance to agree.
     */
    boolean isAllowPrivacy();

    /**
     * Called once the user agrees to the terms in the prompt; registration is then retried.
     */
    void checkPrivacy();

    String getUserName();

    String getPassword();

    String getPasswordRepeat();

    void onRegisterSuccess(String name);

    void register(View view);
}
