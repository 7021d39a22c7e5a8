/*
 * Exposes final, typed references to four views of dialog_go_to_vpn_hint (two Buttons and two
 * TextViews) and static factories that inflate that layout or wrap an inflated root of it.
 * Overloads lacking a component add DataBindingUtil's default one and forward. The
 * component-taking overloads give the layout id to inflateInternal or bind, which return the
 * concrete subclass. Fields are set only in the protected constructor.
 */
package com.lordebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordebex.app.R;

/**
 * Binding for dialog_go_to_vpn_hint, which GoToVpnHintDialog and CloseEyeDialog both show.
 */
public abstract class DialogGoToVpnHintBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final TextView tvBottomMsg;

  @NonNull
  public final TextView tvTopMsg;

  /**
   * Parameters are alphabetical: btnExit before btnGo and tvBottomMsg before tvTopMsg. Each pair
   * shares a type, so a swapped argument compiles but fills the wrong field.
   */
  protected DialogGoToVpnHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnExit, Button btnGo, TextView tvBottomMsg, TextView tvTopMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.btnGo = btnGo;
    this.tvBottomMsg = tvBottomMsg;
    this.tvTopMsg = tvTopMsg;
  }

  @NonNull
  public static DialogGoToVpnHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false keeps it detached and uses a non-null root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogGoToVpnHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGoToVpnHintBinding>inflateInternal(inflater, R.layout.dialog_go_to_vpn_hint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGoToVpnHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogGoToVpnHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must place getRoot() in a parent itself.
    return ViewDataBinding.<DialogGoToVpnHintBinding>inflateInternal(inflater, R.layout.dialog_go_to_vpn_hint, null, false, component);
  }

  public static DialogGoToVpnHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogGoToVpnHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a dialog_go_to_vpn_hint layout; the generic bind result is
    // cast to this type.
    return (DialogGoToVpnHintBinding)bind(component, view, R.layout.dialog_go_to_vpn_hint);
  }
}
