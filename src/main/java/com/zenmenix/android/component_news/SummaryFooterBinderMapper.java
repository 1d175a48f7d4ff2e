/*
 * Gives the framework a binding for component_news_list_item_summary_footer_layout, and for no
 * other layout. getDataBinder checks the layout id and then the root view's tag before building
 * StateTextBindingImpl, and getLayoutId answers the reverse lookup from that same tag.
 */
package com.zenmenix.android.component_news;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.R;

/**
 * Maps the title row of the free channel's card (component_news_list_item_summary_footer_layout) to its
 * binding StateTextBindingImpl, which the news component's mapper does not name.
 */
public class SummaryFooterBinderMapper extends DataBinderMapper {
  /**
   * The tag the layout's root view carries; getDataBinder and getLayoutId both match against it.
   */
  private static final String TAG = "layout/component_news_list_item_summary_footer_layout_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any other layout returns null so that another mapper can handle it.
    if (layoutId != R.layout.component_news_list_item_summary_footer_layout) {
      return null;
    }
    // equals on the constant also covers a null tag: a root with no tag falls through to the
    // exception below.
    if (TAG.equals(view.getTag())) {
      return new app.binding5.StateTextBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for component_news_list_item_summary_footer_layout is invalid. Received: " + view.getTag());
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any tag other than TAG, null included, returns 0 (not found).
    return TAG.equals(tag) ? R.layout.component_news_list_item_summary_footer_layout : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
