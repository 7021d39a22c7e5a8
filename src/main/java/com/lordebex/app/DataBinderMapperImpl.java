/*
 * Maps Android layout resource ids and root-view tags to the binding classes for this module's 22
 * layouts. getDataBinder first converts a layout id through INTERNAL_LAYOUT_ID_LOOKUP into a small
 * local number. It then checks the view's tag against the expected "layout/<name>_0" string and
 * constructs the matching binding. getLayoutId does the reverse trip from tag string to layout id
 * through InnerLayoutIdLookup, and convertBrIdToString turns binding variable ids into names
 * through InnerBrLookup. Ids that are not listed here give null or 0, so the caller can try the
 * mappers returned by collectDependencies.
 */
package com.lordebex.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordebex.app.databinding.ActivityAboutBindingImpl;
import com.lordebex.app.databinding.ActivityAppBindingImpl;
import com.lordebex.app.databinding.ActivityApplicationBindingImpl;
import com.lordebex.app.databinding.ActivityChooseDateBindingImpl;
import com.lordebex.app.databinding.ActivityForgetPassBindingImpl;
import com.lordebex.app.databinding.ActivityLineBindingImpl;
import com.lordebex.app.databinding.ActivityLoginBindingImpl;
import com.lordebex.app.databinding.ActivityMsgBindingImpl;
import com.lordebex.app.databinding.ActivityProxyAppBindingImpl;
import com.lordebex.app.databinding.ActivityRegiestSuccessBindingImpl;
import com.lordebex.app.databinding.ActivityRegiesterBindingImpl;
import com.lordebex.app.databinding.ActivityWebviewBindingImpl;
import com.lordebex.app.databinding.DialogGoToVpnHintBindingImpl;
import com.lordebex.app.databinding.DialogMainBindingImpl;
import com.lordebex.app.databinding.DialogOtherLoginBindingImpl;
import com.lordebex.app.databinding.DialogPrivacyBindingImpl;
import com.lordebex.app.databinding.ItemAppsBindingImpl;
import com.lordebex.app.databinding.ItemAppsChildBindingImpl;
import com.lordebex.app.databinding.ItemInstallAppBindingImpl;
import com.lordebex.app.databinding.ItemLineBindingImpl;
import com.lordebex.app.databinding.ItemMsgBindingImpl;
import com.lordebex.app.databinding.LayoutMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables are static and are filled once in static initializers, so instances carry no
 * state of their own and can be created freely.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 22 in the order the layouts are registered below, which is why
   * REGIESTSUCCESS is 10 and REGIESTER is 11. None may be 0, because 0 is what the lookup returns
   * for an unknown layout id.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYAPP = 2;

  private static final int LAYOUT_ACTIVITYAPPLICATION = 3;

  private static final int LAYOUT_ACTIVITYCHOOSEDATE = 4;

  private static final int LAYOUT_ACTIVITYFORGETPASS = 5;

  private static final int LAYOUT_ACTIVITYLINE = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMSG = 8;

  private static final int LAYOUT_ACTIVITYPROXYAPP = 9;

  private static final int LAYOUT_ACTIVITYREGIESTER = 11;

  private static final int LAYOUT_ACTIVITYREGIESTSUCCESS = 10;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 12;

  private static final int LAYOUT_DIALOGGOTOVPNHINT = 13;

  private static final int LAYOUT_DIALOGMAIN = 14;

  private static final int LAYOUT_DIALOGOTHERLOGIN = 15;

  private static final int LAYOUT_DIALOGPRIVACY = 16;

  private static final int LAYOUT_ITEMAPPS = 17;

  private static final int LAYOUT_ITEMAPPSCHILD = 18;

  private static final int LAYOUT_ITEMINSTALLAPP = 19;

  private static final int LAYOUT_ITEMLINE = 20;

  private static final int LAYOUT_ITEMMSG = 21;

  private static final int LAYOUT_LAYOUTMAIN = 22;

  /**
   * Keys are R.layout ids and values are the local numbers above; the capacity of 22 matches the
   * number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each layout must appear here, in InnerLayoutIdLookup and as a case in getDataBinder; a
    // layout added to only some of them cannot be bound or looked up consistently.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app, LAYOUT_ACTIVITYAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_application, LAYOUT_ACTIVITYAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_date, LAYOUT_ACTIVITYCHOOSEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pass, LAYOUT_ACTIVITYFORGETPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line, LAYOUT_ACTIVITYLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg, LAYOUT_ACTIVITYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_proxy_app, LAYOUT_ACTIVITYPROXYAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_regiest_success, LAYOUT_ACTIVITYREGIESTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_regiester, LAYOUT_ACTIVITYREGIESTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_go_to_vpn_hint, LAYOUT_DIALOGGOTOVPNHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_main, LAYOUT_DIALOGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_other_login, LAYOUT_DIALOGOTHERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apps, LAYOUT_ITEMAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apps_child, LAYOUT_ITEMAPPSCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_install_app, LAYOUT_ITEMINSTALLAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_line, LAYOUT_ITEMLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg, LAYOUT_ITEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main, LAYOUT_LAYOUTMAIN);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.item_msg maps to 21, the tag
   * "layout/item_msg_0" matches, and an ItemMsgBindingImpl is returned. Any other tag for that
   * layout throws IllegalArgumentException, which names the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so the check below filters out layouts that
    // are not listed in this class.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed here, so views of other
      // layouts are not required to carry a tag for this method.
      final Object tag = view.getTag();
      // A missing tag throws a plain RuntimeException before any per-layout check, unlike a wrong
      // tag, which throws IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case puts the string literal on the left of equals, so the comparison works whatever
      // type the tag object has. Only the _0 variant of each name is accepted.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPP: {
          if ("layout/activity_app_0".equals(tag)) {
            return new ActivityAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLICATION: {
          if ("layout/activity_application_0".equals(tag)) {
            return new ActivityApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_application is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEDATE: {
          if ("layout/activity_choose_date_0".equals(tag)) {
            return new ActivityChooseDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASS: {
          if ("layout/activity_forget_pass_0".equals(tag)) {
            return new ActivityForgetPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINE: {
          if ("layout/activity_line_0".equals(tag)) {
            return new ActivityLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSG: {
          if ("layout/activity_msg_0".equals(tag)) {
            return new ActivityMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROXYAPP: {
          if ("layout/activity_proxy_app_0".equals(tag)) {
            return new ActivityProxyAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_proxy_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGIESTSUCCESS: {
          if ("layout/activity_regiest_success_0".equals(tag)) {
            return new ActivityRegiestSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_regiest_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGIESTER: {
          if ("layout/activity_regiester_0".equals(tag)) {
            return new ActivityRegiesterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_regiester is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOTOVPNHINT: {
          if ("layout/dialog_go_to_vpn_hint_0".equals(tag)) {
            return new DialogGoToVpnHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_go_to_vpn_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAIN: {
          if ("layout/dialog_main_0".equals(tag)) {
            return new DialogMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOTHERLOGIN: {
          if ("layout/dialog_other_login_0".equals(tag)) {
            return new DialogOtherLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_other_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPS: {
          if ("layout/item_apps_0".equals(tag)) {
            return new ItemAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPSCHILD: {
          if ("layout/item_apps_child_0".equals(tag)) {
            return new ItemAppsChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_apps_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSTALLAPP: {
          if ("layout/item_install_app_0".equals(tag)) {
            return new ItemInstallAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_install_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINE: {
          if ("layout/item_line_0".equals(tag)) {
            return new ItemLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSG: {
          if ("layout/item_msg_0".equals(tag)) {
            return new ItemMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAIN: {
          if ("layout/layout_main_0".equals(tag)) {
            return new LayoutMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every listed id
    // has a case that either returns a binding or throws.
    return null;
  }

  /**
   * Variant for layouts whose root is several views; the tag is taken from the first element only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check every listed layout id also ends in null
      // here; an untagged first view still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup for when only a view tag is known. "layout/activity_login_0" yields
   * R.layout.activity_login, while null or any unlisted tag yields 0, the same "not found" value
   * the int lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, so the result stays boxed until the null check
    // on the next line guards the unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name: 0 gives "_all", 1 gives "isLoadComplete", and any
   * other id gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding one mapper instance from each of five other packages,
   * so ids this class answers with null or 0 can be tried against them. The capacity of 5 equals
   * the number of mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new  androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.pridavio.baserecyclerview.DataBinderMapperImpl());
    result.add(new com.wp.commonlib.DataBinderMapperImpl());
    result.add(new com.wp.person.DataBinderMapperImpl());
    return result;
  }

  /**
   * A static nested holder class is initialised on its first use, so each table is filled the
   * first time the method that reads it runs, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isLoadComplete");
    }
  }

  /**
   * Keys are the same tag strings checked in getDataBinder, and values are the R.layout ids used
   * as keys in INTERNAL_LAYOUT_ID_LOOKUP, so the two tables must list the same 22 layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/activity_about_0", com.lordebex.app.R.layout.activity_about);
      sKeys.put("layout/activity_app_0", com.lordebex.app.R.layout.activity_app);
      sKeys.put("layout/activity_application_0", com.lordebex.app.R.layout.activity_application);
      sKeys.put("layout/activity_choose_date_0", com.lordebex.app.R.layout.activity_choose_date);
      sKeys.put("layout/activity_forget_pass_0", com.lordebex.app.R.layout.activity_forget_pass);
      sKeys.put("layout/activity_line_0", com.lordebex.app.R.layout.activity_line);
      sKeys.put("layout/activity_login_0", com.lordebex.app.R.layout.activity_login);
      sKeys.put("layout/activity_msg_0", com.lordebex.app.R.layout.activity_msg);
      sKeys.put("layout/activity_proxy_app_0", com.lordebex.app.R.layout.activity_proxy_app);
      sKeys.put("layout/activity_regiest_success_0", com.lordebex.app.R.layout.activity_regiest_success);
      sKeys.put("layout/activity_regiester_0", com.lordebex.app.R.layout.activity_regiester);
      sKeys.put("layout/activity_webview_0", com.lordebex.app.R.layout.activity_webview);
      sKeys.put("layout/dialog_go_to_vpn_hint_0", com.lordebex.app.R.layout.dialog_go_to_vpn_hint);
      sKeys.put("layout/dialog_main_0", com.lordebex.app.R.layout.dialog_main);
      sKeys.put("layout/dialog_other_login_0", com.lordebex.app.R.layout.dialog_other_login);
      sKeys.put("layout/dialog_privacy_0", com.lordebex.app.R.layout.dialog_privacy);
      sKeys.put("layout/item_apps_0", com.lordebex.app.R.layout.item_apps);
      sKeys.put("layout/item_apps_child_0", com.lordebex.app.R.layout.item_apps_child);
      sKeys.put("layout/item_install_app_0", com.lordebex.app.R.layout.item_install_app);
      sKeys.put("layout/item_line_0", com.lordebex.app.R.layout.item_line);
      sKeys.put("layout/item_msg_0", com.lordebex.app.R.layout.item_msg);
      sKeys.put("layout/layout_main_0", com.lordebex.app.R.layout.layout_main);
    }
  }
}
