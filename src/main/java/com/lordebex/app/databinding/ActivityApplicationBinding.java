/*
 * Gives typed, final references to the views of the application screen layout: a title bar, five
 * text tabs and a ViewPager. It also offers static ways to inflate or bind that layout. Overloads
 * without a component use DataBindingUtil's default component. They then pass
 * R.layout.activity_application to ViewDataBinding, which builds the concrete binding that fills
 * these fields.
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
import androidx.viewpager.widget.ViewPager;

import com.lordebex.app.R;

/**
 * Binding for activity_application. Fields follow the ids of the layout, sorted by name.
 */
public abstract class ActivityApplicationBinding extends ViewDataBinding {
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
  public final TextView tvLive;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvTool;

  @NonNull
  public final TextView tvTv;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The tab views come in alphabetical order: live, music, tool, tv, video. The layout order is
   * different, so each argument must match its field's position.
   */
  protected ActivityApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImg, LinearLayout llTitle, ImageView rightBtn, TextView rightText,
      TextView title, TextView tvLive, TextView tvMusic, TextView tvTool, TextView tvTv,
      TextView tvVideo, ViewPager viewpager) {
    // The base keeps the component, root and count of observed fields; the eleven views are only
    // stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImg = leftImg;
    this.llTitle = llTitle;
    this.rightBtn = rightBtn;
    this.rightText = rightText;
    this.title = title;
    this.tvLive = tvLive;
    this.tvMusic = tvMusic;
    this.tvTool = tvTool;
    this.tvTv = tvTv;
    this.tvVideo = tvVideo;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<ActivityApplicationBinding>inflateInternal(inflater, R.layout.activity_application, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned root is detached.
    return ViewDataBinding.<ActivityApplicationBinding>inflateInternal(inflater, R.layout.activity_application, null, false, component);
  }

  public static ActivityApplicationBinding bind(@NonNull View view) {
    // Binds an existing view from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityApplicationBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found through the layout id and cast to this type.
    return (ActivityApplicationBinding)bind(component, view, R.layout.activity_application);
  }
}
