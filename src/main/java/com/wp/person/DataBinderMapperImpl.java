/*
 * Turns an app-wide layout id and an inflated root into a binding for this module's two
 * person-list layouts, and maps layout tags back to ids. INTERNAL_LAYOUT_ID_LOOKUP first narrows
 * the id to a local constant, the root's tag is then compared with the one tag that layout
 * carries, and only a match builds the Impl binding. Any id the lookup does not know gives null.
 */
package com.wp.person;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wp.person.databinding.ItemPersonBindingImpl;
import com.wp.person.databinding.ItemPersonChildBindingImpl;

import java.util.HashMap;

/**
 * Maps the binding layouts of this module. An unknown layout id gives null, so the next mapper
 * can try.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMPERSON = 1;

  private static final int LAYOUT_ITEMPERSONCHILD = 2;

  /**
   * SparseIntArray.get gives 0 for an id never put here, so the local constants start at 1 and 0
   * means the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wp.person.R.layout.item_person, LAYOUT_ITEMPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wp.person.R.layout.item_person_child, LAYOUT_ITEMPERSONCHILD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMPERSON: {
          // Only this exact tag is accepted; a view with another tag was not inflated from
          // item_person and is rejected with an exception rather than bound to the wrong fields.
          if ("layout/item_person_0".equals(tag)) {
            return new ItemPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONCHILD: {
          if ("layout/item_person_child_0".equals(tag)) {
            return new ItemPersonChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_child is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Neither layout here has a multi-root form, so this empty switch falls through to null; a
      // known id whose first view has no tag still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check: a null or unknown tag gives 0, the same "not ours" value as the
    // lookup above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Only BR id 0 has a name; any other id gives null from the SparseArray.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/item_person_0", com.wp.person.R.layout.item_person);
      sKeys.put("layout/item_person_child_0", com.wp.person.R.layout.item_person_child);
    }
  }
}
