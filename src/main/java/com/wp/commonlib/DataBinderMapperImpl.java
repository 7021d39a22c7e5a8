/*
 * Resolves this module's five binding layouts: the layout resource id is mapped to a local index,
 * the root view's tag is checked against that layout's expected tag, and the matching BindingImpl
 * is built. getLayoutId does the reverse lookup from tag to resource id, and convertBrIdToString
 * names binding variable ids.
 */
package com.wp.commonlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wp.commonlib.databinding.DialogChooseApiBindingImpl;
import com.wp.commonlib.databinding.DialogChooseCloud2BindingImpl;
import com.wp.commonlib.databinding.ItemChooseApiBindingImpl;
import com.wp.commonlib.databinding.ItemChooseCloud2BindingImpl;
import com.wp.commonlib.databinding.ItemChooseNetEnvBindingImpl;

import java.util.HashMap;

/**
 * Maps the binding layouts of this module. An unknown layout id gives null, so the next mapper
 * can try.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these.
   */
  private static final int LAYOUT_DIALOGCHOOSEAPI = 1;

  private static final int LAYOUT_DIALOGCHOOSECLOUD2 = 2;

  private static final int LAYOUT_ITEMCHOOSEAPI = 3;

  private static final int LAYOUT_ITEMCHOOSECLOUD2 = 4;

  private static final int LAYOUT_ITEMCHOOSENETENV = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wp.commonlib.R.layout.dialog_choose_api, LAYOUT_DIALOGCHOOSEAPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wp.commonlib.R.layout.dialog_choose_cloud_2, LAYOUT_DIALOGCHOOSECLOUD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wp.commonlib.R.layout.item_choose_api, LAYOUT_ITEMCHOOSEAPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wp.commonlib.R.layout.item_choose_cloud2, LAYOUT_ITEMCHOOSECLOUD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wp.commonlib.R.layout.item_choose_net_env, LAYOUT_ITEMCHOOSENETENV);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_choose_api maps to 3 and reaches the item_choose_api case, while
    // a resource id from another module gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout is matched by the tag on its root view; with no tag the view cannot be
      // checked, so this throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCHOOSEAPI: {
          // A tag other than this layout's exact string throws IllegalArgumentException with the
          // received tag, even when the layout id is known.
          if ("layout/dialog_choose_api_0".equals(tag)) {
            return new DialogChooseApiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_api is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSECLOUD2: {
          if ("layout/dialog_choose_cloud_2_0".equals(tag)) {
            return new DialogChooseCloud2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_cloud_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEAPI: {
          if ("layout/item_choose_api_0".equals(tag)) {
            return new ItemChooseApiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_api is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSECLOUD2: {
          if ("layout/item_choose_cloud2_0".equals(tag)) {
            return new ItemChooseCloud2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_cloud2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSENETENV: {
          if ("layout/item_choose_net_env_0".equals(tag)) {
            return new ItemChooseNetEnvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_net_env is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root whose tag could be checked, so null is returned at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a known layout requires it.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no cases, because none of the five layouts is bound through the array form, so a
      // known id still ends at null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same no-match value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The reverse of the first lookup: "layout/item_choose_api_0" gives R.layout.item_choose_api,
    // which getDataBinder then maps to index 3.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unknown id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The holder classes fill their tables on first use, when these methods first reach them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // BR id 0 is named "_all"; it is the only variable id registered here.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/dialog_choose_api_0", com.wp.commonlib.R.layout.dialog_choose_api);
      sKeys.put("layout/dialog_choose_cloud_2_0", com.wp.commonlib.R.layout.dialog_choose_cloud_2);
      sKeys.put("layout/item_choose_api_0", com.wp.commonlib.R.layout.item_choose_api);
      sKeys.put("layout/item_choose_cloud2_0", com.wp.commonlib.R.layout.item_choose_cloud2);
      sKeys.put("layout/item_choose_net_env_0", com.wp.commonlib.R.layout.item_choose_net_env);
    }
  }
}
