/*
 * Exposes three views of the item_choose_cloud2 layout, an image, a container and a text, as
 * public final fields and offers inflate and bind factories for it. The non-deprecated overloads
 * add the default DataBindingComponent and forward to Object-typed deprecated versions, which pass
 * R.layout.item_choose_cloud2 to the ViewDataBinding helpers. A subclass supplies the views
 * through the protected constructor.
 */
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
import com.wp.commonlib.views.GlideImageView;

/**
 * Callers hold this abstract type, while the runtime picks the subclass for the layout id.
 */
public abstract class ItemChooseCloud2Binding extends ViewDataBinding {
  /**
   * The view with this id must be a GlideImageView for the subclass cast to succeed.
   */
  @NonNull
  public final GlideImageView imgIcon;

  @NonNull
  public final RoundLinearLayout llInfo;

  @NonNull
  public final TextView tvInfo;

  /**
   * Each view is stored unchanged, and _localFieldCount goes straight to the base class.
   */
  protected ItemChooseCloud2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      GlideImageView imgIcon, RoundLinearLayout llInfo, TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.llInfo = llInfo;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static ItemChooseCloud2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and takes the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemChooseCloud2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout name has no underscore before the 2, unlike dialog_choose_cloud_2. attachToRoot
    // decides whether the view is added to root or only sized by it.
    return ViewDataBinding.<ItemChooseCloud2Binding>inflateInternal(inflater, R.layout.item_choose_cloud2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseCloud2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemChooseCloud2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned view is detached.
    return ViewDataBinding.<ItemChooseCloud2Binding>inflateInternal(inflater, R.layout.item_choose_cloud2, null, false, component);
  }

  public static ItemChooseCloud2Binding bind(@NonNull View view) {
    // Reuses a binding already on view, or else builds one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemChooseCloud2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_choose_cloud2.
    return (ItemChooseCloud2Binding)bind(component, view, R.layout.item_choose_cloud2);
  }
}
