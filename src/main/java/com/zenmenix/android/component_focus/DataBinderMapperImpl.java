/*
 * Lets the data binding library create bindings for this module's layouts. A layout resource id is
 * first turned into a local code from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's
 * tag is then checked against the expected "layout/<name>_0" string, and the matching binding
 * class is built with the given component and view. getLayoutId goes the other way, from tag to
 * layout id; convertBrIdToString turns binding variable ids into names; and collectDependencies
 * returns the mappers of three other modules to be used with this one.
 */
package com.zenmenix.android.component_focus;

import app.databinding.AuthorBindingImpl;
import app.databinding.FocusBindingImpl;
import app.databinding.FocusListBindingImpl;
import app.databinding.FocusTopicBindingImpl;
import app.databinding.FragmentContainerBindingImpl;
import app.databinding.ImageTextBindingImpl;
import app.databinding.TopicItemBindingImpl;
import app.focus.LayoutIds;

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
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_COMPONENTFOCUSCONTAINERACTIVITYLAYOUT = 1;

  private static final int LAYOUT_COMPONENTFOCUSFRAGMENTLAYOUT = 2;

  private static final int LAYOUT_COMPONENTFOCUSLISTFRAGMENTITEMLAYOUT = 3;

  private static final int LAYOUT_COMPONENTFOCUSLISTFRAGMENTLAYOUT = 4;

  private static final int LAYOUT_COMPONENTFOCUSTABITEMLAYOUT = 5;

  private static final int LAYOUT_COMPONENTFOCUSTOPICFRAGMENTITEMLAYOUT = 6;

  private static final int LAYOUT_COMPONENTFOCUSTOPICFRAGMENTLAYOUT = 7;

  /**
   * The keys here, the tag strings in InnerLayoutIdLookup and the switch cases in getDataBinder
   * must all change together when a layout is added.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_focus_container_activity_layout, LAYOUT_COMPONENTFOCUSCONTAINERACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_focus_fragment_layout, LAYOUT_COMPONENTFOCUSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_focus_list_fragment_item_layout, LAYOUT_COMPONENTFOCUSLISTFRAGMENTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_focus_list_fragment_layout, LAYOUT_COMPONENTFOCUSLISTFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_focus_tab_item_layout, LAYOUT_COMPONENTFOCUSTABITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_focus_topic_fragment_item_layout, LAYOUT_COMPONENTFOCUSTOPICFRAGMENTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_focus_topic_fragment_layout, LAYOUT_COMPONENTFOCUSTOPICFRAGMENTLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_core.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_depend.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unknown id: for example, 1 gives "data", but 7 gives
    // null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root fails here, before any case is chosen.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTFOCUSCONTAINERACTIVITYLAYOUT: {
          // Calling equals on the literal means a tag that is not a String just fails the match
          // and reaches the exception, which includes the received tag.
          if ("layout/component_focus_container_activity_layout_0".equals(tag)) {
            return new FragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_focus_container_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFOCUSFRAGMENTLAYOUT: {
          if ("layout/component_focus_fragment_layout_0".equals(tag)) {
            return new FocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_focus_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFOCUSLISTFRAGMENTITEMLAYOUT: {
          if ("layout/component_focus_list_fragment_item_layout_0".equals(tag)) {
            return new AuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_focus_list_fragment_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFOCUSLISTFRAGMENTLAYOUT: {
          if ("layout/component_focus_list_fragment_layout_0".equals(tag)) {
            return new FocusListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_focus_list_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFOCUSTABITEMLAYOUT: {
          if ("layout/component_focus_tab_item_layout_0".equals(tag)) {
            return new ImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_focus_tab_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFOCUSTOPICFRAGMENTITEMLAYOUT: {
          if ("layout/component_focus_topic_fragment_item_layout_0".equals(tag)) {
            return new TopicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_focus_topic_fragment_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFOCUSTOPICFRAGMENTLAYOUT: {
          if ("layout/component_focus_topic_fragment_layout_0".equals(tag)) {
            return new FocusTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_focus_topic_fragment_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this module does not know; every known id either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Even a known layout with a tagged first view still
      // returns null, because no multi-view binding is built here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same "not found" value used below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null from the map, which is turned into 0 instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps each root tag string to its layout resource id for getLayoutId, with the same strings
   * that getDataBinder compares against.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/component_focus_container_activity_layout_0", LayoutIds.component_focus_container_activity_layout);
      sKeys.put("layout/component_focus_fragment_layout_0", LayoutIds.component_focus_fragment_layout);
      sKeys.put("layout/component_focus_list_fragment_item_layout_0", LayoutIds.component_focus_list_fragment_item_layout);
      sKeys.put("layout/component_focus_list_fragment_layout_0", LayoutIds.component_focus_list_fragment_layout);
      sKeys.put("layout/component_focus_tab_item_layout_0", LayoutIds.component_focus_tab_item_layout);
      sKeys.put("layout/component_focus_topic_fragment_item_layout_0", LayoutIds.component_focus_topic_fragment_item_layout);
      sKeys.put("layout/component_focus_topic_fragment_layout_0", LayoutIds.component_focus_topic_fragment_layout);
    }
  }

  public static class InnerBrLookup {
    /**
     * Binding variable ids 0 to 6 with their names; id 0 is the "_all" entry.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "dialog");
      sKeys.put(3, "fragment");
      sKeys.put(4, "theme");
      sKeys.put(5, "title");
      sKeys.put(6, "vm");
    }
  }
}
