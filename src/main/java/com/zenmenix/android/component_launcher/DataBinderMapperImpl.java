/*
 * Resolves the launcher's three data-binding layouts. A layout resource id maps through
 * layoutIdLookup to a code 1 to 3; the root view's tag must match that layout's tag, and the
 * matching binding is constructed. getLayoutId maps a tag back to its id, and convertBrIdToString
 * names binding variables. Ids that are not the launcher's are left to the three mappers of
 * collectDependencies.
 */
package com.zenmenix.android.component_launcher;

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
 * Maps the launcher's layout resource ids to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes begin at 1 since layoutIdLookup.get returns 0 for a missing key.
   */
  private static final int LAYOUT_FRAGMENTGROUP = 1;

  private static final int LAYOUT_ITEMGROUP = 2;

  private static final int LAYOUT_LTCONTAINER = 3;

  public static final SparseIntArray layoutIdLookup = new SparseIntArray(3);

  static {
    // For example, LayoutIds.thirdLayout gets code 2, which needs the tag layout/item_group_0 and
    // yields GuideItemBinding; InnerLayoutIdLookup holds the same pairs reversed.
    layoutIdLookup.put(component.launcher.LayoutIds.secondLayout, LAYOUT_FRAGMENTGROUP);
    layoutIdLookup.put(component.launcher.LayoutIds.thirdLayout, LAYOUT_ITEMGROUP);
    layoutIdLookup.put(component.launcher.LayoutIds.fourthLayout, LAYOUT_LTCONTAINER);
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
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A launcher layout with an untagged or wrongly tagged view throws; it never falls through
      // to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTGROUP: {
          if ("layout/fragment_group_0".equals(tag)) {
            return new launcher.binding.GuideFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUP: {
          if ("layout/item_group_0".equals(tag)) {
            return new launcher.binding.GuideItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LTCONTAINER: {
          if ("layout/lt_container_0".equals(tag)) {
            return new launcher.binding.LoadingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lt_container is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only a missing tag throws; every other path of
      // this method ends in null.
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
    // Unknown and null tags both give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Local ids 0 to 4, with 0 as _all; like the two lookup tables, this one is public.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "drawable");
      sKeys.put(2, "fragment");
      sKeys.put(3, "position");
      sKeys.put(4, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * A new layout needs its tag here and its id in layoutIdLookup.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_group_0", component.launcher.LayoutIds.secondLayout);
      sKeys.put("layout/item_group_0", component.launcher.LayoutIds.thirdLayout);
      sKeys.put("layout/lt_container_0", component.launcher.LayoutIds.fourthLayout);
    }
  }
}
