/*
 * Connects this module's twelve layouts to their data-binding classes. A layout id is first turned
 * into a local index from 1 to 12 through localIdByLayoutId. The root view's tag is then checked
 * against the exact tag string expected for that index before the matching binding class is built.
 * getLayoutId goes the other way, from tag to layout id, through LayoutTagLookup, and
 * convertBrIdToString looks up variable names in BrIdLookup. collectDependencies returns two
 * further mappers from other modules.
 */
package com.zenmenix.android.lib_core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.databinding4.CardImageTextBinding;
import app.databinding4.DoubleImageBindingImpl;
import app.databinding4.IconCaptionBindingImpl;
import app.databinding4.IconLabelBindingImpl;
import app.databinding4.ImageBackgroundBinding;
import app.databinding4.ImageBindingWithBackground;
import app.databinding4.ImageStubBinding;
import app.databinding4.ImageViewBinding;
import app.databinding4.LoadingDialogBindingImpl;
import app.databinding4.ProgressLayoutBindingImpl;
import app.databinding4.TextBinding;
import app.databinding4.ThemedLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module. The capacity of 12 matches the twelve entries put
   * below.
   */
  public static final SparseIntArray localIdByLayoutId = new SparseIntArray(12);

  static {
    localIdByLayoutId.put(LayoutIds.LIB_CORE_DIALOG_LOADING_LAYOUT, 1);
    localIdByLayoutId.put(LayoutIds.LIB_LIST_REFRESH_FOOTER_LAYOUT, 2);
    localIdByLayoutId.put(LayoutIds.LIB_LIST_REFRESH_HEADER_LAYOUT, 3);
    localIdByLayoutId.put(LayoutIds.LIB_STATUS_EMPTY_LAYOUT_01, 4);
    localIdByLayoutId.put(LayoutIds.LIB_STATUS_EMPTY_LAYOUT_02, 5);
    localIdByLayoutId.put(LayoutIds.LIB_STATUS_EMPTY_LAYOUT_03, 6);
    localIdByLayoutId.put(LayoutIds.LIB_STATUS_EMPTY_LAYOUT_04, 7);
    localIdByLayoutId.put(LayoutIds.LIB_STATUS_ERROR_LAYOUT_01, 8);
    localIdByLayoutId.put(LayoutIds.LIB_STATUS_ERROR_LAYOUT_02, 9);
    localIdByLayoutId.put(LayoutIds.LIB_STATUS_LOADING_LAYOUT_01, 10);
    localIdByLayoutId.put(LayoutIds.LIB_STATUS_LOADING_LAYOUT_02, 11);
    localIdByLayoutId.put(LayoutIds.LIB_STATUS_NO_NETWORK_LAYOUT_01, 12);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id gives 0 here, skips the whole block and reaches the final return
    // null instead of throwing.
    int localizedLayoutId = localIdByLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so foreign layouts with no
      // tag still get null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag string. A view inflated from another layout throws an
      // IllegalArgumentException that names the received tag, so it is never bound with the wrong
      // class.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/lib_core_dialog_loading_layout_0".equals(tag)) {
            return new LoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_core_dialog_loading_layout is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/lib_list_refresh_footer_layout_0".equals(tag)) {
            return new ProgressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_list_refresh_footer_layout is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/lib_list_refresh_header_layout_0".equals(tag)) {
            // This binding's constructor takes an array, so the single view is wrapped in a
            // one-element array. The array overload below builds the same class from the caller's
            // array.
            return new DoubleImageBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for lib_list_refresh_header_layout is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/lib_status_empty_layout_01_0".equals(tag)) {
            return new ThemedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_status_empty_layout_01 is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/lib_status_empty_layout_02_0".equals(tag)) {
            return new IconLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_status_empty_layout_02 is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/lib_status_empty_layout_03_0".equals(tag)) {
            return new IconCaptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_status_empty_layout_03 is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/lib_status_empty_layout_04_0".equals(tag)) {
            return new CardImageTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_status_empty_layout_04 is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/lib_status_error_layout_01_0".equals(tag)) {
            return new ImageBackgroundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_status_error_layout_01 is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/lib_status_error_layout_02_0".equals(tag)) {
            return new ImageViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_status_error_layout_02 is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/lib_status_loading_layout_01_0".equals(tag)) {
            return new ImageBindingWithBackground(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_status_loading_layout_01 is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/lib_status_loading_layout_02_0".equals(tag)) {
            return new ImageStubBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_status_loading_layout_02 is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/lib_status_no_network_layout_01_0".equals(tag)) {
            return new TextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_status_no_network_layout_01 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in localIdByLayoutId, since every switch case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on a null or empty array guarantees that views[0] exists when its tag is
    // read below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = localIdByLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and it decides which binding is built for the whole
      // array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only index 3 is handled for arrays. Any other registered layout, for example index 1,
      // finds no case and falls through to null.
      switch(localizedLayoutId) {
        case  3: {
          if("layout/lib_list_refresh_header_layout_0".equals(tag)) {
            return new DoubleImageBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for lib_list_refresh_header_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup, using the same 0-means-absent rule as
    // localIdByLayoutId.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.layoutIdByTag.get(tag);
    // Unboxing a null Integer would throw, so a missing tag is turned into 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // SparseArray.get returns null for any id other than 0, 1 or 2.
    return BrIdLookup.brNameById.get(localizedId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added, and they are returned in the order added.
    List<DataBinderMapper> result = new ArrayList<>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_depend.DataBinderMapperImpl());
    return result;
  }

  /**
   * The keys here must match the tag strings compared in getDataBinder character for character.
   * Adding a layout means updating localIdByLayoutId, adding a switch case and adding an entry
   * here, or tag and id lookups will disagree.
   */
  public static class LayoutTagLookup {
    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<>(12);

    static {
      layoutIdByTag.put("layout/lib_core_dialog_loading_layout_0",        LayoutIds.LIB_CORE_DIALOG_LOADING_LAYOUT);
      layoutIdByTag.put("layout/lib_list_refresh_footer_layout_0",        LayoutIds.LIB_LIST_REFRESH_FOOTER_LAYOUT);
      layoutIdByTag.put("layout/lib_list_refresh_header_layout_0",        LayoutIds.LIB_LIST_REFRESH_HEADER_LAYOUT);
      layoutIdByTag.put("layout/lib_status_empty_layout_01_0",        LayoutIds.LIB_STATUS_EMPTY_LAYOUT_01);
      layoutIdByTag.put("layout/lib_status_empty_layout_02_0",        LayoutIds.LIB_STATUS_EMPTY_LAYOUT_02);
      layoutIdByTag.put("layout/lib_status_empty_layout_03_0",        LayoutIds.LIB_STATUS_EMPTY_LAYOUT_03);
      layoutIdByTag.put("layout/lib_status_empty_layout_04_0",        LayoutIds.LIB_STATUS_EMPTY_LAYOUT_04);
      layoutIdByTag.put("layout/lib_status_error_layout_01_0",        LayoutIds.LIB_STATUS_ERROR_LAYOUT_01);
      layoutIdByTag.put("layout/lib_status_error_layout_02_0",        LayoutIds.LIB_STATUS_ERROR_LAYOUT_02);
      layoutIdByTag.put("layout/lib_status_loading_layout_01_0",        LayoutIds.LIB_STATUS_LOADING_LAYOUT_01);
      layoutIdByTag.put("layout/lib_status_loading_layout_02_0",        LayoutIds.LIB_STATUS_LOADING_LAYOUT_02);
      layoutIdByTag.put("layout/lib_status_no_network_layout_01_0",        LayoutIds.LIB_STATUS_NO_NETWORK_LAYOUT_01);
    }
  }

  public static class BrIdLookup {
    /**
     * Id 0 is mapped to "_all", and ids 1 and 2 name the dialog and theme variables, so
     * convertBrIdToString covers exactly these three ids.
     */
    public static final SparseArray<String> brNameById = new SparseArray<>(3);

    static {
      brNameById.put(0, "_all");
      brNameById.put(1, "dialog");
      brNameById.put(2, "theme");
    }
  }
}
