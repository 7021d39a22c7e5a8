/*
 * Exposes every id-bearing view of the activity_choose_date layout as a public final field, so an
 * activity can reach its two radio groups, six radio buttons, text views and title bar without
 * findViewById. The static inflate methods create a fresh view tree and its binding from the
 * layout, while the bind methods wrap a view tree that already exists. Each overload without a
 * component argument fills in DataBindingUtil's default component and falls through to a
 * deprecated overload that takes it as Object. The constructor is protected because a concrete
 * subclass supplies the views.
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

import com.lordebex.app.R;

/**
 * Binding for activity_choose_date. Fields follow the ids of the layout, sorted by name.
 */
public abstract class ActivityChooseDateBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup groupMonth;

  @NonNull
  public final RadioGroup groupYear;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llPaypal;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton radio6;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  /**
   * The view parameters come in field-name order and are stored exactly as given; _localFieldCount
   * goes to ViewDataBinding, which sizes its observer bookkeeping by it.
   */
  protected ActivityChooseDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup groupMonth, RadioGroup groupYear, ImageView leftImg, LinearLayout llAlipay,
      LinearLayout llPaypal, LinearLayout llTitle, LinearLayout llWechat, RadioButton radio1,
      RadioButton radio2, RadioButton radio3, RadioButton radio4, RadioButton radio5,
      RadioButton radio6, ImageView rightBtn, TextView rightText, TextView title, TextView tv,
      TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupMonth = groupMonth;
    this.groupYear = groupYear;
    this.leftImg = leftImg;
    this.llAlipay = llAlipay;
    this.llPaypal = llPaypal;
    this.llTitle = llTitle;
    this.llWechat = llWechat;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.rightBtn = rightBtn;
    this.rightText = rightText;
    this.title = title;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  @NonNull
  public static ActivityChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, possibly
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_choose_date through DataBindingUtil, which returns the
    // binding class registered for that layout; with attachToRoot true the new tree is added to
    // root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityChooseDateBinding>inflateInternal(inflater, R.layout.activity_choose_date, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a tree that is neither attached nor given parent
    // layout parameters, so the caller must place it.
    return ViewDataBinding.<ActivityChooseDateBinding>inflateInternal(inflater, R.layout.activity_choose_date, null, false, component);
  }

  public static ActivityChooseDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityChooseDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view tree already built from activity_choose_date and casts it,
    // so the view must come from that layout.
    return (ActivityChooseDateBinding)bind(component, view, R.layout.activity_choose_date);
  }
}
