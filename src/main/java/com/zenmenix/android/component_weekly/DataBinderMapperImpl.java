/*
 * Turns an inflated view of one of eighteen weekly layouts into its generated binding.
 * getDataBinder first translates the resource layout id into a local number through
 * layoutIdLookup, then checks the root view's tag before it constructs a binding class.
 * getLayoutId works the other way, from a tag string back to the layout id, and
 * convertBrIdToString names the seven bindable variable ids. collectDependencies lists two further
 * mappers, so their layouts and variables are looked up alongside these. All lookup tables are
 * filled in static initializers when the class loads.
 */
package com.zenmenix.android.component_weekly;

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
 * Hands the binding class of each of this component's data-binding layouts to DataBindingUtil.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get answers 0 for a key it does not hold.
   * getDataBinder reads 0 as "not one of this module's layouts", so no layout may be given the
   * number 0.
   */
  private static final int LAYOUT_WEEKLYFRAGMENT = 1;

  private static final int LAYOUT_WEEKLYFRAGMENTWARMPROMPTDIALOG = 2;

  private static final int LAYOUT_MENU = 3;

  private static final int LAYOUT_IMAGEVIEW = 4;

  private static final int LAYOUT_TEXTVIEW = 5;

  private static final int LAYOUT_WEEKLYDETAILINDEX = 6;

  private static final int LAYOUT_WEEKLYDETAILBASE = 7;

  private static final int LAYOUT_WEEKLYDOWNLOADDIALOG = 8;

  private static final int LAYOUT_FRAGMENTWEEKLYCOVER = 9;

  private static final int LAYOUT_FRAGMENTWEEKLYSHELF = 10;

  private static final int LAYOUT_ITEMWEEKLYSHELF = 11;

  private static final int LAYOUT_WEEKLYTOPBAR = 12;

  private static final int LAYOUT_POPUPYEARLIST = 13;

  private static final int LAYOUT_WEEKLYDETAIL = 14;

  private static final int LAYOUT_WEEKLYDETAILCOVER = 15;

  private static final int LAYOUT_WEEKLYDETAILINDEXFRAGMENT = 16;

  private static final int LAYOUT_WEEKLYACTIVITYCONTAINER = 17;

  private static final int LAYOUT_WEEKLYACTIVITYWEEKLYDETAIL = 18;

  /**
   * Keyed by the resource id from weekly.R.layout and valued by the local numbers above; the
   * capacity of 18 matches the eighteen entries put below.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(18);

  static {
    // Each constant needs exactly one entry here. A layout that has a case in getDataBinder but no
    // line here still falls through to null, because the lookup answers 0 for it.
    layoutIdLookup.put(weekly.R.layout.weekly_fragment, LAYOUT_WEEKLYFRAGMENT);
    layoutIdLookup.put(weekly.R.layout.weekly_fragment_warm_prompt_dialog, LAYOUT_WEEKLYFRAGMENTWARMPROMPTDIALOG);
    layoutIdLookup.put(weekly.R.layout.menu, LAYOUT_MENU);
    layoutIdLookup.put(weekly.R.layout.image_view, LAYOUT_IMAGEVIEW);
    layoutIdLookup.put(weekly.R.layout.text_view, LAYOUT_TEXTVIEW);
    layoutIdLookup.put(weekly.R.layout.weekly_detail_index, LAYOUT_WEEKLYDETAILINDEX);
    layoutIdLookup.put(weekly.R.layout.weekly_detail_base, LAYOUT_WEEKLYDETAILBASE);
    layoutIdLookup.put(weekly.R.layout.weekly_download_dialog, LAYOUT_WEEKLYDOWNLOADDIALOG);
    layoutIdLookup.put(weekly.R.layout.fragment_weekly_cover, LAYOUT_FRAGMENTWEEKLYCOVER);
    layoutIdLookup.put(weekly.R.layout.fragment_weekly_shelf, LAYOUT_FRAGMENTWEEKLYSHELF);
    layoutIdLookup.put(weekly.R.layout.item_weekly_shelf, LAYOUT_ITEMWEEKLYSHELF);
    layoutIdLookup.put(weekly.R.layout.weekly_top_bar, LAYOUT_WEEKLYTOPBAR);
    layoutIdLookup.put(weekly.R.layout.popup_year_list, LAYOUT_POPUPYEARLIST);
    layoutIdLookup.put(weekly.R.layout.weekly_detail, LAYOUT_WEEKLYDETAIL);
    layoutIdLookup.put(weekly.R.layout.weekly_detail_cover, LAYOUT_WEEKLYDETAILCOVER);
    layoutIdLookup.put(weekly.R.layout.weekly_detail_index_fragment, LAYOUT_WEEKLYDETAILINDEXFRAGMENT);
    layoutIdLookup.put(weekly.R.layout.weekly_activity_container, LAYOUT_WEEKLYACTIVITYCONTAINER);
    layoutIdLookup.put(weekly.R.layout.weekly_activity_weekly_detail, LAYOUT_WEEKLYACTIVITYWEEKLYDETAIL);
  }

  /**
   * The data-binding runtime consults these two mappers as well, so layouts and variable ids of
   * the base adapters and of lib_core resolve through the same chain as this module's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that is not in the table, get returns 0, so the tag check is skipped and the
    // method returns null, leaving the layout to another mapper.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only a root view that carries a tag can be matched. A missing tag throws a
      // RuntimeException instead of returning null, so a known layout id paired with an untagged
      // view fails loudly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag "layout/<name>_0" of its own layout. Example: a view from
      // weekly_detail has local number 14, so its tag must equal "layout/weekly_detail_0", and
      // then WeeklyDetailBindingImpl is built; every other tag throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_WEEKLYFRAGMENT: {
          if ("layout/weekly_fragment_0".equals(tag)) {
            return new weekly.databinding.WeeklyBindingImpl(component, view);
          }
          // The message carries the received tag, so a view from a different layout, or a tag
          // ending in another suffix such as "_1", shows up in the exception.
          throw new IllegalArgumentException("The tag for weekly_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WEEKLYFRAGMENTWARMPROMPTDIALOG: {
          if ("layout/weekly_fragment_warm_prompt_dialog_0".equals(tag)) {
            return new weekly.databinding.WeeklyFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for weekly_fragment_warm_prompt_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MENU: {
          if ("layout/menu_0".equals(tag)) {
            return new weekly.databinding.TopRightMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEVIEW: {
          if ("layout/image_view_0".equals(tag)) {
            return new weekly.databinding.ImageBackgroundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTVIEW: {
          if ("layout/text_view_0".equals(tag)) {
            return new weekly.databinding.TextBackgroundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WEEKLYDETAILINDEX: {
          if ("layout/weekly_detail_index_0".equals(tag)) {
            return new weekly.databinding.WeeklyDetailItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for weekly_detail_index is invalid. Received: " + tag);
        }
        case  LAYOUT_WEEKLYDETAILBASE: {
          if ("layout/weekly_detail_base_0".equals(tag)) {
            return new weekly.databinding.WeeklyDetailBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weekly_detail_base is invalid. Received: " + tag);
        }
        case  LAYOUT_WEEKLYDOWNLOADDIALOG: {
          if ("layout/weekly_download_dialog_0".equals(tag)) {
            return new weekly.databinding.WeeklyDetailHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for weekly_download_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEEKLYCOVER: {
          if ("layout/fragment_weekly_cover_0".equals(tag)) {
            return new weekly.databinding.WeeklyCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weekly_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEEKLYSHELF: {
          if ("layout/fragment_weekly_shelf_0".equals(tag)) {
            return new weekly.databinding.WeeklyShelfBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weekly_shelf is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEEKLYSHELF: {
          if ("layout/item_weekly_shelf_0".equals(tag)) {
            return new weekly.databinding.TopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weekly_shelf is invalid. Received: " + tag);
        }
        case  LAYOUT_WEEKLYTOPBAR: {
          if ("layout/weekly_top_bar_0".equals(tag)) {
            return new weekly.databinding.TopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weekly_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPYEARLIST: {
          if ("layout/popup_year_list_0".equals(tag)) {
            return new weekly.databinding.WeeklyIndexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_year_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WEEKLYDETAIL: {
          if ("layout/weekly_detail_0".equals(tag)) {
            return new weekly.databinding.WeeklyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weekly_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_WEEKLYDETAILCOVER: {
          if ("layout/weekly_detail_cover_0".equals(tag)) {
            return new weekly.databinding.WeeklyDetailCoverBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for weekly_detail_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_WEEKLYDETAILINDEXFRAGMENT: {
          if ("layout/weekly_detail_index_fragment_0".equals(tag)) {
            return new weekly.databinding.WeeklyDetailIndexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for weekly_detail_index_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WEEKLYACTIVITYCONTAINER: {
          if ("layout/weekly_activity_container_0".equals(tag)) {
            return new weekly.databinding.FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weekly_activity_container is invalid. Received: " + tag);
        }
        case  LAYOUT_WEEKLYACTIVITYWEEKLYDETAIL: {
          if ("layout/weekly_activity_weekly_detail_0".equals(tag)) {
            return new weekly.databinding.ContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weekly_activity_weekly_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIdLookup does not hold the id, because each of the 18 local numbers
    // has a case that either returns a binding or throws.
    return null;
  }

  /**
   * The form for layouts with several root views returns null for every id in this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, which is never a resource id. For example,
    // "layout/menu_0" gives weekly.R.layout.menu, while "layout/menu_1" gives 0.
    if (tag == null) {
      return 0;
    }
    // The HashMap answers null for a missing key, and unboxing that null would throw, hence the
    // explicit check before returning.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR ids 0 to 6 map to variable names; for an id outside that range, SparseArray.get returns
    // null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Names of the bindable variables by BR id, with 0 as "_all", the id that stands for every
   * variable at once.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "article");
      sKeys.put(2, "fragment");
      sKeys.put(3, "info");
      sKeys.put(4, "item");
      sKeys.put(5, "menuInfo");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * This table is the reverse of the tag checks in getDataBinder. Each tag string accepted there
   * maps back to the weekly.R.layout id used as a key in layoutIdLookup, so both tables must list
   * the same eighteen layouts.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/weekly_fragment_0", weekly.R.layout.weekly_fragment);
      sKeys.put("layout/weekly_fragment_warm_prompt_dialog_0", weekly.R.layout.weekly_fragment_warm_prompt_dialog);
      sKeys.put("layout/menu_0", weekly.R.layout.menu);
      sKeys.put("layout/image_view_0", weekly.R.layout.image_view);
      sKeys.put("layout/text_view_0", weekly.R.layout.text_view);
      sKeys.put("layout/weekly_detail_index_0", weekly.R.layout.weekly_detail_index);
      sKeys.put("layout/weekly_detail_base_0", weekly.R.layout.weekly_detail_base);
      sKeys.put("layout/weekly_download_dialog_0", weekly.R.layout.weekly_download_dialog);
      sKeys.put("layout/fragment_weekly_cover_0", weekly.R.layout.fragment_weekly_cover);
      sKeys.put("layout/fragment_weekly_shelf_0", weekly.R.layout.fragment_weekly_shelf);
      sKeys.put("layout/item_weekly_shelf_0", weekly.R.layout.item_weekly_shelf);
      sKeys.put("layout/weekly_top_bar_0", weekly.R.layout.weekly_top_bar);
      sKeys.put("layout/popup_year_list_0", weekly.R.layout.popup_year_list);
      sKeys.put("layout/weekly_detail_0", weekly.R.layout.weekly_detail);
      sKeys.put("layout/weekly_detail_cover_0", weekly.R.layout.weekly_detail_cover);
      sKeys.put("layout/weekly_detail_index_fragment_0", weekly.R.layout.weekly_detail_index_fragment);
      sKeys.put("layout/weekly_activity_container_0", weekly.R.layout.weekly_activity_container);
      sKeys.put("layout/weekly_activity_weekly_detail_0", weekly.R.layout.weekly_activity_weekly_detail);
    }
  }
}
