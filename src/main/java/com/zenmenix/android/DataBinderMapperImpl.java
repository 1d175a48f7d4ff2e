/*
 * Registers the top-level data-binding mapper and gathers the per-module mappers it depends on,
 * while mapping no layouts itself. collectDependencies builds one new mapper per module, and the
 * binder and layout-id lookups read two empty static tables, so they return null or 0 for every
 * input. convertBrIdToString is the only lookup backed by data: it translates binding-resource ids
 * 0 to 48 into property names through InnerBrLookup. Every table is filled once in a static
 * initializer and is only read afterwards.
 */
package com.zenmenix.android;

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
   * Maps a layout id to a local index. It is created empty and nothing is ever put into it, so
   * every get falls back to SparseIntArray's default of 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  static {
    INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
  }

  /**
   * Builds a fresh list with new mapper instances on each call instead of reusing earlier ones,
   * and callers see the mappers in the order they are added here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 49 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(49);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_abtest.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_ad.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_add_title_icon.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_audio.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_authority.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_board.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_bought.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_buy.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_collect.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_comment.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_content.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_crash.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_custom_channel.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_data.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_dialog.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_download.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_feedback.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_float.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_fm.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_focus.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_history.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_launcher.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_main.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_message.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_mine.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_mini.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_news.DataBinderMapperImpl());
    // The news module contributes two mappers, this second class alongside its
    // DataBinderMapperImpl.
    result.add(new com.zenmenix.android.component_news.SummaryFooterBinderMapper());
    result.add(new com.zenmenix.android.component_one_click_login.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_pay.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_poster.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_related_topic.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_router.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_safety_verification.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_screenshot.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_search.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_setting.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_share.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_statistics.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_dorbevik.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_third_google.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_topic.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_usercenter.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_web.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_weekly.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.component_widget.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_core.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_depend.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Because the table is empty, any layoutId, say 5, yields 0. The positive branch and its tag
    // check are therefore skipped, and the method falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning early on a null or empty array keeps views[0] below from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same empty-table lookup as the single-view overload. Only the first view's tag would be
    // checked.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns the same 0 that an unknown tag gets from the lookup below.
    if (tag == null) {
      return 0;
    }
    // The map is empty, so tmpVal is always null here. The null check keeps the ternary from
    // unboxing null, which would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for keys never put. For example, 47 gives "viewModel", but 49
    // or -1 gives null, and that null is passed straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps binding-resource ids to property names. Ids run without gaps from 0 to 48, with "_all" at
   * 0 and the other names in sorted order. The capacity of 49 equals the number of entries, so the
   * array never needs to grow.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(49);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "adapter");
      sKeys.put(3, "audioInfo");
      sKeys.put(4, "channelName");
      sKeys.put(5, "chargeInfo");
      sKeys.put(6, "cvm");
      sKeys.put(7, "data");
      sKeys.put(8, "dataList");
      sKeys.put(9, "des");
      sKeys.put(10, "desText");
      sKeys.put(11, "desVisible");
      sKeys.put(12, "dialog");
      sKeys.put(13, "drawable");
      sKeys.put(14, "enums");
      sKeys.put(15, "fm");
      sKeys.put(16, "fragment");
      sKeys.put(17, "goodsInfo");
      sKeys.put(18, "html");
      sKeys.put(19, "imageHeight");
      sKeys.put(20, "imageInfo");
      sKeys.put(21, "imageWidth");
      sKeys.put(22, "info");
      sKeys.put(23, "integralInfo");
      sKeys.put(24, "isShowShare");
      sKeys.put(25, "item");
      sKeys.put(26, "itemAIData");
      sKeys.put(27, "itemCompanyPersonData");
      sKeys.put(28, "itemIndexData");
      sKeys.put(29, "itemSubjectsData");
      sKeys.put(30, "manager");
      sKeys.put(31, "name");
      sKeys.put(32, "navInfo");
      sKeys.put(33, "operationInfo");
      sKeys.put(34, "position");
      sKeys.put(35, "product");
      sKeys.put(36, "productInfo");
      sKeys.put(37, "purchasedInfo");
      sKeys.put(38, "recommendInfo");
      sKeys.put(39, "rootWidth");
      sKeys.put(40, "str");
      sKeys.put(41, "tabInfo");
      sKeys.put(42, "text");
      sKeys.put(43, "theme");
      sKeys.put(44, "title");
      sKeys.put(45, "type");
      sKeys.put(46, "url");
      sKeys.put(47, "viewModel");
      sKeys.put(48, "vm");
    }
  }

  /**
   * Tag-to-layout-id map read by getLayoutId. It is created empty and never filled.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
