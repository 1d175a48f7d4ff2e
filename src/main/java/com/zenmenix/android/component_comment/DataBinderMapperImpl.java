/*
 * Maps this module's ten comment layouts to their generated binding classes for the data binding
 * framework. getDataBinder first turns a layout resource id into a local code from 1 to 10 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that code and checks the root view's tag string
 * before it constructs a binding. getLayoutId goes the other way, from tag string to resource id,
 * through CommentLayoutIds, and CommentBrNames turns binding-variable ids into names. The static
 * initializers fill every table once at class load, the methods only read them, and
 * collectDependencies returns the mappers of three further modules.
 */
package com.zenmenix.android.component_comment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources4.CommentLayoutConstants;

import comment.databinding.CommentDialogBinding2;
import comment.databinding.CommentItemBinding3;
import comment.databinding.CommentItemBindingImpl;
import comment.databinding.CommentListDialogBindingImpl;
import comment.databinding.CommentItemBindingImpl2;
import comment.databinding.FragmentContainerBinding;
import comment.databinding.FragmentMyCommentBinding;
import comment.databinding.ReplyItemBindingImpl;
import comment.databinding.CommentItemBindingImpl3;
import comment.databinding.SourceIdCommentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Input that belongs to no layout here gets a neutral answer instead of an exception: null from
 * the binder methods, 0 from getLayoutId and null from convertBrIdToString. Exceptions come only
 * from a known layout whose root has a missing or unexpected tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not in this module" through its > 0 test, so no code here may be 0.
   */
  private static final int LAYOUT_COMPONENTCOMMENTCONTAINERACTIVITYLAYOUT = 1;

  private static final int LAYOUT_COMPONENTCOMMENTDIALOGITEMLAYOUT = 2;

  private static final int LAYOUT_COMPONENTCOMMENTDIALOGLAYOUT = 3;

  private static final int LAYOUT_COMPONENTCOMMENTDIALOGLISTFRAGMENTLAYOUT = 4;

  private static final int LAYOUT_COMPONENTCOMMENTFRAGMENTITEMLAYOUT = 5;

  private static final int LAYOUT_COMPONENTCOMMENTFRAGMENTLAYOUT = 6;

  private static final int LAYOUT_COMPONENTCOMMENTITEMLAYOUT = 7;

  private static final int LAYOUT_COMPONENTCOMMENTREPLYITEMLAYOUT = 8;

  private static final int LAYOUT_COMPONENTCOMMENTSOURCEFRAGMENTITEMLAYOUT = 9;

  private static final int LAYOUT_COMPONENTCOMMENTSOURCEFRAGMENTLAYOUT = 10;

  /**
   * Created with a capacity of 10 to hold one entry per layout, keyed by resource id and valued by
   * the local codes above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each resource id must appear only once, because put on an existing key replaces its value
    // and would leave the earlier code's switch case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(CommentLayoutConstants.component_comment_container_activity_layout, LAYOUT_COMPONENTCOMMENTCONTAINERACTIVITYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(CommentLayoutConstants.component_comment_dialog_item_layout, LAYOUT_COMPONENTCOMMENTDIALOGITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(CommentLayoutConstants.component_comment_dialog_layout, LAYOUT_COMPONENTCOMMENTDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(CommentLayoutConstants.component_comment_dialog_list_fragment_layout, LAYOUT_COMPONENTCOMMENTDIALOGLISTFRAGMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(CommentLayoutConstants.component_comment_fragment_item_layout, LAYOUT_COMPONENTCOMMENTFRAGMENTITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(CommentLayoutConstants.component_comment_fragment_layout, LAYOUT_COMPONENTCOMMENTFRAGMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(CommentLayoutConstants.component_comment_item_layout, LAYOUT_COMPONENTCOMMENTITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(CommentLayoutConstants.component_comment_reply_item_layout, LAYOUT_COMPONENTCOMMENTREPLYITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(CommentLayoutConstants.component_comment_source_fragment_item_layout, LAYOUT_COMPONENTCOMMENTSOURCEFRAGMENTITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(CommentLayoutConstants.component_comment_source_fragment_layout, LAYOUT_COMPONENTCOMMENTSOURCEFRAGMENTLAYOUT);
  }

  /**
   * Resolves the binding in two steps, layout id to local code and then root tag to a concrete
   * class. For example, a layoutId equal to component_comment_reply_item_layout gives code 8, and
   * a root tagged "layout/component_comment_reply_item_layout_0" yields a ReplyItemBindingImpl.
   * Any other tag on that root throws IllegalArgumentException naming the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layoutId gives 0 here, so the method goes straight to the null return without
    // reading the view's tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root counts as an error rather than a miss, because the
      // tag is what selects the binding class in the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTCOMMENTCONTAINERACTIVITYLAYOUT: {
          // String.equals is an exact match, so a root tagged with another folder prefix or
          // another trailing index for this same layout reaches the throw below.
          if ("layout/component_comment_container_activity_layout_0".equals(tag)) {
            return new FragmentContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_comment_container_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCOMMENTDIALOGITEMLAYOUT: {
          if ("layout/component_comment_dialog_item_layout_0".equals(tag)) {
            return new CommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_comment_dialog_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCOMMENTDIALOGLAYOUT: {
          if ("layout/component_comment_dialog_layout_0".equals(tag)) {
            return new CommentDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_comment_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCOMMENTDIALOGLISTFRAGMENTLAYOUT: {
          if ("layout/component_comment_dialog_list_fragment_layout_0".equals(tag)) {
            return new CommentListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_comment_dialog_list_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCOMMENTFRAGMENTITEMLAYOUT: {
          if ("layout/component_comment_fragment_item_layout_0".equals(tag)) {
            return new CommentItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_comment_fragment_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCOMMENTFRAGMENTLAYOUT: {
          if ("layout/component_comment_fragment_layout_0".equals(tag)) {
            return new FragmentMyCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_comment_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCOMMENTITEMLAYOUT: {
          if ("layout/component_comment_item_layout_0".equals(tag)) {
            return new CommentItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for component_comment_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCOMMENTREPLYITEMLAYOUT: {
          if ("layout/component_comment_reply_item_layout_0".equals(tag)) {
            return new ReplyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_comment_reply_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCOMMENTSOURCEFRAGMENTITEMLAYOUT: {
          if ("layout/component_comment_source_fragment_item_layout_0".equals(tag)) {
            return new CommentItemBindingImpl3(component, view);
          }
          throw new IllegalArgumentException("The tag for component_comment_source_fragment_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCOMMENTSOURCEFRAGMENTLAYOUT: {
          if ("layout/component_comment_source_fragment_layout_0".equals(tag)) {
            return new SourceIdCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_comment_source_fragment_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from the lookup table, because every case in the switch
    // either returns or throws.
    return null;
  }

  /**
   * Null or empty arrays return null before any lookup, which keeps views[0] below in range. For a
   * known layout only the first view's tag is checked, and the method returns null once that check
   * passes.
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
   * Returns the resource id registered for a root tag, or 0 when the tag is null or not
   * registered. tmpVal is tested for null before it is returned, because returning it directly
   * would unbox a missing value and throw NullPointerException.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = CommentLayoutIds.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a name for ids 0 to 5 and null for any other id, since SparseArray.get yields null for
   * an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = CommentBrNames.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Every call builds a new list of three new mapper instances, in the order shown, and the
   * capacity of 3 matches that count.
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
   * Ids run consecutively from 0, with "_all" at 0 and the other names in alphabetical order, and
   * the capacity of 6 equals the number of entries.
   */
  public static class CommentBrNames {
    public static final SparseArray<String> brNames = new SparseArray<String>(6);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "data");
      brNames.put(2, "dialog");
      brNames.put(3, "fragment");
      brNames.put(4, "theme");
      brNames.put(5, "vm");
    }
  }

  /**
   * Holds the same ten tag strings that getDataBinder accepts, each mapped to the resource id used
   * as the key in INTERNAL_LAYOUT_ID_LOOKUP. A tag resolved here and passed back to getDataBinder
   * with the same root therefore reaches the case that returns a binding.
   */
  public static class CommentLayoutIds {
    public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(10);

    static {
      idsByTag.put("layout/component_comment_container_activity_layout_0", CommentLayoutConstants.component_comment_container_activity_layout);
      idsByTag.put("layout/component_comment_dialog_item_layout_0", CommentLayoutConstants.component_comment_dialog_item_layout);
      idsByTag.put("layout/component_comment_dialog_layout_0", CommentLayoutConstants.component_comment_dialog_layout);
      idsByTag.put("layout/component_comment_dialog_list_fragment_layout_0", CommentLayoutConstants.component_comment_dialog_list_fragment_layout);
      idsByTag.put("layout/component_comment_fragment_item_layout_0", CommentLayoutConstants.component_comment_fragment_item_layout);
      idsByTag.put("layout/component_comment_fragment_layout_0", CommentLayoutConstants.component_comment_fragment_layout);
      idsByTag.put("layout/component_comment_item_layout_0", CommentLayoutConstants.component_comment_item_layout);
      idsByTag.put("layout/component_comment_reply_item_layout_0", CommentLayoutConstants.component_comment_reply_item_layout);
      idsByTag.put("layout/component_comment_source_fragment_item_layout_0", CommentLayoutConstants.component_comment_source_fragment_item_layout);
      idsByTag.put("layout/component_comment_source_fragment_layout_0", CommentLayoutConstants.component_comment_source_fragment_layout);
    }
  }
}
