/*
 * Connects the feedback module's layout resources to their data binding classes for the androidx
 * data binding library. getDataBinder turns a layout resource id into a local constant of 1 to 3
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag string and builds the
 * matching binding. getLayoutId runs the other way, from tag string to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString turns binding variable ids into names, and
 * collectDependencies hands the library the mappers of three further modules.
 */
package com.zenmenix.android.component_feedback;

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
  private static final int LAYOUT_COMPONENTFEEDBACKDIALOGLAYOUT = 1;

  private static final int LAYOUT_COMPONENTFEEDBACKITEMLAYOUT = 2;

  private static final int LAYOUT_COMPONENTFEEDBACKLAYOUT = 3;

  /**
   * Maps a layout resource id to a local constant. SparseIntArray.get yields 0 for an absent key,
   * which is why the constants start at 1 and callers test for a value above 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(feedback.ResourceIdGroupB.firstResourceId, LAYOUT_COMPONENTFEEDBACKDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(feedback.ResourceIdGroupB.secondResourceId, LAYOUT_COMPONENTFEEDBACKITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(feedback.ResourceIdGroupB.thirdResourceId, LAYOUT_COMPONENTFEEDBACKLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from outside this module maps to 0, skips the switch and ends in the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant the binding class was built for, so a view
      // without a tag cannot be checked.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTFEEDBACKDIALOGLAYOUT: {
          // The id matched, but the tag must also equal this exact string, "_0" suffix included,
          // or an IllegalArgumentException is thrown rather than null returned.
          if ("layout/component_feedback_dialog_layout_0".equals(tag)) {
            return new feedback.binding.FeedbackUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_feedback_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFEEDBACKITEMLAYOUT: {
          if ("layout/component_feedback_item_layout_0".equals(tag)) {
            return new feedback.binding.ImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_feedback_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFEEDBACKLAYOUT: {
          if ("layout/component_feedback_layout_0".equals(tag)) {
            return new feedback.binding.FeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_feedback_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Once it passes, the method still returns null for
      // every layout of this module.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the value used for "no layout" in this mapper.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null from the map; the ternary turns that into 0 rather than unboxing
    // null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id outside 0 to 5.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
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

  public static class InnerBrLookup {
    /**
     * Binding variable ids 0 to 5 and their names; id 0 is "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "dialog");
      sKeys.put(3, "drawable");
      sKeys.put(4, "theme");
      sKeys.put(5, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys must equal the tag strings tested in getDataBinder, and the values must be the same
     * resource ids as in INTERNAL_LAYOUT_ID_LOOKUP. That way a tag found here leads back to the
     * right binding class.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/component_feedback_dialog_layout_0", feedback.ResourceIdGroupB.firstResourceId);
      sKeys.put("layout/component_feedback_item_layout_0", feedback.ResourceIdGroupB.secondResourceId);
      sKeys.put("layout/component_feedback_layout_0", feedback.ResourceIdGroupB.thirdResourceId);
    }
  }
}
