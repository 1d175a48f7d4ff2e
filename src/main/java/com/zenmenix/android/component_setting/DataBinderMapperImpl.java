/*
 * Resolves the settings module's data-binding layouts. getLayoutId maps a tag string to a
 * SettingBindingIds layout id, and getDataBinder maps that id through brIds to a local index, then
 * picks a binding class by the view's tag. Two layouts, component_setting_layout and
 * component_setting_member_level_item_layout, each have a default tag and a "layout-sw600dp" tag,
 * and each tag builds its own binding class. All lookup tables are static and filled once.
 */
package com.zenmenix.android.component_setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding6.FragmentContainerBindingImpl;
import app.binding6.FragmentSettingBinding;
import app.binding6.MemberLevelAltBindingImpl;
import app.binding6.MemberLevelBindingImpl;
import app.binding6.OptionsFragmentBinding;
import app.binding6.SettingFragmentBinding;
import app.binding6.ShareSettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.setting.SettingBindingIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding index used in getDataBinder.
  public static final SparseIntArray brIds = new SparseIntArray(5);
  static {
    brIds.put(SettingBindingIds.component_setting_container_layout, 1);
    brIds.put(SettingBindingIds.component_setting_layout, 2);
    brIds.put(SettingBindingIds.component_setting_member_level_item_layout, 3);
    brIds.put(SettingBindingIds.component_setting_options_layout, 4);
    brIds.put(SettingBindingIds.component_setting_options_share_setting_layout, 5);
  }

  /**
   * Returns a new list of three other modules' mappers on each call, for layouts this mapper does
   * not resolve.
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
   * Example: SettingBindingIds.component_setting_layout gives index 2. A view tagged
   * "layout-sw600dp/component_setting_layout_0" yields FragmentSettingBinding, one tagged
   * "layout/component_setting_layout_0" yields SettingFragmentBinding, and any other tag throws
   * IllegalArgumentException. Unknown ids return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = brIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // For a known layout, an untagged view fails here rather than returning null.
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  1: {
            if("layout/component_setting_container_layout_0".equals(tag)) {
              return new FragmentContainerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for component_setting_container_layout is invalid. Received: " + tag);
          }
          // Two tags share this layout id, so the tag alone decides the binding class. The two
          // checks are mutually exclusive, so their order does not change the result.
          case  2: {
            if("layout-sw600dp/component_setting_layout_0".equals(tag)) {
              return new FragmentSettingBinding(component, view);
            }
            if("layout/component_setting_layout_0".equals(tag)) {
              return new SettingFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for component_setting_layout is invalid. Received: " + tag);
          }
          // Same two-tag pattern as case 2, with the default tag checked first. Each tag must also
          // have its own key in SettingLayoutIdMap for getLayoutId to find it.
          case  3: {
            if("layout/component_setting_member_level_item_layout_0".equals(tag)) {
              return new MemberLevelBindingImpl(component, view);
            }
            if("layout-sw600dp/component_setting_member_level_item_layout_0".equals(tag)) {
              return new MemberLevelAltBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for component_setting_member_level_item_layout is invalid. Received: " + tag);
          }
          case  4: {
            if("layout/component_setting_options_layout_0".equals(tag)) {
              return new OptionsFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for component_setting_options_layout is invalid. Received: " + tag);
          }
          case  5: {
            if("layout/component_setting_options_share_setting_layout_0".equals(tag)) {
              return new ShareSettingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for component_setting_options_share_setting_layout is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only when layoutId is not in brIds.
    return null;
  }

  /**
   * Returns null on every path; for a known layout it first throws if the first view has no tag.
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
   * Both tags of a two-variant layout return the same id, so the variant is told apart only later,
   * by getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = SettingLayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Null for any index outside 0 to 6.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = SettingBrNames.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Seven keys for five layouts, because two layouts each have a default tag and a
   * "layout-sw600dp" tag.
   */
  public static class SettingLayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(7);

    static {
      layoutIds.put("layout/component_setting_container_layout_0", SettingBindingIds.component_setting_container_layout);
      layoutIds.put("layout-sw600dp/component_setting_layout_0", SettingBindingIds.component_setting_layout);
      layoutIds.put("layout/component_setting_layout_0", SettingBindingIds.component_setting_layout);
      layoutIds.put("layout/component_setting_member_level_item_layout_0", SettingBindingIds.component_setting_member_level_item_layout);
      layoutIds.put("layout-sw600dp/component_setting_member_level_item_layout_0", SettingBindingIds.component_setting_member_level_item_layout);
      layoutIds.put("layout/component_setting_options_layout_0", SettingBindingIds.component_setting_options_layout);
      layoutIds.put("layout/component_setting_options_share_setting_layout_0", SettingBindingIds.component_setting_options_share_setting_layout);
    }
  }

  /**
   * Seven variable names, indexes 0 to 6, read only by convertBrIdToString.
   */
  public static class SettingBrNames {
    public static final SparseArray<String> brNames = new SparseArray<>(7);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "chargeInfo");
      brNames.put(2, "data");
      brNames.put(3, "dialog");
      brNames.put(4, "fragment");
      brNames.put(5, "theme");
      brNames.put(6, "vm");
    }
  }
}
