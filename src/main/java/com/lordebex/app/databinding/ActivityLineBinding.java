/*
 * Holds typed references to the ten id-bearing views of activity_line: title bar parts, a
 * RadioGroup, three RadioButtons and a RecyclerView named list. inflate builds a fresh tree and
 * binding from the layout, bind wraps an existing one, and every overload ends in a call that
 * names R.layout.activity_line. Overloads without a component pass DataBindingUtil's default one.
 */
package com.lordebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordebex.app.R;

/**
 * Binding for activity_line. Fields follow the ids of the layout, sorted by name.
 */
public abstract class ActivityLineBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup group;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RadioButton rbCustomerRule;

  @NonNull
  public final RadioButton rbDirect;

  @NonNull
  public final RadioButton rbTransit;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView title;

  /**
   * Parameters are stored in the order given, which is field-name order, so a subclass must cast
   * its slots into this same order.
   */
  protected ActivityLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup group, ImageView leftImg, RecyclerView list, LinearLayout llTitle,
      RadioButton rbCustomerRule, RadioButton rbDirect, RadioButton rbTransit, ImageView rightBtn,
      TextView rightText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.leftImg = leftImg;
    this.list = list;
    this.llTitle = llTitle;
    this.rbCustomerRule = rbCustomerRule;
    this.rbDirect = rbDirect;
    this.rbTransit = rbTransit;
    this.rightBtn = rightBtn;
    this.rightText = rightText;
    this.title = title;
  }

  @NonNull
  public static ActivityLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil inflates activity_line and returns the binding class registered for it;
    // attachToRoot decides whether the tree joins root or only takes root's layout parameters.
    return ViewDataBinding.<ActivityLineBinding>inflateInternal(inflater, R.layout.activity_line, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree with no parent layout parameters, which the caller must place.
    return ViewDataBinding.<ActivityLineBinding>inflateInternal(inflater, R.layout.activity_line, null, false, component);
  }

  public static ActivityLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree built from activity_line for the cast to this type to
    // hold.
    return (ActivityLineBinding)bind(component, view, R.layout.activity_line);
  }
}
