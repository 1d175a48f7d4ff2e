/*
 * Resolves data-binding objects for this module's layouts within the androidx data binding
 * framework. A layout resource id from MineBrIds is turned into a local case number through
 * INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder then checks the root view's tag string to choose
 * and construct the matching binding class. getLayoutId runs the other direction, from a tag
 * string to a layout id, using InnerLayoutIdLookup. convertBrIdToString maps numeric
 * binding-variable ids to names using InnerBrLookup. All tables are static and filled by static
 * initializers, so every instance shares them and they are ready before any method runs;
 * collectDependencies names the mappers of the other modules.
 */
package com.zenmenix.android.component_mine;

import lannoto.MineBrIds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.OperationItemBindingImpl;
import app.databinding2.DorbeVikProductItemBindingImpl;
import app.databinding2.MemberLevelItemBindingImpl;
import app.databinding2.MemberLevelBindingImpl;
import app.databinding2.DorbeVikRecommendBindingImpl;
import app.databinding2.OperationItemBindingImpl2;
import app.databinding2.FragmentContainerBinding;
import app.databinding2.ProductInfoBindingImpl;
import app.databinding2.SettingFragmentBindingImpl;
import app.databinding2.ProductInfoBinding2;
import app.databinding2.DorbeVikRecommendItemBindingImpl;
import app.databinding2.SettingOperationItemLayoutBinding;
import app.databinding2.TextItemLayoutBinding;
import app.databinding2.SettingOperationLayoutBinding;
import app.databinding2.TextLayoutBinding;
import app.databinding2.MineTabBindingImpl;
import app.databinding2.MineMemberBindingImpl;
import app.databinding2.DorbeVikProductBindingImpl;
import app.databinding2.DorbeVikRecommendHeaderBinding;
import app.databinding2.ProductItemBinding2;
import app.databinding2.DorbeVikRecommendItemBinding;
import app.databinding2.DorbeVikRecommendBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts; it holds no instance state, so every instance behaves the
 * same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers for the twenty layouts run from 1 to 20. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as a layout this
   * mapper does not handle, so a constant of 0 would make its layout unreachable.
   */
  private static final int LAYOUT_COMPONENTMINEINTEGRALITEM = 1;

  private static final int LAYOUT_COMPONENTMINEMEMBERLEVELITEMLAYOUT = 2;

  private static final int LAYOUT_COMPONENTMINEOPERATIONITEM = 3;

  private static final int LAYOUT_COMPONENTMINESETTINGCONTAINERLAYOUT = 4;

  private static final int LAYOUT_COMPONENTMINESETTINGLAYOUT = 5;

  private static final int LAYOUT_COMPONENTMINESETTINGOPERATIONITEMLAYOUT = 6;

  private static final int LAYOUT_COMPONENTMINESETTINGOPERATIONLAYOUT = 7;

  private static final int LAYOUT_COMPONENTMINETABFARGMENTLAYOUT = 8;

  private static final int LAYOUT_COMPONENTMINETEGONGIMAGETEXTCARDITEMLAYOUT = 9;

  private static final int LAYOUT_COMPONENTMINETEGONGIMAGETEXTCARDLAYOUT = 10;

  private static final int LAYOUT_COMPONENTMINETEGONGIMAGETEXTGRIDITEMLAYOUT = 11;

  private static final int LAYOUT_COMPONENTMINETEGONGIMAGETEXTGRIDLAYOUT = 12;

  private static final int LAYOUT_COMPONENTMINETEGONGIMAGETEXTLISTITEMLAYOUT = 13;

  private static final int LAYOUT_COMPONENTMINETEGONGIMAGETEXTLISTLAYOUT = 14;

  private static final int LAYOUT_COMPONENTMINETEGONGIMAGETEXTWEEKLYITEMLAYOUT = 15;

  private static final int LAYOUT_COMPONENTMINETEGONGIMAGETEXTWEEKLYLAYOUT = 16;

  private static final int LAYOUT_COMPONENTMINETEGONGMALLITEMLAYOUT = 17;

  private static final int LAYOUT_COMPONENTMINETEGONGMALLLAYOUT = 18;

  private static final int LAYOUT_COMPONENTMINETEGONGTEXTITEMLAYOUT = 19;

  private static final int LAYOUT_COMPONENTMINETEGONGTEXTLAYOUT = 20;

  /**
   * Maps a layout resource id to one of the case numbers above; the initial capacity of 20 matches
   * the number of entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each layout id gets one entry; if two names resolved to the same resource id, the later put
    // would overwrite the earlier one and the first layout would no longer be recognized.
    INTERNAL_LAYOUT_ID_LOOKUP.put(MineBrIds.component_mine_integral_item, LAYOUT_COMPONENTMINEINTEGRALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MineBrIds.component_mine_member_level_item_layout, LAYOUT_COMPONENTMINEMEMBERLEVELITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MineBrIds.component_mine_operation_item, LAYOUT_COMPONENTMINEOPERATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MineBrIds.component_mine_setting_container_layout, LAYOUT_COMPONENTMINESETTINGCONTAINERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MineBrIds.component_mine_setting_layout, LAYOUT_COMPONENTMINESETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MineBrIds.component_mine_setting_operation_item_layout, LAYOUT_COMPONENTMINESETTINGOPERATIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MineBrIds.component_mine_setting_operation_layout, LAYOUT_COMPONENTMINESETTINGOPERATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MineBrIds.component_mine_tab_fargment_layout, LAYOUT_COMPONENTMINETABFARGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MineBrIds.component_mine_dorbevik_image_text_card_item_layout, LAYOUT_COMPONENTMINETEGONGIMAGETEXTCARDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MineBrIds.component_mine_dorbevik_image_text_card_layout, LAYOUT_COMPONENTMINETEGONGIMAGETEXTCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MineBrIds.component_mine_dorbevik_image_text_grid_item_layout, LAYOUT_COMPONENTMINETEGONGIMAGETEXTGRIDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MineBrIds.component_mine_dorbevik_image_text_grid_layout, LAYOUT_COMPONENTMINETEGONGIMAGETEXTGRIDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MineBrIds.component_mine_dorbevik_image_text_list_item_layout, LAYOUT_COMPONENTMINETEGONGIMAGETEXTLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MineBrIds.component_mine_dorbevik_image_text_list_layout, LAYOUT_COMPONENTMINETEGONGIMAGETEXTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MineBrIds.component_mine_dorbevik_image_text_weekly_item_layout, LAYOUT_COMPONENTMINETEGONGIMAGETEXTWEEKLYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MineBrIds.component_mine_dorbevik_image_text_weekly_layout, LAYOUT_COMPONENTMINETEGONGIMAGETEXTWEEKLYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MineBrIds.component_mine_dorbevik_mall_item_layout, LAYOUT_COMPONENTMINETEGONGMALLITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MineBrIds.component_mine_dorbevik_mall_layout, LAYOUT_COMPONENTMINETEGONGMALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MineBrIds.component_mine_dorbevik_text_item_layout, LAYOUT_COMPONENTMINETEGONGTEXTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MineBrIds.component_mine_dorbevik_text_layout, LAYOUT_COMPONENTMINETEGONGTEXTLAYOUT);
  }

  /**
   * Returns the base adapters mapper and the mappers of the two library modules, so the framework
   * can also resolve layouts and variable ids defined outside this module; a new list with new
   * instances is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_core.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_depend.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view along the path layout id, then case number, then tag
   * check, then constructor. It returns null when the layout id is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, signalling that this mapper does not handle it, and throws when the
   * layout is known but the tag is missing or matches none of the strings expected for that
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id reads as 0, fails the check below and falls through to the final return
    // of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read and checked before the switch, so a missing tag fails with
      // RuntimeException for every layout known here, before any tag string is compared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the exact string expected for that layout, made of the
      // resource folder, the layout name and a trailing _0, and throws IllegalArgumentException
      // quoting the received tag on a mismatch. The comparison uses String.equals, so a tag that
      // is not a String never matches.
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTMINEINTEGRALITEM: {
          if ("layout/component_mine_integral_item_0".equals(tag)) {
            return new OperationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mine_integral_item is invalid. Received: " + tag);
        }
        // This layout has two tags: the layout-sw600dp variant constructs
        // MemberLevelItemBindingImpl and the default layout variant constructs
        // MemberLevelBindingImpl, so one layout id yields a different binding class depending on
        // which resource file was inflated.
        case  LAYOUT_COMPONENTMINEMEMBERLEVELITEMLAYOUT: {
          if ("layout-sw600dp/component_mine_member_level_item_layout_0".equals(tag)) {
            return new MemberLevelItemBindingImpl(component, view);
          }
          if ("layout/component_mine_member_level_item_layout_0".equals(tag)) {
            return new MemberLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mine_member_level_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMINEOPERATIONITEM: {
          if ("layout/component_mine_operation_item_0".equals(tag)) {
            return new OperationItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mine_operation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMINESETTINGCONTAINERLAYOUT: {
          if ("layout/component_mine_setting_container_layout_0".equals(tag)) {
            return new FragmentContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mine_setting_container_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMINESETTINGLAYOUT: {
          if ("layout/component_mine_setting_layout_0".equals(tag)) {
            return new SettingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mine_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMINESETTINGOPERATIONITEMLAYOUT: {
          if ("layout/component_mine_setting_operation_item_layout_0".equals(tag)) {
            return new SettingOperationItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mine_setting_operation_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMINESETTINGOPERATIONLAYOUT: {
          if ("layout/component_mine_setting_operation_layout_0".equals(tag)) {
            return new SettingOperationLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mine_setting_operation_layout is invalid. Received: " + tag);
        }
        // Example: with layoutId equal to MineBrIds.component_mine_tab_fargment_layout the lookup
        // gives 8. A tag of layout-sw600dp/component_mine_tab_fargment_layout_0 returns
        // MineMemberBindingImpl, layout/component_mine_tab_fargment_layout_0 returns
        // MineTabBindingImpl, and any other tag throws.
        case  LAYOUT_COMPONENTMINETABFARGMENTLAYOUT: {
          if ("layout-sw600dp/component_mine_tab_fargment_layout_0".equals(tag)) {
            return new MineMemberBindingImpl(component, view);
          }
          if ("layout/component_mine_tab_fargment_layout_0".equals(tag)) {
            return new MineTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mine_tab_fargment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMINETEGONGIMAGETEXTCARDITEMLAYOUT: {
          if ("layout/component_mine_dorbevik_image_text_card_item_layout_0".equals(tag)) {
            return new DorbeVikProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mine_dorbevik_image_text_card_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMINETEGONGIMAGETEXTCARDLAYOUT: {
          if ("layout/component_mine_dorbevik_image_text_card_layout_0".equals(tag)) {
            return new DorbeVikRecommendHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mine_dorbevik_image_text_card_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMINETEGONGIMAGETEXTGRIDITEMLAYOUT: {
          if ("layout/component_mine_dorbevik_image_text_grid_item_layout_0".equals(tag)) {
            return new ProductItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mine_dorbevik_image_text_grid_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMINETEGONGIMAGETEXTGRIDLAYOUT: {
          if ("layout/component_mine_dorbevik_image_text_grid_layout_0".equals(tag)) {
            return new DorbeVikRecommendItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mine_dorbevik_image_text_grid_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMINETEGONGIMAGETEXTLISTITEMLAYOUT: {
          if ("layout/component_mine_dorbevik_image_text_list_item_layout_0".equals(tag)) {
            return new DorbeVikProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mine_dorbevik_image_text_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMINETEGONGIMAGETEXTLISTLAYOUT: {
          if ("layout/component_mine_dorbevik_image_text_list_layout_0".equals(tag)) {
            return new DorbeVikRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mine_dorbevik_image_text_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMINETEGONGIMAGETEXTWEEKLYITEMLAYOUT: {
          if ("layout/component_mine_dorbevik_image_text_weekly_item_layout_0".equals(tag)) {
            return new ProductInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mine_dorbevik_image_text_weekly_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMINETEGONGIMAGETEXTWEEKLYLAYOUT: {
          if ("layout/component_mine_dorbevik_image_text_weekly_layout_0".equals(tag)) {
            return new DorbeVikRecommendBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mine_dorbevik_image_text_weekly_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMINETEGONGMALLITEMLAYOUT: {
          if ("layout/component_mine_dorbevik_mall_item_layout_0".equals(tag)) {
            return new ProductInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mine_dorbevik_mall_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMINETEGONGMALLLAYOUT: {
          if ("layout/component_mine_dorbevik_mall_layout_0".equals(tag)) {
            return new DorbeVikRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mine_dorbevik_mall_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMINETEGONGTEXTITEMLAYOUT: {
          if ("layout/component_mine_dorbevik_text_item_layout_0".equals(tag)) {
            return new TextItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mine_dorbevik_text_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMINETEGONGTEXTLAYOUT: {
          if ("layout/component_mine_dorbevik_text_layout_0".equals(tag)) {
            return new TextLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mine_dorbevik_text_layout is invalid. Received: " + tag);
        }
      }
    }
    // With the table as filled above, this line is reached only for an unknown layout id, because
    // every case of the switch either returns or throws.
    return null;
  }

  /**
   * Overload for layouts whose root consists of several views. A null or empty array returns null
   * at once. For a known layout, a missing tag on the first view throws RuntimeException;
   * otherwise this method returns null as well, so no layout of this mapper gets a binding through
   * this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; tags on the later views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its layout resource id. A null tag and an
   * unknown tag both give 0, so callers cannot tell them apart. The layout-sw600dp and default
   * tags of one layout return the same id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a numeric binding-variable id; for example, 7 gives
   * operationInfo. Ids outside 0 to 12 give null, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Binding-variable names by id, 13 entries with ids 0 to 12 assigned in alphabetical order of
   * name. convertBrIdToString can name only the ids present here.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "chargeInfo");
      sKeys.put(3, "data");
      sKeys.put(4, "dialog");
      sKeys.put(5, "fragment");
      sKeys.put(6, "integralInfo");
      sKeys.put(7, "operationInfo");
      sKeys.put(8, "product");
      sKeys.put(9, "recommendInfo");
      sKeys.put(10, "theme");
      sKeys.put(11, "viewModel");
      sKeys.put(12, "vm");
    }
  }

  /**
   * Tag-to-layout-id table used by getLayoutId. It holds 22 keys for 20 layouts because the member
   * level item layout and the tab fragment layout each have a default tag and a layout-sw600dp
   * tag. Its keys must stay identical to the strings compared in getDataBinder; otherwise a tag
   * accepted by one method would be unknown to the other.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/component_mine_integral_item_0", MineBrIds.component_mine_integral_item);
      sKeys.put("layout-sw600dp/component_mine_member_level_item_layout_0", MineBrIds.component_mine_member_level_item_layout);
      sKeys.put("layout/component_mine_member_level_item_layout_0", MineBrIds.component_mine_member_level_item_layout);
      sKeys.put("layout/component_mine_operation_item_0", MineBrIds.component_mine_operation_item);
      sKeys.put("layout/component_mine_setting_container_layout_0", MineBrIds.component_mine_setting_container_layout);
      sKeys.put("layout/component_mine_setting_layout_0", MineBrIds.component_mine_setting_layout);
      sKeys.put("layout/component_mine_setting_operation_item_layout_0", MineBrIds.component_mine_setting_operation_item_layout);
      sKeys.put("layout/component_mine_setting_operation_layout_0", MineBrIds.component_mine_setting_operation_layout);
      sKeys.put("layout-sw600dp/component_mine_tab_fargment_layout_0", MineBrIds.component_mine_tab_fargment_layout);
      sKeys.put("layout/component_mine_tab_fargment_layout_0", MineBrIds.component_mine_tab_fargment_layout);
      sKeys.put("layout/component_mine_dorbevik_image_text_card_item_layout_0", MineBrIds.component_mine_dorbevik_image_text_card_item_layout);
      sKeys.put("layout/component_mine_dorbevik_image_text_card_layout_0", MineBrIds.component_mine_dorbevik_image_text_card_layout);
      sKeys.put("layout/component_mine_dorbevik_image_text_grid_item_layout_0", MineBrIds.component_mine_dorbevik_image_text_grid_item_layout);
      sKeys.put("layout/component_mine_dorbevik_image_text_grid_layout_0", MineBrIds.component_mine_dorbevik_image_text_grid_layout);
      sKeys.put("layout/component_mine_dorbevik_image_text_list_item_layout_0", MineBrIds.component_mine_dorbevik_image_text_list_item_layout);
      sKeys.put("layout/component_mine_dorbevik_image_text_list_layout_0", MineBrIds.component_mine_dorbevik_image_text_list_layout);
      sKeys.put("layout/component_mine_dorbevik_image_text_weekly_item_layout_0", MineBrIds.component_mine_dorbevik_image_text_weekly_item_layout);
      sKeys.put("layout/component_mine_dorbevik_image_text_weekly_layout_0", MineBrIds.component_mine_dorbevik_image_text_weekly_layout);
      sKeys.put("layout/component_mine_dorbevik_mall_item_layout_0", MineBrIds.component_mine_dorbevik_mall_item_layout);
      sKeys.put("layout/component_mine_dorbevik_mall_layout_0", MineBrIds.component_mine_dorbevik_mall_layout);
      sKeys.put("layout/component_mine_dorbevik_text_item_layout_0", MineBrIds.component_mine_dorbevik_text_item_layout);
      sKeys.put("layout/component_mine_dorbevik_text_layout_0", MineBrIds.component_mine_dorbevik_text_layout);
    }
  }
}
