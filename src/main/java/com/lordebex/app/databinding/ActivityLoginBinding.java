/*
 * Exposes the twenty id-bearing views of activity_login as public final fields: two EditTexts, two
 * CheckBoxes, three ImageViews, three RelativeLayouts, two RoundRelativeLayouts from the flyco
 * roundview library, a LinearLayout and seven TextViews. The static inflate methods create the
 * view tree and its binding from the layout, while bind wraps a tree that already exists.
 * Overloads without a component add DataBindingUtil's default component and delegate to the
 * deprecated ones that accept it as Object. A subclass supplies the views through the protected
 * constructor.
 */
package com.lordebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundRelativeLayout;
import com.lordebex.app.R;

/**
 * Binding for activity_login. Fields follow the ids of the layout, sorted by name.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final TextView rightText;

  /**
   * RoundRelativeLayout comes from the flyco roundview library, so code using rlCopy and rlEye
   * needs that library on its classpath.
   */
  @NonNull
  public final RoundRelativeLayout rlCopy;

  @NonNull
  public final RoundRelativeLayout rlEye;

  @NonNull
  public final RelativeLayout rlQQ;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final RelativeLayout rlWeibo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCopyAccount;

  @NonNull
  public final TextView tvCopyPassword;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvYouke;

  /**
   * Stores the twenty views in the order given; _localFieldCount is forwarded to ViewDataBinding
   * unchanged.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPrivacy, CheckBox check, EditText etPass, EditText etUser, ImageView imgEye,
      ImageView leftImg, LinearLayout llTitle, ImageView rightBtn, TextView rightText,
      RoundRelativeLayout rlCopy, RoundRelativeLayout rlEye, RelativeLayout rlQQ,
      RelativeLayout rlWechat, RelativeLayout rlWeibo, TextView title, TextView tvCopyAccount,
      TextView tvCopyPassword, TextView tvForget, TextView tvPrivacy, TextView tvYouke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPrivacy = cbPrivacy;
    this.check = check;
    this.etPass = etPass;
    this.etUser = etUser;
    this.imgEye = imgEye;
    this.leftImg = leftImg;
    this.llTitle = llTitle;
    this.rightBtn = rightBtn;
    this.rightText = rightText;
    this.rlCopy = rlCopy;
    this.rlEye = rlEye;
    this.rlQQ = rlQQ;
    this.rlWechat = rlWechat;
    this.rlWeibo = rlWeibo;
    this.title = title;
    this.tvCopyAccount = tvCopyAccount;
    this.tvCopyPassword = tvCopyPassword;
    this.tvForget = tvForget;
    this.tvPrivacy = tvPrivacy;
    this.tvYouke = tvYouke;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil inflates activity_login and returns its registered binding; attachToRoot
    // true adds the tree to root, and false uses root only for layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is returned unattached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree built from activity_login; the result is cast to this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
