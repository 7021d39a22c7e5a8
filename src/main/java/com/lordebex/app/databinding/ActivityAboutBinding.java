/*
 * Gives typed, final references to the views of the about layout and static ways to inflate or
 * bind it. Every overload without a component passes DataBindingUtil's default component to its
 * sibling. That sibling hands R.layout.activity_about to ViewDataBinding, which builds the
 * concrete binding. ActivityAboutBindingImpl supplies the views through the constructor, picking
 * each one from the slot its id maps to.
 */
package com.lordebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordebex.app.R;

/**
 * Binding for activity_about. Fields follow the ids of the layout, sorted by name.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final RelativeLayout rlPerson;

  @NonNull
  public final RelativeLayout rlPrivacySdk;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersion2;

  /**
   * Parameters follow the sorted field order, not the order of views in the layout, so a caller
   * must pass each view in its field's position.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImg, LinearLayout llTitle, ImageView rightBtn, TextView rightText,
      RelativeLayout rlCheck, RelativeLayout rlHelp, RelativeLayout rlPerson,
      RelativeLayout rlPrivacySdk, RelativeLayout rlService, RelativeLayout rlShare,
      TextView textView, TextView title, TextView tvAgreement, TextView tvLog, TextView tvMain,
      TextView tvPrivacy, TextView tvRecord, TextView tvVersion, TextView tvVersion2) {
    // The base keeps the component, root and count of observed local fields; the views are only
    // stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImg = leftImg;
    this.llTitle = llTitle;
    this.rightBtn = rightBtn;
    this.rightText = rightText;
    this.rlCheck = rlCheck;
    this.rlHelp = rlHelp;
    this.rlPerson = rlPerson;
    this.rlPrivacySdk = rlPrivacySdk;
    this.rlService = rlService;
    this.rlShare = rlShare;
    this.textView = textView;
    this.title = title;
    this.tvAgreement = tvAgreement;
    this.tvLog = tvLog;
    this.tvMain = tvMain;
    this.tvPrivacy = tvPrivacy;
    this.tvRecord = tvRecord;
    this.tvVersion = tvVersion;
    this.tvVersion2 = tvVersion2;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default one is used, so callers that never set a component
    // still get a binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate, but with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root, which the caller must place in
    // a parent or window.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind resolves the binding through the layout id, and the result is cast to this
    // type.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
