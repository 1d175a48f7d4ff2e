/*
 * Builds the data binding objects for three layouts. getDataBinder turns a layout resource id into
 * a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag is the one
 * string that layout accepts, and then constructs the matching binding. getLayoutId goes the other
 * way, from tag to layout id, through OneClickLayoutTagMap. convertBrIdToString reads variable
 * names from OneClickBrNameMap. All tables are filled once, in static initializers, when their
 * class loads.
 */
package com.zenmenix.android.component_one_click_login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.onelogin.LayoutIds;

import binding.generated.ChannelFooterBinding;
import binding.generated.ChannelPanelBinding;
import binding.generated.LoginIconBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_CHANNELPANEL = 1;

  private static final int LAYOUT_LOGINICON = 2;

  private static final int LAYOUT_CHANNELFOOTER = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_one_click_login_custom_layout, LAYOUT_CHANNELPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_one_click_login_login_type_item_layout, LAYOUT_LOGINICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_one_click_login_notification_layout, LAYOUT_CHANNELFOOTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id that was never put above yields 0, fails the check and makes the
    // method return null without touching the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHANNELPANEL: {
          // Only the exact "_0" tag is accepted. A known layout id with any other tag throws
          // IllegalArgumentException instead of returning null.
          if ("layout/component_one_click_login_custom_layout_0".equals(tag)) {
            return new ChannelPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_one_click_login_custom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINICON: {
          if ("layout/component_one_click_login_login_type_item_layout_0".equals(tag)) {
            return new LoginIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_one_click_login_login_type_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELFOOTER: {
          if ("layout/component_one_click_login_notification_layout_0".equals(tag)) {
            return new ChannelFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_one_click_login_notification_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // No layout of this module binds merged views; only the tag is checked.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even with a tag present, this overload returns null, so merged views never get a binding
    // here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = OneClickLayoutTagMap.layoutIdsByTag.get(tag);
    // Unboxing happens only after the null test, so an unknown tag gives 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get yields null for ids with no entry, so any id outside 0 to 5 returns null.
    String tmpVal = OneClickBrNameMap.brIdNames.get(id);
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

  public static class OneClickBrNameMap {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(6);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "data");
      brIdNames.put(2, "dialog");
      brIdNames.put(3, "manager");
      brIdNames.put(4, "theme");
      brIdNames.put(5, "vm");
    }
  }

  public static class OneClickLayoutTagMap {
    /**
     * Keys are the same strings getDataBinder compares against, so a tag found here leads to the
     * case that accepts it.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(3);

    static {
      layoutIdsByTag.put("layout/component_one_click_login_custom_layout_0", LayoutIds.component_one_click_login_custom_layout);
      layoutIdsByTag.put("layout/component_one_click_login_login_type_item_layout_0", LayoutIds.component_one_click_login_login_type_item_layout);
      layoutIdsByTag.put("layout/component_one_click_login_notification_layout_0", LayoutIds.component_one_click_login_notification_layout);
    }
  }
}
