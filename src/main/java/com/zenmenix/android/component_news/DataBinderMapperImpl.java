/*
 * Connects the news module's data-binding layouts to the binding classes that wrap their inflated
 * views, as an androidx DataBinderMapper. A static SparseIntArray turns each layout resource ID
 * into a local number from 1 to 39, and getDataBinder switches on that number, then checks the
 * view's tag string to pick the class, so a layout with a layout-sw610dp variant can yield two
 * different classes. getLayoutId goes the other way, from tag string to resource ID, through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variable IDs through InnerBrLookup.
 * collectDependencies lists three more mappers for layouts this one does not own. Every table is
 * filled in a static initializer, and the methods here only read them.
 */
package com.zenmenix.android.component_news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import resources.Layouts;

import app.binding5.PresenterItemBindingImpl;
import app.binding5.ImageLabelBindingImpl;
import app.binding5.ContentBindingImpl;
import app.binding5.DetailBindingImpl;
import app.binding5.FragmentContainerBindingImpl;
import app.binding5.SubtitleItemBinding;
import app.binding5.ListItemBinding;
import app.binding5.HeaderBinding;
import app.binding5.ListPanelBinding;
import app.binding5.ArticleItemBindingImpl;
import app.binding5.VideoItemBindingImpl;
import app.binding5.ConstraintTextBinding;
import app.binding5.NewsListBindingImpl;
import app.binding5.ArticleItemBindingImpl2;
import app.binding5.FooterBindingImpl;
import app.binding5.HomeNewsListBinding2;
import app.binding5.ItemFrameBinding;
import app.binding5.ViewFlipperBinding2;
import app.binding5.RecommendNewsListBinding;
import app.binding5.ItemClickBinding;
import app.binding5.ColorTextBinding;
import app.binding5.TopRightMenuImageBinding;
import app.binding5.BannerLayoutBinding;
import app.binding5.FlipperBinding;
import app.binding5.NewsPagerFragmentBinding;
import app.binding5.NewsPagerItemBinding;
import app.binding5.ArticleCardBindingImpl;
import app.binding5.ArticleCardAltBindingImpl;
import app.binding5.ThemedCardBinding;
import app.binding5.ArticleItemBinding3;
import app.binding5.ThemeBadgeBinding;
import app.binding5.TextBannerBinding;
import app.binding5.FeedItemBindingImpl;
import app.binding5.TabsBindingImpl;
import app.binding5.RecyclerBindingImpl;
import app.binding5.DetailPageBindingImpl;
import app.binding5.TextCardBindingImpl;
import app.binding5.ItemSummaryBindingImpl;
import app.binding5.ThemedIconBinding;
import app.binding5.ChannelNewsBindingImpl;

/**
 * Holds no instance state; every lookup goes through static tables, so any number of instances
 * give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 39 with no gap or repeat. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as a layout this
   * mapper does not own.
   */
  private static final int LAYOUT_COMPONENTNEWSCHANNELNEWSLAYOUT = 1;

  private static final int LAYOUT_COMPONENTNEWSCONTAINERLAYOUT = 2;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMADLAYOUT = 3;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMADVIDEOLAYOUT = 4;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMAUDIOVISUALLAYOUT = 5;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMBANNERITEMADLAYOUT = 6;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMBANNERITEMLAYOUT = 7;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMBANNERLAYOUT = 8;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMBIGPICLAYOUT = 9;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMEDITORCHOOSELAYOUT = 10;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMENTRANCEITEMLAYOUT = 11;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMENTRANCELAYOUT = 12;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMFMITEMLAYOUT = 13;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMFMLAYOUT = 14;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMFOCUSITEMLAYOUT = 15;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMFOCUSLAYOUT = 16;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMINDEXDATAITEMDATALAYOUT = 17;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMINDEXDATAITEMINDEXLAYOUT = 18;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMINDEXDATALAYOUT = 19;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMMINIITEMLAYOUT = 20;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMMINILAYOUT = 21;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMMULTIPICLAYOUT = 22;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMPHOTOSLAYOUT = 23;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMPLAINTEXTLAYOUT = 24;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMRIGHTPICLAYOUT = 25;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMSUMMARYITEMLAYOUT = 26;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMSUMMARYLAYOUT = 27;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMVIDEOLAYOUT = 28;

  private static final int LAYOUT_COMPONENTNEWSLISTITEMZLLAYOUT = 29;

  private static final int LAYOUT_COMPONENTNEWSLISTPAGECOMMONLAYOUT = 30;

  private static final int LAYOUT_COMPONENTNEWSLISTPAGEHOMELAYOUT = 31;

  private static final int LAYOUT_COMPONENTNEWSLISTPAGERECOMMENDLAYOUT = 32;

  private static final int LAYOUT_COMPONENTNEWSPAGERITEMMENULAYOUT = 33;

  private static final int LAYOUT_COMPONENTNEWSPAGERLAYOUT = 34;

  private static final int LAYOUT_COMPONENTNEWSRECOMMENDNEWSITEMLOGIN = 35;

  private static final int LAYOUT_COMPONENTNEWSRECOMMENDNEWSITEMMSG = 36;

  private static final int LAYOUT_COMPONENTNEWSRELATEDTOPICLISTLAYOUTCOMPANYANDPERSONITEM = 37;

  private static final int LAYOUT_COMPONENTNEWSRELATEDTOPICLISTLAYOUTCOMPANYANDPERSONITEMINDEXCOMPANY = 38;

  /**
   * The highest local number, 39, equals the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP and the
   * count of puts in its static block. A new layout needs four matching edits: a new number here,
   * a put below, a case in getDataBinder and a tag key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_COMPONENTNEWSTABVIEWINDICATORLAYOUT = 39;

  /**
   * Keyed by the layout resource ID the framework passes to getDataBinder, valued by the local
   * numbers above. It is public and a mutable SparseIntArray, but the code in this class only
   * reads it once the static block has run.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Runs once, when the class is initialised, before any method can read the table. Each put
    // pairs one Layouts resource ID with its own local number, so a lookup of
    // Layouts.component_news_pager_layout yields 34, and that selects the NewsPagerFragmentBinding
    // case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_channel_news_layout, LAYOUT_COMPONENTNEWSCHANNELNEWSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_container_layout, LAYOUT_COMPONENTNEWSCONTAINERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_ad_layout, LAYOUT_COMPONENTNEWSLISTITEMADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_ad_video_layout, LAYOUT_COMPONENTNEWSLISTITEMADVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_audiovisual_layout, LAYOUT_COMPONENTNEWSLISTITEMAUDIOVISUALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_banner_item_ad_layout, LAYOUT_COMPONENTNEWSLISTITEMBANNERITEMADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_banner_item_layout, LAYOUT_COMPONENTNEWSLISTITEMBANNERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_banner_layout, LAYOUT_COMPONENTNEWSLISTITEMBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_big_pic_layout, LAYOUT_COMPONENTNEWSLISTITEMBIGPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_editor_choose_layout, LAYOUT_COMPONENTNEWSLISTITEMEDITORCHOOSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_entrance_item_layout, LAYOUT_COMPONENTNEWSLISTITEMENTRANCEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_entrance_layout, LAYOUT_COMPONENTNEWSLISTITEMENTRANCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_fm_item_layout, LAYOUT_COMPONENTNEWSLISTITEMFMITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_fm_layout, LAYOUT_COMPONENTNEWSLISTITEMFMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_focus_item_layout, LAYOUT_COMPONENTNEWSLISTITEMFOCUSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_focus_layout, LAYOUT_COMPONENTNEWSLISTITEMFOCUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_index_data_item_data_layout, LAYOUT_COMPONENTNEWSLISTITEMINDEXDATAITEMDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_index_data_item_index_layout, LAYOUT_COMPONENTNEWSLISTITEMINDEXDATAITEMINDEXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_index_data_layout, LAYOUT_COMPONENTNEWSLISTITEMINDEXDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_mini_item_layout, LAYOUT_COMPONENTNEWSLISTITEMMINIITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_mini_layout, LAYOUT_COMPONENTNEWSLISTITEMMINILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_multi_pic_layout, LAYOUT_COMPONENTNEWSLISTITEMMULTIPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_photos_layout, LAYOUT_COMPONENTNEWSLISTITEMPHOTOSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_plain_text_layout, LAYOUT_COMPONENTNEWSLISTITEMPLAINTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_right_pic_layout, LAYOUT_COMPONENTNEWSLISTITEMRIGHTPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_summary_item_layout, LAYOUT_COMPONENTNEWSLISTITEMSUMMARYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_summary_layout, LAYOUT_COMPONENTNEWSLISTITEMSUMMARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_video_layout, LAYOUT_COMPONENTNEWSLISTITEMVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_item_zl_layout, LAYOUT_COMPONENTNEWSLISTITEMZLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_page_common_layout, LAYOUT_COMPONENTNEWSLISTPAGECOMMONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_page_home_layout, LAYOUT_COMPONENTNEWSLISTPAGEHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_list_page_recommend_layout, LAYOUT_COMPONENTNEWSLISTPAGERECOMMENDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_pager_item_menu_layout, LAYOUT_COMPONENTNEWSPAGERITEMMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_pager_layout, LAYOUT_COMPONENTNEWSPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_recommend_news_item_login, LAYOUT_COMPONENTNEWSRECOMMENDNEWSITEMLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_recommend_news_item_msg, LAYOUT_COMPONENTNEWSRECOMMENDNEWSITEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_related_topic_list_layout_company_and_person_item, LAYOUT_COMPONENTNEWSRELATEDTOPICLISTLAYOUTCOMPANYANDPERSONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_related_topic_list_layout_company_and_person_item_index_company, LAYOUT_COMPONENTNEWSRELATEDTOPICLISTLAYOUTCOMPANYANDPERSONITEMINDEXCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.component_news_tabview_indicator_layout, LAYOUT_COMPONENTNEWSTABVIEWINDICATORLAYOUT);
  }

  /**
   * Returns a new list on each call holding three mappers: the base adapters mapper from the
   * data-binding library and the mappers of two other modules. getDataBinder returns null for any
   * layout ID missing from INTERNAL_LAYOUT_ID_LOOKUP, so these dependencies are where such layouts
   * are resolved instead. The list's capacity of 3 matches the three adds.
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
   * Turns a binding variable ID into its name through InnerBrLookup. IDs 0 to 24 each give a name,
   * for example 13 gives "item" and 23 gives "viewModel"; any other ID, including a negative one,
   * is absent from the SparseArray, so get returns null and so does this method.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds the binding object for a layout with a single root view. The resource ID first goes
   * through INTERNAL_LAYOUT_ID_LOOKUP; for one of the 39 known layouts the view's tag then decides
   * the class, because the same resource ID can be inflated from different resource folders and
   * each folder version has its own binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown key, and every real local number is 1 or more, so
    // the check below separates this module's layouts from all others.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only inside this branch, so a view from another module's layout is never
    // required to carry a tag here; the method just falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag holds the folder-qualified layout name with a trailing _0, such as
      // "layout/component_news_pager_layout_0". A known layout whose root view has no tag cannot
      // be matched at all, so that case throws RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag strings for its own layout and otherwise throws
      // IllegalArgumentException naming the layout and the received tag. A view whose tag belongs
      // to a different layout therefore fails here instead of being wrapped in the wrong binding
      // class. All 39 local numbers have a case, and each case either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTNEWSCHANNELNEWSLAYOUT: {
          // equals is called on the string literal, so a tag that is not a String at all is
          // handled too: it simply fails to match and reaches the throw below.
          if ("layout/component_news_channel_news_layout_0".equals(tag)) {
            return new ChannelNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_channel_news_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSCONTAINERLAYOUT: {
          if ("layout/component_news_container_layout_0".equals(tag)) {
            return new FragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_container_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMADLAYOUT: {
          if ("layout/component_news_list_item_ad_layout_0".equals(tag)) {
            return new HeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMADVIDEOLAYOUT: {
          if ("layout/component_news_list_item_ad_video_layout_0".equals(tag)) {
            return new VideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_ad_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMAUDIOVISUALLAYOUT: {
          if ("layout/component_news_list_item_audiovisual_layout_0".equals(tag)) {
            return new ArticleItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_audiovisual_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMBANNERITEMADLAYOUT: {
          if ("layout/component_news_list_item_banner_item_ad_layout_0".equals(tag)) {
            return new ItemFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_banner_item_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMBANNERITEMLAYOUT: {
          if ("layout/component_news_list_item_banner_item_layout_0".equals(tag)) {
            return new ItemClickBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_banner_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMBANNERLAYOUT: {
          if ("layout/component_news_list_item_banner_layout_0".equals(tag)) {
            return new BannerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_banner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMBIGPICLAYOUT: {
          if ("layout/component_news_list_item_big_pic_layout_0".equals(tag)) {
            return new NewsPagerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_big_pic_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMEDITORCHOOSELAYOUT: {
          if ("layout/component_news_list_item_editor_choose_layout_0".equals(tag)) {
            return new ThemedIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_editor_choose_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMENTRANCEITEMLAYOUT: {
          if ("layout/component_news_list_item_entrance_item_layout_0".equals(tag)) {
            return new TextBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_entrance_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMENTRANCELAYOUT: {
          if ("layout/component_news_list_item_entrance_layout_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_entrance_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMFMITEMLAYOUT: {
          if ("layout/component_news_list_item_fm_item_layout_0".equals(tag)) {
            return new ItemSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_fm_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMFMLAYOUT: {
          if ("layout/component_news_list_item_fm_layout_0".equals(tag)) {
            return new PresenterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_fm_layout is invalid. Received: " + tag);
        }
        // One of two layouts with a second accepted tag. A view inflated from the default layout
        // folder gets ContentBindingImpl; one inflated from the layout-sw610dp folder, which
        // Android chooses on screens whose smallest width is at least 610dp, gets
        // SubtitleItemBinding. Both tag strings are also keys in InnerLayoutIdLookup, mapped to
        // the same resource ID.
        case  LAYOUT_COMPONENTNEWSLISTITEMFOCUSITEMLAYOUT: {
          if ("layout/component_news_list_item_focus_item_layout_0".equals(tag)) {
            return new ContentBindingImpl(component, view);
          }
          // Checked only after the default-folder tag has failed to match; the order does not
          // change the result, because a tag can equal at most one of the two literals.
          if ("layout-sw610dp/component_news_list_item_focus_item_layout_0".equals(tag)) {
            return new SubtitleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_focus_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMFOCUSLAYOUT: {
          if ("layout/component_news_list_item_focus_layout_0".equals(tag)) {
            return new ListPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_focus_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMINDEXDATAITEMDATALAYOUT: {
          if ("layout/component_news_list_item_index_data_item_data_layout_0".equals(tag)) {
            return new ConstraintTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_index_data_item_data_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMINDEXDATAITEMINDEXLAYOUT: {
          if ("layout/component_news_list_item_index_data_item_index_layout_0".equals(tag)) {
            return new FooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_index_data_item_index_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMINDEXDATALAYOUT: {
          if ("layout/component_news_list_item_index_data_layout_0".equals(tag)) {
            return new ViewFlipperBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_index_data_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMMINIITEMLAYOUT: {
          if ("layout/component_news_list_item_mini_item_layout_0".equals(tag)) {
            return new ColorTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_mini_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMMINILAYOUT: {
          if ("layout/component_news_list_item_mini_layout_0".equals(tag)) {
            return new FlipperBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_mini_layout is invalid. Received: " + tag);
        }
        // Works like the focus item case: the tag
        // "layout-sw610dp/component_news_list_item_multi_pic_layout_0" gives
        // ArticleCardAltBindingImpl, the plain layout folder tag gives ArticleCardBindingImpl, and
        // any other tag, even one naming a different layout, throws.
        case  LAYOUT_COMPONENTNEWSLISTITEMMULTIPICLAYOUT: {
          if ("layout/component_news_list_item_multi_pic_layout_0".equals(tag)) {
            return new ArticleCardBindingImpl(component, view);
          }
          if ("layout-sw610dp/component_news_list_item_multi_pic_layout_0".equals(tag)) {
            return new ArticleCardAltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_multi_pic_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMPHOTOSLAYOUT: {
          if ("layout/component_news_list_item_photos_layout_0".equals(tag)) {
            return new ArticleItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_photos_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMPLAINTEXTLAYOUT: {
          if ("layout/component_news_list_item_plain_text_layout_0".equals(tag)) {
            return new FeedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_plain_text_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMRIGHTPICLAYOUT: {
          if ("layout/component_news_list_item_right_pic_layout_0".equals(tag)) {
            return new DetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_right_pic_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMSUMMARYITEMLAYOUT: {
          if ("layout/component_news_list_item_summary_item_layout_0".equals(tag)) {
            return new ItemSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_summary_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMSUMMARYLAYOUT: {
          if ("layout/component_news_list_item_summary_layout_0".equals(tag)) {
            return new DetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_summary_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMVIDEOLAYOUT: {
          if ("layout/component_news_list_item_video_layout_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTITEMZLLAYOUT: {
          if ("layout/component_news_list_item_zl_layout_0".equals(tag)) {
            return new ArticleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_item_zl_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTPAGECOMMONLAYOUT: {
          if ("layout/component_news_list_page_common_layout_0".equals(tag)) {
            return new NewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_page_common_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTPAGEHOMELAYOUT: {
          if ("layout/component_news_list_page_home_layout_0".equals(tag)) {
            return new HomeNewsListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_page_home_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSLISTPAGERECOMMENDLAYOUT: {
          if ("layout/component_news_list_page_recommend_layout_0".equals(tag)) {
            return new RecommendNewsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_list_page_recommend_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSPAGERITEMMENULAYOUT: {
          if ("layout/component_news_pager_item_menu_layout_0".equals(tag)) {
            return new TopRightMenuImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_pager_item_menu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSPAGERLAYOUT: {
          if ("layout/component_news_pager_layout_0".equals(tag)) {
            return new NewsPagerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_pager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSRECOMMENDNEWSITEMLOGIN: {
          if ("layout/component_news_recommend_news_item_login_0".equals(tag)) {
            // databinding.HeaderBinding is written with its package because the simple name
            // HeaderBinding already refers to the imported class built in the ad layout case; the
            // two names resolve to different classes.
            return new databinding.HeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_recommend_news_item_login is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSRECOMMENDNEWSITEMMSG: {
          if ("layout/component_news_recommend_news_item_msg_0".equals(tag)) {
            return new ThemeBadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_recommend_news_item_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSRELATEDTOPICLISTLAYOUTCOMPANYANDPERSONITEM: {
          if ("layout/component_news_related_topic_list_layout_company_and_person_item_0".equals(tag)) {
            return new TabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_related_topic_list_layout_company_and_person_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSRELATEDTOPICLISTLAYOUTCOMPANYANDPERSONITEMINDEXCOMPANY: {
          if ("layout/component_news_related_topic_list_layout_company_and_person_item_index_company_0".equals(tag)) {
            return new TextCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_related_topic_list_layout_company_and_person_item_index_company is invalid. Received: " + tag);
        }
        // Local number 39, the last case; a layout added after it needs its own number and case
        // rather than reusing this one.
        case  LAYOUT_COMPONENTNEWSTABVIEWINDICATORLAYOUT: {
          if ("layout/component_news_tabview_indicator_layout_0".equals(tag)) {
            return new ImageLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_news_tabview_indicator_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout ID is not in INTERNAL_LAYOUT_ID_LOOKUP, since each case either
    // returns or throws. The null result tells the caller this mapper has no binding for the
    // layout, leaving it to the mappers from collectDependencies.
    return null;
  }

  /**
   * Entry point for bindings whose layout has several root views. A null or empty array returns
   * null before any lookup. No path builds a binding object, so the method either throws on a
   * missing tag or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read: a null tag there, for a known layout, throws RuntimeException just
      // as in the single-view method, while the tags of the remaining views are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its layout resource ID, the reverse of getDataBinder's tag check.
   * Null and unknown tags both give 0. For example,
   * "layout-sw610dp/component_news_list_item_multi_pic_layout_0" and
   * "layout/component_news_list_item_multi_pic_layout_0" give the same resource ID, because both
   * keys hold Layouts.component_news_list_item_multi_pic_layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag at once, the same value an unknown tag gets below, so callers see
    // one result for both.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is unboxed only after the null test; returning it directly as an int when the key is
    // missing would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a tag string to a layout resource ID for all 39 layouts. It has 41 keys because the focus
   * item and multi pic layouts each add a second key for their layout-sw610dp folder, and its
   * initial capacity of 41 equals that key count. As a nested static class, its table is filled
   * the first time sKeys is used, such as on the first getLayoutId call, not when the outer class
   * loads.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each key has the form folder/name_0 and must match, character for character, the literal
      // getDataBinder compares against for the same layout. A key added here without a matching
      // case string there would give a resource ID whose views then fail getDataBinder's tag
      // check.
      sKeys.put("layout/component_news_channel_news_layout_0", Layouts.component_news_channel_news_layout);
      sKeys.put("layout/component_news_container_layout_0", Layouts.component_news_container_layout);
      sKeys.put("layout/component_news_list_item_ad_layout_0", Layouts.component_news_list_item_ad_layout);
      sKeys.put("layout/component_news_list_item_ad_video_layout_0", Layouts.component_news_list_item_ad_video_layout);
      sKeys.put("layout/component_news_list_item_audiovisual_layout_0", Layouts.component_news_list_item_audiovisual_layout);
      sKeys.put("layout/component_news_list_item_banner_item_ad_layout_0", Layouts.component_news_list_item_banner_item_ad_layout);
      sKeys.put("layout/component_news_list_item_banner_item_layout_0", Layouts.component_news_list_item_banner_item_layout);
      sKeys.put("layout/component_news_list_item_banner_layout_0", Layouts.component_news_list_item_banner_layout);
      sKeys.put("layout/component_news_list_item_big_pic_layout_0", Layouts.component_news_list_item_big_pic_layout);
      sKeys.put("layout/component_news_list_item_editor_choose_layout_0", Layouts.component_news_list_item_editor_choose_layout);
      sKeys.put("layout/component_news_list_item_entrance_item_layout_0", Layouts.component_news_list_item_entrance_item_layout);
      sKeys.put("layout/component_news_list_item_entrance_layout_0", Layouts.component_news_list_item_entrance_layout);
      sKeys.put("layout/component_news_list_item_fm_item_layout_0", Layouts.component_news_list_item_fm_item_layout);
      sKeys.put("layout/component_news_list_item_fm_layout_0", Layouts.component_news_list_item_fm_layout);
      sKeys.put("layout/component_news_list_item_focus_item_layout_0", Layouts.component_news_list_item_focus_item_layout);
      // Second key for the same resource ID as the line above; both tags lead to the focus item
      // case in getDataBinder, where the folder prefix decides which binding class is built.
      sKeys.put("layout-sw610dp/component_news_list_item_focus_item_layout_0", Layouts.component_news_list_item_focus_item_layout);
      sKeys.put("layout/component_news_list_item_focus_layout_0", Layouts.component_news_list_item_focus_layout);
      sKeys.put("layout/component_news_list_item_index_data_item_data_layout_0", Layouts.component_news_list_item_index_data_item_data_layout);
      sKeys.put("layout/component_news_list_item_index_data_item_index_layout_0", Layouts.component_news_list_item_index_data_item_index_layout);
      sKeys.put("layout/component_news_list_item_index_data_layout_0", Layouts.component_news_list_item_index_data_layout);
      sKeys.put("layout/component_news_list_item_mini_item_layout_0", Layouts.component_news_list_item_mini_item_layout);
      sKeys.put("layout/component_news_list_item_mini_layout_0", Layouts.component_news_list_item_mini_layout);
      sKeys.put("layout/component_news_list_item_multi_pic_layout_0", Layouts.component_news_list_item_multi_pic_layout);
      // Same pairing as the focus item keys: the layout-sw610dp key and the default-folder key
      // above it share one resource ID, and only getDataBinder tells the two folders apart.
      sKeys.put("layout-sw610dp/component_news_list_item_multi_pic_layout_0", Layouts.component_news_list_item_multi_pic_layout);
      sKeys.put("layout/component_news_list_item_photos_layout_0", Layouts.component_news_list_item_photos_layout);
      sKeys.put("layout/component_news_list_item_plain_text_layout_0", Layouts.component_news_list_item_plain_text_layout);
      sKeys.put("layout/component_news_list_item_right_pic_layout_0", Layouts.component_news_list_item_right_pic_layout);
      sKeys.put("layout/component_news_list_item_summary_item_layout_0", Layouts.component_news_list_item_summary_item_layout);
      sKeys.put("layout/component_news_list_item_summary_layout_0", Layouts.component_news_list_item_summary_layout);
      sKeys.put("layout/component_news_list_item_video_layout_0", Layouts.component_news_list_item_video_layout);
      sKeys.put("layout/component_news_list_item_zl_layout_0", Layouts.component_news_list_item_zl_layout);
      sKeys.put("layout/component_news_list_page_common_layout_0", Layouts.component_news_list_page_common_layout);
      sKeys.put("layout/component_news_list_page_home_layout_0", Layouts.component_news_list_page_home_layout);
      sKeys.put("layout/component_news_list_page_recommend_layout_0", Layouts.component_news_list_page_recommend_layout);
      sKeys.put("layout/component_news_pager_item_menu_layout_0", Layouts.component_news_pager_item_menu_layout);
      sKeys.put("layout/component_news_pager_layout_0", Layouts.component_news_pager_layout);
      sKeys.put("layout/component_news_recommend_news_item_login_0", Layouts.component_news_recommend_news_item_login);
      sKeys.put("layout/component_news_recommend_news_item_msg_0", Layouts.component_news_recommend_news_item_msg);
      sKeys.put("layout/component_news_related_topic_list_layout_company_and_person_item_0", Layouts.component_news_related_topic_list_layout_company_and_person_item);
      sKeys.put("layout/component_news_related_topic_list_layout_company_and_person_item_index_company_0", Layouts.component_news_related_topic_list_layout_company_and_person_item_index_company);
      sKeys.put("layout/component_news_tabview_indicator_layout_0", Layouts.component_news_tabview_indicator_layout);
    }
  }

  /**
   * Maps a binding variable ID to its name for the 25 IDs from 0 to 24, the only IDs
   * convertBrIdToString can resolve. The capacity of 25 equals the entry count. After "_all" at 0,
   * the names are in alphabetical order, so each ID is the name's place in that order, for example
   * "adapter" at 2 and "vm" at 24.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // "_all" takes ID 0, ahead of the alphabetical run. These strings are exactly what
      // convertBrIdToString returns, so changing a spelling here changes the name callers receive
      // for that ID.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "adapter");
      sKeys.put(3, "channelName");
      sKeys.put(4, "dataList");
      sKeys.put(5, "des");
      sKeys.put(6, "desText");
      sKeys.put(7, "desVisible");
      sKeys.put(8, "dialog");
      sKeys.put(9, "fragment");
      sKeys.put(10, "imageHeight");
      sKeys.put(11, "imageWidth");
      sKeys.put(12, "info");
      sKeys.put(13, "item");
      sKeys.put(14, "itemCompanyPersonData");
      sKeys.put(15, "itemIndexData");
      sKeys.put(16, "name");
      sKeys.put(17, "position");
      sKeys.put(18, "rootWidth");
      sKeys.put(19, "text");
      sKeys.put(20, "theme");
      sKeys.put(21, "type");
      sKeys.put(22, "url");
      sKeys.put(23, "viewModel");
      sKeys.put(24, "vm");
    }
  }
}
