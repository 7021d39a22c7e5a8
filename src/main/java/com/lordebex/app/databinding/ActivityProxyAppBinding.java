/*
 * Exposes final, typed references to nine views of activity_proxy_app: three RadioButtons, a
 * RecyclerView, a LinearLayout, two ImageViews and two TextViews. Static factories either inflate
 * that layout or wrap an existing root of it. Overloads lacking a component add DataBindingUtil's
 * default component and forward. The component-taking overloads give the layout id to
 * inflateInternal or bind, which yield the concrete subclass. The protected constructor is the
 * only place the fields are set.
 */
package com.lordebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordebex.app.R;

/**
 * Binding for activity_proxy_app. Fields follow the ids of the layout, sorted by name.
 */
public abstract class ActivityProxyAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final RecyclerView listInstallApps;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RadioButton rbCustomize;

  @NonNull
  public final RadioButton rbDetour;

  @NonNull
  public final RadioButton rbWhole;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView title;

  /**
   * The three RadioButtons sit between llTitle and rightBtn because parameters follow alphabetical
   * field order. A caller that swapped two of them would still compile but store the wrong button
   * in each field.
   */
  protected ActivityProxyAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImg, RecyclerView listInstallApps, LinearLayout llTitle,
      RadioButton rbCustomize, RadioButton rbDetour, RadioButton rbWhole, ImageView rightBtn,
      TextView rightText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImg = leftImg;
    this.listInstallApps = listInstallApps;
    this.llTitle = llTitle;
    this.rbCustomize = rbCustomize;
    this.rbDetour = rbDetour;
    this.rbWhole = rbWhole;
    this.rightBtn = rightBtn;
    this.rightText = rightText;
    this.title = title;
  }

  @NonNull
  public static ActivityProxyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false inflates it unattached, and a
    // non-null root then only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityProxyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProxyAppBinding>inflateInternal(inflater, R.layout.activity_proxy_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProxyAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityProxyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false builds the tree detached, so the caller adds getRoot() to a parent.
    return ViewDataBinding.<ActivityProxyAppBinding>inflateInternal(inflater, R.layout.activity_proxy_app, null, false, component);
  }

  public static ActivityProxyAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityProxyAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_proxy_app layout. The result of the generic bind
    // is cast to this binding type.
    return (ActivityProxyAppBinding)bind(component, view, R.layout.activity_proxy_app);
  }
}
