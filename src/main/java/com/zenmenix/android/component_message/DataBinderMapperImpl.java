/*
 * Resolves this module's five data-binding layouts to their generated binding classes, and points
 * the framework at the lib_core mapper for all other layouts. The static block fills two tables:
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource layout id into a small local constant, and
 * LAYOUT_TAGS turns a root view's tag string back into a resource id. getDataBinder uses the first
 * table to pick a switch case and then checks the root tag before building the binding;
 * getLayoutId uses the second. A null or 0 result from either method means the layout belongs to
 * some other mapper.
 */
package com.zenmenix.android.component_message;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.values.MessageLayoutIds;

/**
 * Maps the message component's data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_CONTAINER = 1;

  private static final int LAYOUT_FRAGMENT = 2;

  private static final int LAYOUT_ITEM = 3;

  private static final int LAYOUT_INTERACTFRAGMENT = 4;

  private static final int LAYOUT_INTERACTITEM = 5;

  /**
   * Keyed by resource layout id, valued with one of the LAYOUT_* constants; it is filled once in
   * the static block and only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  /**
   * Keyed by the tag the generated layout puts on its root view, valued with the matching resource
   * layout id; getLayoutId reads it.
   */
  private static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<String, Integer>(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(MessageLayoutIds.abstractFragmentContainer, LAYOUT_CONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MessageLayoutIds.fragmentMessage, LAYOUT_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MessageLayoutIds.itemMessage, LAYOUT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MessageLayoutIds.interactMessageFragment, LAYOUT_INTERACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MessageLayoutIds.interactMessageItem, LAYOUT_INTERACTITEM);
    LAYOUT_TAGS.put("layout/component_message_container_layout_0", MessageLayoutIds.abstractFragmentContainer);
    LAYOUT_TAGS.put("layout/component_message_fragment_layout_0", MessageLayoutIds.fragmentMessage);
    LAYOUT_TAGS.put("layout/component_message_item_layout_0", MessageLayoutIds.itemMessage);
    LAYOUT_TAGS.put("layout/interact_message_fragment_0", MessageLayoutIds.interactMessageFragment);
    LAYOUT_TAGS.put("layout/interact_message_item_0", MessageLayoutIds.interactMessageItem);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, so it skips the block below and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout in the table is tagged on its root, so a tagless root for a known layout id
      // throws at once rather than returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        // Each case builds its binding only when the tag is the one recorded for that layout. For
        // example, MessageLayoutIds.itemMessage maps to 3, and a root tagged
        // "layout/component_message_item_layout_0" gets a MessageItemBindingImpl; any other tag
        // breaks out to the exception below.
        case LAYOUT_CONTAINER:
          if ("layout/component_message_container_layout_0".equals(tag)) {
            return new message.binding.FragmentContainerBindingImpl(component, view);
          }
          break;
        case LAYOUT_FRAGMENT:
          if ("layout/component_message_fragment_layout_0".equals(tag)) {
            return new message.binding.MessageFragmentBindingImpl(component, view);
          }
          break;
        case LAYOUT_ITEM:
          if ("layout/component_message_item_layout_0".equals(tag)) {
            return new message.binding.MessageItemBindingImpl(component, view);
          }
          break;
        case LAYOUT_INTERACTFRAGMENT:
          if ("layout/interact_message_fragment_0".equals(tag)) {
            return new message.binding.InteractMessageFragmentBindingImpl(component, view);
          }
          break;
        case LAYOUT_INTERACTITEM:
          if ("layout/interact_message_item_0".equals(tag)) {
            return new message.binding.MessageItemBinding2(component, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
    }
    // Returning null tells the merged mapper that this layout is not handled here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts is bound from several root views, so the multi-view form binds
    // nothing.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag not in the table gives a null Integer, which is read as 0 (not found) instead of being
    // unboxed.
    Integer tmpVal = LAYOUT_TAGS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The merged mapper also asks each dependency, so lib_core layouts resolve through its own
    // DataBinderMapperImpl.
    result.add(new com.zenmenix.android.lib_core.DataBinderMapperImpl());
    return result;
  }
}
