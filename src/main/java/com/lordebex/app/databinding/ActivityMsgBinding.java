/*
 * Exposes final, typed references to six views of the activity_msg layout (two ImageViews, two
 * TextViews, a LinearLayout and a RecyclerView) and offers static factories that either inflate
 * that layout or wrap a root view already inflated from it. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the overloads that take one. Those pass the
 * layout id to inflateInternal or bind, which return the concrete subclass. Only the protected
 * constructor assigns the fields, so each instance comes from a subclass that supplies the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lordebex.app.R;

/**
 * Binding for activity_msg. Fields follow the ids of the layout, sorted by name.
 */
public abstract class ActivityMsgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the alphabetical field order, not the layout order, and the subclass picks
   * the matching view for each one. Adding a view means changing this list, the fields and that
   * subclass together.
   */
  protected ActivityMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImg, RecyclerView list, LinearLayout llTitle, ImageView rightBtn,
      TextView rightText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImg = leftImg;
    this.list = list;
    this.llTitle = llTitle;
    this.rightBtn = rightBtn;
    this.rightText = rightText;
    this.title = title;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Under LayoutInflater's rules, attachToRoot true adds the inflated tree to root. False only
    // uses root, when non-null, for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree is built detached, so the caller must add getRoot()
    // to a parent itself.
    return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, null, false, component);
  }

  public static ActivityMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_msg layout. The generic bind returns a plain
    // ViewDataBinding, so the result is cast to this type.
    return (ActivityMsgBinding)bind(component, view, R.layout.activity_msg);
  }
}
