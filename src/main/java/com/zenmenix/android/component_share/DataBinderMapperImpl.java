/*
 * Resolves the share module's two data-binding layouts, a dialog layout and its item layout.
 * getLayoutId maps a tag to a ComponentShareIds id, and getDataBinder maps that id through brIds
 * to index 1 or 2 and builds the binding whose tag matches. convertBrIdToString names variable
 * indexes 0 to 4. The tables are static and filled once, and unknown ids and tags give null or 0.
 */
package com.zenmenix.android.component_share;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import share.databinding.BottomSheetShareBinding;
import share.databinding.SharePlatformItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.share.ComponentShareIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding index used in getDataBinder.
  public static final SparseIntArray brIds = new SparseIntArray(2);
  static {
    brIds.put(ComponentShareIds.component_share_dialog_layout, 1);
    brIds.put(ComponentShareIds.component_share_dialog_layout_item, 2);
  }

  /**
   * Builds a new three-element list on each call, naming the mappers of other modules.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_core.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_depend.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: ComponentShareIds.component_share_dialog_layout_item gives index 2, and a view tagged
   * "layout/component_share_dialog_layout_item_0" yields a new SharePlatformItemBindingImpl. The
   * same id with any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = brIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown only for ids in brIds; an unknown id with an untagged view still returns null.
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  1: {
            if("layout/component_share_dialog_layout_0".equals(tag)) {
              return new BottomSheetShareBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for component_share_dialog_layout is invalid. Received: " + tag);
          }
          case  2: {
            if("layout/component_share_dialog_layout_item_0".equals(tag)) {
              return new SharePlatformItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for component_share_dialog_layout_item is invalid. Received: " + tag);
          }
        }
      }
    }
    // Only ids missing from brIds reach this line.
    return null;
  }

  /**
   * Always returns null; a known id with an untagged first view throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(brIds.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Null or unknown tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ShareLayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for indexes outside 0 to 4.
    String tmpVal = ShareBrNames.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Keys must match the tag literals in getDataBinder exactly.
   */
  public static class ShareLayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(2);

    static {
      layoutIds.put("layout/component_share_dialog_layout_0", ComponentShareIds.component_share_dialog_layout);
      layoutIds.put("layout/component_share_dialog_layout_item_0", ComponentShareIds.component_share_dialog_layout_item);
    }
  }

  public static class ShareBrNames {
    public static final SparseArray<String> brNames = new SparseArray<>(5);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "data");
      brNames.put(2, "dialog");
      brNames.put(3, "theme");
      brNames.put(4, "vm");
    }
  }
}
