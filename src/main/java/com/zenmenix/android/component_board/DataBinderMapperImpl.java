/*
 * Resolves data binding lookups for this module. collectDependencies returns the mappers of three
 * other modules so that lookups can be passed on to them. This mapper itself yields no bindings
 * and maps no layout tags. Its only filled table is InnerBrLookup, which turns binding ids 0 to 2
 * into their names.
 */
package com.zenmenix.android.component_board;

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
   * Layouts whose root view must carry a tag. With no entries, get returns 0 for every layout id,
   * so the else branches below are taken.
   */
  public static final SparseIntArray tagRequired = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_core.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_depend.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null in every case. The only other outcome is a RuntimeException when a layout listed
   * in tagRequired comes with an untagged root view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layouts registered in tagRequired need a tag on their root view
    if(tagRequired.get(layoutId)>0) {
      if(view.getTag()==null) throw new RuntimeException("view must have a tag");
    } else {
      return null;
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns here, before view[0] is read.
    if(view==null || view.length==0) return null;
    // layouts registered in tagRequired need a tag on their first root view
    if(tagRequired.get(layoutId)>0) {
      if(view[0].getTag()==null) throw new RuntimeException("view must have a tag");
    } else {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or an unknown tag gives 0 rather than an exception, and the lookup map has no
    // entries.
    if(tag==null) return 0;
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 1 gives "dialog", while an id missing from the table gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "dialog");
      sKeys.put(2, "theme");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
