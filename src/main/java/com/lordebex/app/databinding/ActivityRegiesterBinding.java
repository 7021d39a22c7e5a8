/*
 * Exposes final, typed references to ten views of activity_regiester: a CheckBox, three EditTexts,
 * two ImageViews, a LinearLayout and three TextViews. Static factories inflate that layout or wrap
 * an existing root of it. Overloads that omit a component insert DataBindingUtil's default one and
 * forward. Overloads that take one pass the layout id to inflateInternal or bind, which return the
 * concrete subclass. Fields are assigned only by the protected constructor.
 */
package com.lordebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordebex.app.R;

/**
 * Binding for activity_regiester. Fields follow the ids of the layout, sorted by name.
 */
public abstract class ActivityRegiesterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPassRepeat;

  @NonNull
  public final EditText etUser;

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
  public final TextView tvPrivacy;

  /**
   * The order is alphabetical: cbPrivacy first, then etPass, etPassRepeat and etUser. The three
   * EditTexts share a type, so a subclass passing them in another order compiles but fills the
   * wrong fields.
   */
  protected ActivityRegiesterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPrivacy, EditText etPass, EditText etPassRepeat, EditText etUser,
      ImageView leftImg, LinearLayout llTitle, ImageView rightBtn, TextView rightText,
      TextView title, TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPrivacy = cbPrivacy;
    this.etPass = etPass;
    this.etPassRepeat = etPassRepeat;
    this.etUser = etUser;
    this.leftImg = leftImg;
    this.llTitle = llTitle;
    this.rightBtn = rightBtn;
    this.rightText = rightText;
    this.title = title;
    this.tvPrivacy = tvPrivacy;
  }

  @NonNull
  public static ActivityRegiesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false keeps it detached, with a non-null
    // root supplying only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRegiesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegiesterBinding>inflateInternal(inflater, R.layout.activity_regiester, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegiesterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRegiesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityRegiesterBinding>inflateInternal(inflater, R.layout.activity_regiester, null, false, component);
  }

  public static ActivityRegiesterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRegiesterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_regiester layout; the generic bind result
    // is cast to this type.
    return (ActivityRegiesterBinding)bind(component, view, R.layout.activity_regiester);
  }
}
