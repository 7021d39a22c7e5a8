/*
 * Exposes final, typed references to seven views of activity_regiest_success: two ImageViews, a
 * LinearLayout and four TextViews. Static factories either inflate the layout or wrap an already
 * inflated root. Overloads without a component forward with DataBindingUtil's default one. Those
 * with a component hand the layout id to inflateInternal or bind, which return the concrete
 * subclass. Fields are final and set once in the protected constructor.
 */
package com.lordebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordebex.app.R;

/**
 * Abstract binding base; its fields are sorted by name.
 */
public abstract class ActivityRegiestSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments come in field order, so tvHome precedes tvName. A subclass must pass the views in
   * that order, because both are TextViews and a swap would still compile.
   */
  protected ActivityRegiestSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImg, LinearLayout llTitle, ImageView rightBtn, TextView rightText, TextView title, TextView tvHome, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImg = leftImg;
    this.llTitle = llTitle;
    this.rightBtn = rightBtn;
    this.rightText = rightText;
    this.title = title;
    this.tvHome = tvHome;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityRegiestSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false leaves it detached, using a non-null
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRegiestSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegiestSuccessBinding>inflateInternal(inflater, R.layout.activity_regiest_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegiestSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRegiestSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false inflate the layout unattached, leaving the caller to add getRoot() to a
    // parent.
    return ViewDataBinding.<ActivityRegiestSuccessBinding>inflateInternal(inflater, R.layout.activity_regiest_success, null, false, component);
  }

  public static ActivityRegiestSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRegiestSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_regiest_success layout and casts the generic bind result to
    // this type.
    return (ActivityRegiestSuccessBinding)bind(component, view, R.layout.activity_regiest_success);
  }
}
