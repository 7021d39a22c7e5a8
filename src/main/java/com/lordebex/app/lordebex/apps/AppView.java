/*
 * View contract for the app list screen, declaring nothing beyond MvpView.
 */
package com.lordebex.app.lordebex.apps;

import com.lordebex.app.lordebex.base.mvp.MvpView;

public interface AppView extends MvpView {

}
