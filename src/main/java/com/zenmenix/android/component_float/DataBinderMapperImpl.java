/*
 * Serves the same data binding lookups for the float window module, covering its two layouts. A
 * layout resource id passes through INTERNAL_LAYOUT_ID_LOOKUP to a local constant of 1 or 2. The
 * root view's tag is then matched before a binding is built, and getLayoutId does the reverse
 * lookup from tag to id. The module's three binding variable names sit in InnerBrLookup, and three
 * other modules' mappers are returned as dependencies.
 */
package com.zenmenix.android.component_float;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMPONENTFLOATBARWINDOWLAYOUT = 1;

  private static final int LAYOUT_COMPONENTFLOATWINDOWLAYOUT = 2;

  /**
   * Absent keys read back as 0, so the local constants begin at 1 and 0 means "not a layout of
   * this module".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(floatwindow.FloatBr.barWindowLayoutId, LAYOUT_COMPONENTFLOATBARWINDOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(floatwindow.FloatBr.windowLayoutId, LAYOUT_COMPONENTFLOATWINDOWLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not registered above gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is required because it is compared with the expected variant string below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTFLOATBARWINDOWLAYOUT: {
          // A matching id with a different tag throws IllegalArgumentException instead of
          // returning null.
          if ("layout/component_float_bar_window_layout_0".equals(tag)) {
            return new databinding2.FloatProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_float_bar_window_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFLOATWINDOWLAYOUT: {
          if ("layout/component_float_window_layout_0".equals(tag)) {
            return new databinding2.FloatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_float_window_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below against a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and every path of this method returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag not in the table returns null here, and the ternary converts that to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0, 1 or 2 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_core.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_depend.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "dialog");
      sKeys.put(2, "theme");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * These tag strings and ids must stay in step with getDataBinder and INTERNAL_LAYOUT_ID_LOOKUP
     * so that tag-to-id and id-to-binding lookups agree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/component_float_bar_window_layout_0", floatwindow.FloatBr.barWindowLayoutId);
      sKeys.put("layout/component_float_window_layout_0", floatwindow.FloatBr.windowLayoutId);
    }
  }
}
