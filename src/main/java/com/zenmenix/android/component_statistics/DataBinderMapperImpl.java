/*
 * Mapper for a module with no bound layouts. brIds and StatisticsLayoutIdMap are empty, so
 * getDataBinder returns null for every layout id and getLayoutId returns 0 for every tag. It still
 * lists three other modules' mappers in collectDependencies and names three binding variables for
 * convertBrIdToString.
 */
package com.zenmenix.android.component_statistics;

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
  // Maps layout resource ids to local binding indexes; this module has no bound layouts.
  public static final SparseIntArray brIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_core.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_depend.DataBinderMapperImpl());
    return result;
  }

  /**
   * brIds is empty, so localizedLayoutId is always 0 and the tag is never read. The method returns
   * null even for a null view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = brIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns null on every path; with brIds empty, the tag check never runs.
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
   * Every tag, null or not, gives 0, because the map has no entries.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = StatisticsLayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = StatisticsBrNames.brNames.get(localId);
    return tmpVal;
  }

  public static class StatisticsLayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }

  /**
   * Indexes 0 to 2; convertBrIdToString returns null for any other index.
   */
  public static class StatisticsBrNames {
    public static final SparseArray<String> brNames = new SparseArray<>(3);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "dialog");
      brNames.put(2, "theme");
    }
  }
}
