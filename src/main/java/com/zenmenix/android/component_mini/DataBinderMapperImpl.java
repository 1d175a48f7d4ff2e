/*
 * Resolves data-binding objects for this module's four layouts in the same way as the mapper
 * above. INTERNAL_LAYOUT_ID_LOOKUP turns a MiniBrIds layout id into a case number from 1 to 4,
 * getDataBinder checks the root view's tag to construct the binding, getLayoutId maps tags back to
 * layout ids, and convertBrIdToString maps variable ids to names. All tables are static and filled
 * when the class loads.
 */
package com.zenmenix.android.component_mini;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mini.MiniBrIds;

import mini.databinding.MiniBindingImpl;
import mini.databinding.ChannelItemBindingImpl;
import mini.databinding.MiniWebviewFragmentBinding;
import mini.databinding.MiniContainerLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP reads as 0,
   * which getDataBinder rejects.
   */
  private static final int LAYOUT_COMPONENTMINIFRAGMENT = 1;

  private static final int LAYOUT_COMPONENTMINITABITEMLAYOUT = 2;

  private static final int LAYOUT_COMPONENTMINIWEBVIEWFRAGMENT = 3;

  private static final int LAYOUT_COMPONENTMINILCONTAINERLAYOUT = 4;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiniBrIds.component_mini_fragment, LAYOUT_COMPONENTMINIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiniBrIds.component_mini_tab_item_layout, LAYOUT_COMPONENTMINITABITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiniBrIds.component_mini_webview_fragment, LAYOUT_COMPONENTMINIWEBVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MiniBrIds.component_minil_container_layout, LAYOUT_COMPONENTMINILCONTAINERLAYOUT);
  }

  /**
   * Returns the same three dependency mappers as the module above, in a new list on every call.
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
   * Example: layoutId MiniBrIds.component_mini_webview_fragment gives case 3. The tag
   * layout/component_mini_webview_fragment_0 returns MiniWebviewFragmentBinding, a null tag throws
   * RuntimeException, any other tag throws IllegalArgumentException, and an unknown layoutId
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTMINIFRAGMENT: {
          if ("layout/component_mini_fragment_0".equals(tag)) {
            return new MiniBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mini_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMINITABITEMLAYOUT: {
          if ("layout/component_mini_tab_item_layout_0".equals(tag)) {
            return new ChannelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mini_tab_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMINIWEBVIEWFRAGMENT: {
          if ("layout/component_mini_webview_fragment_0".equals(tag)) {
            return new MiniWebviewFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_mini_webview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMINILCONTAINERLAYOUT: {
          if ("layout/component_minil_container_layout_0".equals(tag)) {
            return new MiniContainerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_minil_container_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null for every input. For a known layout it only checks that views[0] has a tag, and
   * throws RuntimeException if it does not.
   */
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
    }
    return null;
  }

  /**
   * Each layout here has a single tag, so the table maps four tags to four ids; a null or unknown
   * tag gives 0.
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
   * Ids 0 to 6 have names; for example, 3 gives isShowShare. Any other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Variable names sorted alphabetically and numbered in that order from 0.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "dialog");
      sKeys.put(2, "fragment");
      sKeys.put(3, "isShowShare");
      sKeys.put(4, "tabInfo");
      sKeys.put(5, "theme");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Keys must match the tag strings compared in getDataBinder exactly, or getLayoutId and
   * getDataBinder disagree about which tags are valid.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/component_mini_fragment_0", MiniBrIds.component_mini_fragment);
      sKeys.put("layout/component_mini_tab_item_layout_0", MiniBrIds.component_mini_tab_item_layout);
      sKeys.put("layout/component_mini_webview_fragment_0", MiniBrIds.component_mini_webview_fragment);
      sKeys.put("layout/component_minil_container_layout_0", MiniBrIds.component_minil_container_layout);
    }
  }
}
