/*
 * Exposes the views of the dialog_choose_api layout as public final fields and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. The
 * three-argument and one-argument inflate overloads fill in the default DataBindingComponent and
 * delegate to their deprecated Object-typed twins. Those twins pass R.layout.dialog_choose_api to
 * ViewDataBinding.inflateInternal, and bind does the same through ViewDataBinding.bind. A concrete
 * subclass supplies every view reference through the protected constructor, so callers read the
 * fields as soon as any factory returns and never assign them.
 */
package com.wp.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.pridavio.baserecyclerview.LMyRecyclerView;
import com.wp.commonlib.R;
import com.wp.commonlib.views.GlideImageView;

/**
 * Callers hold this abstract type, while the data binding runtime picks the concrete subclass for
 * the layout id and builds it.
 */
public abstract class DialogChooseApiBinding extends ViewDataBinding {
  /**
   * Each field is non-null by contract, final, and set once in the constructor. The constructor
   * takes them in alphabetical field order, not layout order, so the subclass must cast the
   * matching array slot for each one.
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
   * Typed as LMyRecyclerView, so the view with this id in the layout must be that class, or the
   * cast in the subclass throws ClassCastException.
   */
  @NonNull
  public final LMyRecyclerView listAPis;

  @NonNull
  public final RoundLinearLayout llRoot;

  @NonNull
  public final RoundLinearLayout llRootFirst;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RoundRelativeLayout rlType;

  @NonNull
  public final TextView tvDelayHttp;

  @NonNull
  public final TextView tvDelayHttpRequest;

  @NonNull
  public final TextView tvDelayHttps;

  @NonNull
  public final TextView tvDelayHttpsRequest;

  @NonNull
  public final RoundTextView tvEnvLog;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvNameFirst;

  @NonNull
  public final RoundTextView tvRefresh;

  @NonNull
  public final RoundTextView tvSettings;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RoundTextView tvType;

  /**
   * Typed as plain View, so any widget class in the layout fits this slot.
   */
  @NonNull
  public final View viewFirst;

  /**
   * _localFieldCount is passed straight to the base class and tells it how many observable fields
   * to track. Every view parameter is stored unchanged in the field of the same name.
   */
  protected DialogChooseApiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlideImageView imgDelayHttp, GlideImageView imgDelayHttps, GlideImageView imgHttp,
      GlideImageView imgHttps, GlideImageView imgRequestHttp, GlideImageView imgRequestHttps,
      LMyRecyclerView listAPis, RoundLinearLayout llRoot, RoundLinearLayout llRootFirst,
      ProgressBar progress, RoundRelativeLayout rlType, TextView tvDelayHttp,
      TextView tvDelayHttpRequest, TextView tvDelayHttps, TextView tvDelayHttpsRequest,
      RoundTextView tvEnvLog, TextView tvHint, TextView tvHint2, TextView tvNameFirst,
      RoundTextView tvRefresh, RoundTextView tvSettings, TextView tvTitle, RoundTextView tvType,
      View viewFirst) {
    // The base constructor runs first and records the root view and the binding component before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDelayHttp = imgDelayHttp;
    this.imgDelayHttps = imgDelayHttps;
    this.imgHttp = imgHttp;
    this.imgHttps = imgHttps;
    this.imgRequestHttp = imgRequestHttp;
    this.imgRequestHttps = imgRequestHttps;
    this.listAPis = listAPis;
    this.llRoot = llRoot;
    this.llRootFirst = llRootFirst;
    this.progress = progress;
    this.rlType = rlType;
    this.tvDelayHttp = tvDelayHttp;
    this.tvDelayHttpRequest = tvDelayHttpRequest;
    this.tvDelayHttps = tvDelayHttps;
    this.tvDelayHttpsRequest = tvDelayHttpsRequest;
    this.tvEnvLog = tvEnvLog;
    this.tvHint = tvHint;
    this.tvHint2 = tvHint2;
    this.tvNameFirst = tvNameFirst;
    this.tvRefresh = tvRefresh;
    this.tvSettings = tvSettings;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewFirst = viewFirst;
  }

  @NonNull
  public static DialogChooseApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's process-wide default component, which stays null unless one was set,
    // then takes the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogChooseApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the new view; with true, the
    // view is also added to root. The layout id decides which XML is inflated.
    return ViewDataBinding.<DialogChooseApiBinding>inflateInternal(inflater, R.layout.dialog_choose_api, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseApiBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogChooseApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the XML root's layout params are not resolved against any container, and
    // the returned view is detached.
    return ViewDataBinding.<DialogChooseApiBinding>inflateInternal(inflater, R.layout.dialog_choose_api, null, false, component);
  }

  public static DialogChooseApiBinding bind(@NonNull View view) {
    // If view already carries a binding, the runtime returns that one instead of building a
    // second.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogChooseApiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_choose_api, because the layout id steers
    // the runtime to the matching concrete class.
    return (DialogChooseApiBinding)bind(component, view, R.layout.dialog_choose_api);
  }
}
