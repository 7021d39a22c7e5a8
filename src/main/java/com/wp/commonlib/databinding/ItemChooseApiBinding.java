/*
 * Exposes the fourteen views of the item_choose_api layout as public final fields and offers
 * inflate and bind factories for it. Unlike in the dialog bindings, llRoot here is the layout's
 * root view, since the subclass fills it from slot 0. The non-deprecated overloads add the default
 * DataBindingComponent and forward to Object-typed deprecated ones, which pass
 * R.layout.item_choose_api to the ViewDataBinding helpers. A subclass passes every view to the
 * protected constructor.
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
import com.flyco.roundview.RoundTextView;
import com.wp.commonlib.R;
import com.wp.commonlib.views.GlideImageView;

/**
 * Callers hold this abstract type, while the runtime creates the subclass that fills the fields.
 */
public abstract class ItemChooseApiBinding extends ViewDataBinding {
  /**
   * All six image fields are GlideImageView from this library, so the matching layout views must
   * be of that class, or the subclass casts fail.
   */
  @NonNull
  public final GlideImageView imgDelayHttp;

  @NonNull
  public final GlideImageView imgDelayHttps;

  @NonNull
  public final GlideImageView imgHttp;

  @NonNull
  public final GlideImageView imgHttps;

  @NonNull
  public final GlideImageView imgRequestHttp;

  @NonNull
  public final GlideImageView imgRequestHttps;

  /**
   * Holds the root view of the layout itself rather than a child.
   */
  @NonNull
  public final RoundLinearLayout llRoot;

  @NonNull
  public final TextView tvDelayHttp;

  @NonNull
  public final TextView tvDelayHttpRequest;

  @NonNull
  public final TextView tvDelayHttps;

  @NonNull
  public final TextView tvDelayHttpsRequest;

  /**
   * Typed as RoundTextView, a view from the roundview library.
   */
  @NonNull
  public final RoundTextView tvEnter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundTextView tvRefresh;

  /**
   * Views arrive in alphabetical field order, not layout order. _localFieldCount is handed to the
   * base class as is.
   */
  protected ItemChooseApiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlideImageView imgDelayHttp, GlideImageView imgDelayHttps, GlideImageView imgHttp,
      GlideImageView imgHttps, GlideImageView imgRequestHttp, GlideImageView imgRequestHttps,
      RoundLinearLayout llRoot, TextView tvDelayHttp, TextView tvDelayHttpRequest,
      TextView tvDelayHttps, TextView tvDelayHttpsRequest, RoundTextView tvEnter, TextView tvName,
      RoundTextView tvRefresh) {
    // The base class must record root and component before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDelayHttp = imgDelayHttp;
    this.imgDelayHttps = imgDelayHttps;
    this.imgHttp = imgHttp;
    this.imgHttps = imgHttps;
    this.imgRequestHttp = imgRequestHttp;
    this.imgRequestHttps = imgRequestHttps;
    this.llRoot = llRoot;
    this.tvDelayHttp = tvDelayHttp;
    this.tvDelayHttpRequest = tvDelayHttpRequest;
    this.tvDelayHttps = tvDelayHttps;
    this.tvDelayHttpsRequest = tvDelayHttpsRequest;
    this.tvEnter = tvEnter;
    this.tvName = tvName;
    this.tvRefresh = tvRefresh;
  }

  @NonNull
  public static ItemChooseApiBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemChooseApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only uses root to size the view.
    return ViewDataBinding.<ItemChooseApiBinding>inflateInternal(inflater, R.layout.item_choose_api, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseApiBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which uses no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemChooseApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's XML layout params are not resolved against a container.
    return ViewDataBinding.<ItemChooseApiBinding>inflateInternal(inflater, R.layout.item_choose_api, null, false, component);
  }

  public static ItemChooseApiBinding bind(@NonNull View view) {
    // Returns the binding already tagged on view if one exists, or else builds one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemChooseApiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from item_choose_api.
    return (ItemChooseApiBinding)bind(component, view, R.layout.item_choose_api);
  }
}
