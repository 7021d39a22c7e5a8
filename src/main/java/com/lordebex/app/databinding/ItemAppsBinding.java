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
import com.lordebex.app.lordebex.view.MyGridView;

/**
 * Binding for one category row of the app list: icon, name and the grid of its apps.
 */
public abstract class ItemAppsBinding extends ViewDataBinding {
  /**
   * Typed as MyGridView, so the layout's grid element must be that class for the cast in the
   * subclass to succeed.
   */
  @NonNull
  public final MyGridView grid;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  /**
   * Views arrive alphabetically by field name (grid, img, title), which is also the assignment
   * order below.
   */
  protected ItemAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyGridView grid, ImageView img, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grid = grid;
    this.img = img;
    this.title = title;
  }

  @NonNull
  public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root receives the inflated item_apps.
    return ViewDataBinding.<ItemAppsBinding>inflateInternal(inflater, R.layout.item_apps, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row gets no layout params until a container adds it.
    return ViewDataBinding.<ItemAppsBinding>inflateInternal(inflater, R.layout.item_apps, null, false, component);
  }

  public static ItemAppsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemAppsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_apps layout; the returned binding is cast to this type.
    return (ItemAppsBinding)bind(component, view, R.layout.item_apps);
  }
}
