/*
 * Resolves the main module's three data-binding layouts. A layout id from main.R.layout maps
 * through layoutIdLookup to a code 1 to 3; the root view's tag must then equal that layout's tag,
 * and the matching binding class is built. getLayoutId reverses the mapping from tag to id, and
 * convertBrIdToString names binding variables. Other layouts are left to the mappers in
 * collectDependencies.
 */
package com.zenmenix.android.component_main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the main page's layout resource ids to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because layoutIdLookup.get returns 0 for ids it does not hold, which
   * getDataBinder treats as not found.
   */
  private static final int LAYOUT_COMPONENTMAINCONTAINERLAYOUT = 1;

  private static final int LAYOUT_COMPONENTMAINGOOGLELAYOUT = 2;

  private static final int LAYOUT_COMPONENTMAINPROMOTIONHINTSLAYOUT = 3;

  public static final SparseIntArray layoutIdLookup = new SparseIntArray(3);

  static {
    // Example: component_main_google_layout gets code 2, which accepts only the tag
    // layout/component_main_google_layout_0 and builds MainActivityBindingImpl. The reverse pairs
    // live in InnerLayoutIdLookup and must be kept in step.
    layoutIdLookup.put(main.R.layout.component_main_container_layout, LAYOUT_COMPONENTMAINCONTAINERLAYOUT);
    layoutIdLookup.put(main.R.layout.component_main_google_layout, LAYOUT_COMPONENTMAINGOOGLELAYOUT);
    layoutIdLookup.put(main.R.layout.component_main_promotion_hints_layout, LAYOUT_COMPONENTMAINPROMOTIONHINTSLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The three mappers are base adapters, lib_core and lib_depend.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_core.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_depend.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id outside the three layouts skips the switch and returns null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag, or with another tag, throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTMAINCONTAINERLAYOUT: {
          if ("layout/component_main_container_layout_0".equals(tag)) {
            return new app.main.databinding.MainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_main_container_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMAINGOOGLELAYOUT: {
          if ("layout/component_main_google_layout_0".equals(tag)) {
            return new app.main.databinding.MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_main_google_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMAINPROMOTIONHINTSLAYOUT: {
          if ("layout/component_main_promotion_hints_layout_0".equals(tag)) {
            return new app.main.databinding.PromotionHintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_main_promotion_hints_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is checked and only a missing tag throws; the method returns null on
      // every other path.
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
    // A tag not in the table gives 0, as a null tag does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An unlisted id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Variable names of this module's layouts by local id, 0 to 3; 0 is _all.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "hintsBean");
      sKeys.put(3, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Tag to resource id, the reverse of layoutIdLookup.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/component_main_container_layout_0", main.R.layout.component_main_container_layout);
      sKeys.put("layout/component_main_google_layout_0", main.R.layout.component_main_google_layout);
      sKeys.put("layout/component_main_promotion_hints_layout_0", main.R.layout.component_main_promotion_hints_layout);
    }
  }
}
