/*
 * Holds the logo, switch, name and package-name views of the item_install_app layout. It also
 * gives static factories that inflate that layout or wrap a view already inflated from it. Inflate
 * paths end in inflateInternal with R.layout.item_install_app, and bind paths end in
 * ViewDataBinding.bind with the same id. Overloads without a component use the default one. A
 * subclass supplies the four views in its constructor, and the fields stay fixed after that.
 */
package com.lordebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordebex.app.R;

/**
 * Binding for one installed app in the per-app proxy list.
 */
public abstract class ItemInstallAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final Switch switchProxy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPackageName;

  /**
   * Parameters come sorted by field name: imgLogo, switchProxy, tvName, tvPackageName. switchProxy
   * must be an android.widget.Switch.
   */
  protected ItemInstallAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, Switch switchProxy, TextView tvName, TextView tvPackageName) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.switchProxy = switchProxy;
    this.tvName = tvName;
    this.tvPackageName = tvPackageName;
  }

  @NonNull
  public static ItemInstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemInstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated tree, cast to ItemInstallAppBinding.
    return ViewDataBinding.<ItemInstallAppBinding>inflateInternal(inflater, R.layout.item_install_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInstallAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemInstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the XML root's layout_ attributes unapplied.
    return ViewDataBinding.<ItemInstallAppBinding>inflateInternal(inflater, R.layout.item_install_app, null, false, component);
  }

  public static ItemInstallAppBinding bind(@NonNull View view) {
    // For a view from item_install_app, returns the binding already recorded on it or creates one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemInstallAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from item_install_app.
    return (ItemInstallAppBinding)bind(component, view, R.layout.item_install_app);
  }
}
