/*
 * Exposes two TextViews of the dialog_other_login layout, tvGuest and tvCancel, and static
 * factories to get a binding for it. The inflate overloads without a component argument pass the
 * default component, and all of them reach inflateInternal with R.layout.dialog_other_login. The
 * bind overloads wrap an already inflated view through ViewDataBinding.bind with that same id. The
 * returned object is the concrete subclass, which supplies the two views.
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

public abstract class DialogOtherLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGuest;

  /**
   * The subclass passes tvCancel before tvGuest, in parameter order, whatever their order in the
   * layout. Both references are final and set only here.
   */
  protected DialogOtherLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvGuest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvGuest = tvGuest;
  }

  @NonNull
  public static DialogOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DialogOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only measured against its
    // layout params.
    return ViewDataBinding.<DialogOtherLoginBinding>inflateInternal(inflater, R.layout.dialog_other_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the XML root's layout_ attributes are not applied.
    return ViewDataBinding.<DialogOtherLoginBinding>inflateInternal(inflater, R.layout.dialog_other_login, null, false, component);
  }

  public static DialogOtherLoginBinding bind(@NonNull View view) {
    // The view must come from dialog_other_login. bind returns the binding already recorded on it
    // or creates one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogOtherLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from dialog_other_login.
    return (DialogOtherLoginBinding)bind(component, view, R.layout.dialog_other_login);
  }
}
