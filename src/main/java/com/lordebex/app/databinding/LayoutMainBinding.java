/*
 * Exposes every id-bearing view of layout_main as a final typed field and offers the usual static
 * factories for inflating or binding that layout. The generated subclass calls the constructor
 * once, passing views pulled from its id-indexed array. Field order, parameter order and the
 * subclass's cast order must therefore stay aligned. Several fields use the app's own view
 * classes, and the four image fields use GlideImageView from a shared library. Factories without a
 * component argument fall back to DataBindingUtil's default component.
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
import com.lordebex.app.lordebex.view.CircleView;
import com.lordebex.app.lordebex.view.HomeBottomFocusableRoundTextView;
import com.lordebex.app.lordebex.view.HomeCircleLayout;
import com.lordebex.app.lordebex.view.HomeFocusableRoundTextView;
import com.wp.commonlib.views.GlideImageView;

/**
 * Binding for layout_main. Fields follow the ids of the layout, sorted by name.
 */
public abstract class LayoutMainBinding extends ViewDataBinding {
  /**
   * circle and flFab are separate views. In the subclass, circle comes from slot 11 and flFab from
   * slot 10.
   */
  @NonNull
  public final CircleView circle;

  @NonNull
  public final HomeCircleLayout flFab;

  /**
   * The subclass maps ll1, img1 and tv1 to consecutive slots 18, 19 and 20. Each later number
   * follows the same pattern three slots higher, ending with ll4, img4 and tv4 at 27 to 29.
   */
  @NonNull
  public final GlideImageView img1;

  @NonNull
  public final GlideImageView img2;

  @NonNull
  public final GlideImageView img3;

  @NonNull
  public final GlideImageView img4;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llLineName;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final RelativeLayout rlFab;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * tvAbout and tvMessage use HomeFocusableRoundTextView. The six fields typed
   * HomeBottomFocusableRoundTextView all come from slots 30 to 35.
   */
  @NonNull
  public final HomeFocusableRoundTextView tvAbout;

  @NonNull
  public final HomeBottomFocusableRoundTextView tvAccountManager;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final HomeBottomFocusableRoundTextView tvCloseEyes;

  @NonNull
  public final HomeBottomFocusableRoundTextView tvCooperate;

  @NonNull
  public final HomeBottomFocusableRoundTextView tvGetVip;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final HomeFocusableRoundTextView tvMessage;

  @NonNull
  public final HomeBottomFocusableRoundTextView tvPurchase;

  @NonNull
  public final TextView tvRx;

  @NonNull
  public final TextView tvRxTotal;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final HomeBottomFocusableRoundTextView tvToVpnSetting;

  @NonNull
  public final TextView tvTx;

  @NonNull
  public final TextView tvTxTotal;

  /**
   * Thirty-five views arrive here, and the subclass's casts must keep exactly this order. The root
   * LinearLayout is not among them, so it is reachable only through getRoot.
   */
  protected LayoutMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleView circle, HomeCircleLayout flFab, GlideImageView img1, GlideImageView img2,
      GlideImageView img3, GlideImageView img4, ImageView imgOk, LinearLayout ll1, LinearLayout ll2,
      LinearLayout ll3, LinearLayout ll4, LinearLayout llConnect, LinearLayout llLine,
      LinearLayout llLineName, LinearLayout llRecharge, RelativeLayout rlFab, TextView tv1,
      TextView tv2, TextView tv3, TextView tv4, HomeFocusableRoundTextView tvAbout,
      HomeBottomFocusableRoundTextView tvAccountManager, TextView tvClose,
      HomeBottomFocusableRoundTextView tvCloseEyes, HomeBottomFocusableRoundTextView tvCooperate,
      HomeBottomFocusableRoundTextView tvGetVip, TextView tvLineName,
      HomeFocusableRoundTextView tvMessage, HomeBottomFocusableRoundTextView tvPurchase,
      TextView tvRx, TextView tvRxTotal, TextView tvState,
      HomeBottomFocusableRoundTextView tvToVpnSetting, TextView tvTx, TextView tvTxTotal) {
    // The subclass passes 0 as the local field count, so the binding watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.flFab = flFab;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.imgOk = imgOk;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.llConnect = llConnect;
    this.llLine = llLine;
    this.llLineName = llLineName;
    this.llRecharge = llRecharge;
    this.rlFab = rlFab;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAbout = tvAbout;
    this.tvAccountManager = tvAccountManager;
    this.tvClose = tvClose;
    this.tvCloseEyes = tvCloseEyes;
    this.tvCooperate = tvCooperate;
    this.tvGetVip = tvGetVip;
    this.tvLineName = tvLineName;
    this.tvMessage = tvMessage;
    this.tvPurchase = tvPurchase;
    this.tvRx = tvRx;
    this.tvRxTotal = tvRxTotal;
    this.tvState = tvState;
    this.tvToVpnSetting = tvToVpnSetting;
    this.tvTx = tvTx;
    this.tvTxTotal = tvTxTotal;
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root at once. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutMainBinding>inflateInternal(inflater, R.layout.layout_main, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller must place the returned
    // root.
    return ViewDataBinding.<LayoutMainBinding>inflateInternal(inflater, R.layout.layout_main, null, false, component);
  }

  public static LayoutMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be layout_main's root, because the result is cast to LayoutMainBinding.
    return (LayoutMainBinding)bind(component, view, R.layout.layout_main);
  }
}
