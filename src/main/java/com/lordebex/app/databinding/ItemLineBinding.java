/*
 * Declares the typed view references for the item_line layout and the static entry points that
 * inflate or bind it. Every inflate overload ends in inflateInternal with R.layout.item_line, and
 * both bind overloads go through the base bind with the same id, so callers receive the concrete
 * binding created for that layout. Overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.lordebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordebex.app.R;

/**
 * Binding for one line in the line list.
 */
public abstract class ItemLineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgOpen;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvName;

  /**
   * Subclass constructors must pass the four views in this parameter order, which matches the
   * casts in ItemLineBindingImpl.
   */
  protected ItemLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgOpen, RelativeLayout rlSelect, TextView tvDelay, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOpen = imgOpen;
    this.rlSelect = rlSelect;
    this.tvDelay = tvDelay;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller adds the
    // row itself.
    return ViewDataBinding.<ItemLineBinding>inflateInternal(inflater, R.layout.item_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row is inflated detached.
    return ViewDataBinding.<ItemLineBinding>inflateInternal(inflater, R.layout.item_line, null, false, component);
  }

  public static ItemLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_line layout, because the result is cast to this type.
    return (ItemLineBinding)bind(component, view, R.layout.item_line);
  }
}
