/*
 * Typed handle on an item_person_child row: four public TextView fields, filled by the subclass
 * that maps the views, plus static factories. Each inflate and bind overload without a component
 * passes DataBindingUtil's default component to its deprecated twin. The twin asks ViewDataBinding
 * to inflate or bind R.layout.item_person_child and returns the result as this type.
 */
package com.wp.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wp.person.R;

/**
 * Binding for one entry of a personal-information section.
 */
public abstract class ItemPersonChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvReceive;

  /**
   * _localFieldCount is the number of observed fields the binding tracks; the subclass passes 0.
   */
  protected ItemPersonChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCount, TextView tvName, TextView tvPoint, TextView tvReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvReceive = tvReceive;
  }

  @NonNull
  public static ItemPersonChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemPersonChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the binding's root
    // is the new row, not the parent.
    return ViewDataBinding.<ItemPersonChildBinding>inflateInternal(inflater, R.layout.item_person_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemPersonChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no container layout parameters until it is added to
    // one.
    return ViewDataBinding.<ItemPersonChildBinding>inflateInternal(inflater, R.layout.item_person_child, null, false, component);
  }

  public static ItemPersonChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPersonChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_person_child; the module's mapper throws
    // on any other tag.
    return (ItemPersonChildBinding)bind(component, view, R.layout.item_person_child);
  }
}
