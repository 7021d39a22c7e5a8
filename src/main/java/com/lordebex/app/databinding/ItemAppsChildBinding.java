/*
 * Exposes the image and name views of the item_apps_child layout and static factories to get a
 * binding for it. Inflate overloads without a component use the default one and reach
 * inflateInternal with R.layout.item_apps_child. Bind overloads wrap an existing view through
 * ViewDataBinding.bind with the same id. A subclass supplies the two views once in the
 * constructor, so img and tvName never change afterwards.
 */
package com.lordebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordebex.app.R;

public abstract class ItemAppsChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvName;

  /**
   * img comes before tvName in parameter order. The subclass must pass views of exactly these
   * types.
   */
  protected ItemAppsChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemAppsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and lets attachToRoot decide whether the new tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAppsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated tree, cast to this type.
    return ViewDataBinding.<ItemAppsChildBinding>inflateInternal(inflater, R.layout.item_apps_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppsChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAppsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout_ attributes on the XML root are not applied.
    return ViewDataBinding.<ItemAppsChildBinding>inflateInternal(inflater, R.layout.item_apps_child, null, false, component);
  }

  public static ItemAppsChildBinding bind(@NonNull View view) {
    // Returns the binding already recorded on the view, or creates one for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemAppsChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_apps_child.
    return (ItemAppsChildBinding)bind(component, view, R.layout.item_apps_child);
  }
}
