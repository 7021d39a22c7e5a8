package com.wp.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.wp.commonlib.R;

/**
 * Binding for a row of the network-environment list; the root view of this layout is llRoot itself.
 */
public abstract class ItemChooseNetEnvBinding extends ViewDataBinding {
  /**
   * The layout's root view. The Impl passes it from bindings[0].
   */
  @NonNull
  public final RoundLinearLayout llRoot;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvName;

  /**
   * The Impl passes 0 for _localFieldCount because this layout observes no fields.
   */
  protected ItemChooseNetEnvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundLinearLayout llRoot, TextView tvDelay, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.tvDelay = tvDelay;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemChooseNetEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemChooseNetEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemChooseNetEnvBinding>inflateInternal(inflater, R.layout.item_choose_net_env, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseNetEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemChooseNetEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the root view have nothing to be resolved against.
    return ViewDataBinding.<ItemChooseNetEnvBinding>inflateInternal(inflater, R.layout.item_choose_net_env, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_choose_net_env layout, not a child of it.
   */
  public static ItemChooseNetEnvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemChooseNetEnvBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChooseNetEnvBinding)bind(component, view, R.layout.item_choose_net_env);
  }
}
