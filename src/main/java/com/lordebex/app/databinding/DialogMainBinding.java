/*
 * Holds seven TextView references for the dialog_main layout and gives static entry points that
 * either inflate that layout or wrap a view already inflated from it. Each inflate overload fills
 * in the default component and ends in inflateInternal with R.layout.dialog_main. Each bind
 * overload ends in ViewDataBinding.bind with the same id. A subclass supplies the views, so the
 * fields are set once in the constructor and never change.
 */
package com.lordebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordebex.app.R;

/**
 * Binding for dialog_main: the type badge, title, content and up to four buttons of MainDialog.
 */
public abstract class DialogMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView btn4;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * The views arrive already looked up, in parameter order sorted by field name rather than by
   * layout order. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected DialogMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn1, TextView btn2, TextView btn3, TextView btn4, TextView tvContent,
      TextView tvTitle, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @NonNull
  public static DialogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only supplies layout params and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for the freshly inflated dialog_main tree, cast to this type.
    return ViewDataBinding.<DialogMainBinding>inflateInternal(inflater, R.layout.dialog_main, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the XML root cannot be resolved against a parent,
    // so they are not applied until the caller adds the view somewhere.
    return ViewDataBinding.<DialogMainBinding>inflateInternal(inflater, R.layout.dialog_main, null, false, component);
  }

  public static DialogMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_main, so the binding found or created for
    // it is of this type.
    return (DialogMainBinding)bind(component, view, R.layout.dialog_main);
  }
}
