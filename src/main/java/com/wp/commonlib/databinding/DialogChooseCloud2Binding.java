/*
 * Exposes the six views of the dialog_choose_cloud_2 layout as public final fields and provides
 * the same inflate and bind factories as the other dialog binding. The non-deprecated overloads
 * fill in the default DataBindingComponent and forward to Object-typed deprecated versions, which
 * pass R.layout.dialog_choose_cloud_2 to the ViewDataBinding helpers. A subclass supplies each
 * view through the protected constructor.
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

/**
 * Callers hold this abstract type, while the runtime builds the subclass that fills the fields.
 */
public abstract class DialogChooseCloud2Binding extends ViewDataBinding {
  /**
   * Typed as LMyRecyclerView, so the view with this id must be that class, or the subclass cast
   * fails.
   */
  @NonNull
  public final LMyRecyclerView listCloud;

  @NonNull
  public final RoundLinearLayout llRoot;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RoundRelativeLayout rlType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RoundTextView tvType;

  /**
   * Parameters arrive in alphabetical field order, and _localFieldCount goes to the base class
   * unchanged.
   */
  protected DialogChooseCloud2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LMyRecyclerView listCloud, RoundLinearLayout llRoot, ProgressBar progress,
      RoundRelativeLayout rlType, TextView tvTitle, RoundTextView tvType) {
    // The base class records the root and component before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.listCloud = listCloud;
    this.llRoot = llRoot;
    this.progress = progress;
    this.rlType = rlType;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @NonNull
  public static DialogChooseCloud2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogChooseCloud2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false only uses root for layout params.
    return ViewDataBinding.<DialogChooseCloud2Binding>inflateInternal(inflater, R.layout.dialog_choose_cloud_2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseCloud2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogChooseCloud2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached view whose XML layout params are not
    // resolved.
    return ViewDataBinding.<DialogChooseCloud2Binding>inflateInternal(inflater, R.layout.dialog_choose_cloud_2, null, false, component);
  }

  public static DialogChooseCloud2Binding bind(@NonNull View view) {
    // Returns any binding view already carries, or else builds one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogChooseCloud2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_choose_cloud_2.
    return (DialogChooseCloud2Binding)bind(component, view, R.layout.dialog_choose_cloud_2);
  }
}
