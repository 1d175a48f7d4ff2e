/*
 * Connects the twenty-six content layouts of this module to their generated binding classes for
 * the data binding framework. getDataBinder turns a layout resource id into a local code from 1 to
 * 26 through INTERNAL_LAYOUT_ID_LOOKUP, switches on it, and compares the root view's tag with the
 * accepted tag strings before it constructs a binding. ContentLayoutIds supports getLayoutId in
 * the reverse direction, tag to resource id, and ContentBrNames names the binding variables. Only
 * one layout, ai_read_dialog, has two tags (from the plain and the layout-sw500dp folders), and
 * they lead to different binding classes. The static initializers fill the tables at class load,
 * and the methods only read them.
 */
package com.zenmenix.android.component_content;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

import app.binding3.AiReadDialogAltBindingImpl;
import app.binding3.AiReadDialogBindingImpl;
import app.binding3.AiReadLoginDialogBindingImpl;
import app.binding3.AudioItemBindingImpl;
import app.binding3.BlogAuthorBinding2;
import app.binding3.ContentDialogBindingImpl;
import app.binding3.ContentItemTextBinding;
import app.binding3.ContentLayoutBinding;
import app.binding3.ContributorBinding2;
import app.binding3.ErrorCorrectionDialogBinding;
import app.binding3.FragmentRenneLixWebViewBinding;
import app.binding3.FragmentContainerBindingImpl;
import app.binding3.FrameLayoutBinding;
import app.binding3.ImageFinishPageBinding;
import app.binding3.ImageFragmentBindingImpl;
import app.binding3.ImageListBinding;
import app.binding3.ImagePagerBindingImpl;
import app.binding3.ImagePagerFragmentBinding;
import app.binding3.MagazineItemBinding;
import app.binding3.MiniWebViewBindingImpl;
import app.binding3.OutlineFragmentBinding;
import app.binding3.OutlineListBinding;
import app.binding3.PhotoPageBinding;
import app.binding3.TextColorBinding;
import app.binding3.UnderLinedWordBindingImpl;
import app.binding3.WebLoadingBinding;
import app.binding3.WebPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Unknown input never raises an exception here: unknown layout ids give null from both binder
 * methods, unknown tags give 0 and unknown variable ids give null. Exceptions come only from a
 * layout listed here whose root tag is missing or does not match.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 26 in alphabetical order of layout name, which leaves 0 free as the
   * value SparseIntArray.get returns for an absent key. getDataBinder depends on that gap through
   * its > 0 test. Adding a layout takes a new unused positive code, a put in the block below, a
   * switch case and a ContentLayoutIds entry.
   */
  private static final int LAYOUT_COMPONENTCONTENTAIREADDIALOG = 1;

  private static final int LAYOUT_COMPONENTCONTENTAIREADLOGINDIALOG = 2;

  private static final int LAYOUT_COMPONENTCONTENTBLOGAUTHOR = 3;

  private static final int LAYOUT_COMPONENTCONTENTCHOOSEDIALOG = 4;

  private static final int LAYOUT_COMPONENTCONTENTCONTAINERLAYOUT = 5;

  private static final int LAYOUT_COMPONENTCONTENTDATAPLUSWEBVIEWLAYOUT = 6;

  private static final int LAYOUT_COMPONENTCONTENTERRORCORRECTIONDIALOG = 7;

  private static final int LAYOUT_COMPONENTCONTENTFRAGMENTCLOUDLIVE = 8;

  private static final int LAYOUT_COMPONENTCONTENTIMAGEFINISHPAGER = 9;

  private static final int LAYOUT_COMPONENTCONTENTIMAGEFROMCONTENT = 10;

  private static final int LAYOUT_COMPONENTCONTENTIMAGEFROMCONTENTPAGER = 11;

  private static final int LAYOUT_COMPONENTCONTENTIMAGELAYOUT = 12;

  private static final int LAYOUT_COMPONENTCONTENTIMAGEPAGER = 13;

  private static final int LAYOUT_COMPONENTCONTENTITEMBLOG = 14;

  private static final int LAYOUT_COMPONENTCONTENTITEMCONTENTAUDIO = 15;

  private static final int LAYOUT_COMPONENTCONTENTITEMIMAGEFINISH = 16;

  private static final int LAYOUT_COMPONENTCONTENTITEMTAG = 17;

  private static final int LAYOUT_COMPONENTCONTENTLAYOUT = 18;

  private static final int LAYOUT_COMPONENTCONTENTLAYOUTCONTRIBUTOR = 19;

  private static final int LAYOUT_COMPONENTCONTENTMAINLAYOUT = 20;

  private static final int LAYOUT_COMPONENTCONTENTMINIWEBVIEWFRAGMENT = 21;

  private static final int LAYOUT_COMPONENTCONTENTOUTLINE = 22;

  private static final int LAYOUT_COMPONENTCONTENTPRIVACY = 23;

  private static final int LAYOUT_COMPONENTCONTENTRECOMMENDWEEKLY = 24;

  private static final int LAYOUT_COMPONENTCONTENTRELATIONNEWSPAGER = 25;

  private static final int LAYOUT_COMPONENTCONTENTUNDERLINEDWORDLAYOUT = 26;

  /**
   * Created with a capacity of 26 to hold one entry per layout. The sw500dp variant of
   * ai_read_dialog needs no entry of its own, because both variants share one resource id and only
   * the tag tells them apart.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each resource id must appear only once, because put replaces the value for an existing key
    // and would make the earlier code's case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_ai_read_dialog, LAYOUT_COMPONENTCONTENTAIREADDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_ai_read_login_dialog, LAYOUT_COMPONENTCONTENTAIREADLOGINDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_blog_author, LAYOUT_COMPONENTCONTENTBLOGAUTHOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_choose_dialog, LAYOUT_COMPONENTCONTENTCHOOSEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_container_layout, LAYOUT_COMPONENTCONTENTCONTAINERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_dataplus_webview_layout, LAYOUT_COMPONENTCONTENTDATAPLUSWEBVIEWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_error_correction_dialog, LAYOUT_COMPONENTCONTENTERRORCORRECTIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_fragment_cloud_live, LAYOUT_COMPONENTCONTENTFRAGMENTCLOUDLIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_image_finish_pager, LAYOUT_COMPONENTCONTENTIMAGEFINISHPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_image_from_content, LAYOUT_COMPONENTCONTENTIMAGEFROMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_image_from_content_pager, LAYOUT_COMPONENTCONTENTIMAGEFROMCONTENTPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_image_layout, LAYOUT_COMPONENTCONTENTIMAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_image_pager, LAYOUT_COMPONENTCONTENTIMAGEPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_item_blog, LAYOUT_COMPONENTCONTENTITEMBLOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_item_content_audio, LAYOUT_COMPONENTCONTENTITEMCONTENTAUDIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_item_image_finish, LAYOUT_COMPONENTCONTENTITEMIMAGEFINISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_item_tag, LAYOUT_COMPONENTCONTENTITEMTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_layout, LAYOUT_COMPONENTCONTENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_layout_contributor, LAYOUT_COMPONENTCONTENTLAYOUTCONTRIBUTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_main_layout, LAYOUT_COMPONENTCONTENTMAINLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_mini_webview_fragment, LAYOUT_COMPONENTCONTENTMINIWEBVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_outline, LAYOUT_COMPONENTCONTENTOUTLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_privacy, LAYOUT_COMPONENTCONTENTPRIVACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_recommend_weekly, LAYOUT_COMPONENTCONTENTRECOMMENDWEEKLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_relation_news_pager, LAYOUT_COMPONENTCONTENTRELATIONNEWSPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_content_underlined_word_layout, LAYOUT_COMPONENTCONTENTUNDERLINEDWORDLAYOUT);
  }

  /**
   * Worked trace: a layoutId equal to LayoutIds.component_content_outline gives code 22, and a
   * root tagged "layout/component_content_outline_0" yields an OutlineFragmentBinding. The same
   * layoutId with the tag "layout/component_content_layout_0" throws IllegalArgumentException,
   * because each case tests only its own tags.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layoutId from outside this module gives 0, so the method returns null without touching the
    // view or its tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout needs a tag, because inside each case the tag string, not the layout id,
      // picks the binding class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // This case accepts two tags for one layout id. A root tagged from the layout-sw500dp
        // folder gets AiReadDialogAltBindingImpl, and the plain layout folder tag gets
        // AiReadDialogBindingImpl, so callers receive one of two classes depending on the tag
        // alone.
        case  LAYOUT_COMPONENTCONTENTAIREADDIALOG: {
          if ("layout/component_content_ai_read_dialog_0".equals(tag)) {
            return new AiReadDialogBindingImpl(component, view);
          }
          // The two accepted strings differ only in their folder prefix and no tag can equal both,
          // so swapping the order of these two tests would not change any result.
          if ("layout-sw500dp/component_content_ai_read_dialog_0".equals(tag)) {
            return new AiReadDialogAltBindingImpl(component, view);
          }
          // Reached by any tag other than the two above, including one from another folder variant
          // or with a different trailing index.
          throw new IllegalArgumentException("The tag for component_content_ai_read_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCONTENTAIREADLOGINDIALOG: {
          if ("layout/component_content_ai_read_login_dialog_0".equals(tag)) {
            return new AiReadLoginDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_ai_read_login_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCONTENTBLOGAUTHOR: {
          if ("layout/component_content_blog_author_0".equals(tag)) {
            return new BlogAuthorBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_blog_author is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCONTENTCHOOSEDIALOG: {
          if ("layout/component_content_choose_dialog_0".equals(tag)) {
            return new ContentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_choose_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCONTENTCONTAINERLAYOUT: {
          if ("layout/component_content_container_layout_0".equals(tag)) {
            return new FragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_container_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCONTENTDATAPLUSWEBVIEWLAYOUT: {
          if ("layout/component_content_dataplus_webview_layout_0".equals(tag)) {
            return new WebLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_dataplus_webview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCONTENTERRORCORRECTIONDIALOG: {
          if ("layout/component_content_error_correction_dialog_0".equals(tag)) {
            return new ErrorCorrectionDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_error_correction_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCONTENTFRAGMENTCLOUDLIVE: {
          if ("layout/component_content_fragment_cloud_live_0".equals(tag)) {
            return new FragmentRenneLixWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_fragment_cloud_live is invalid. Received: " + tag);
        }
        // The binding class is fixed by this case alone and not derived from the layout name, so
        // changing which class binds this layout means editing only this line.
        case  LAYOUT_COMPONENTCONTENTIMAGEFINISHPAGER: {
          if ("layout/component_content_image_finish_pager_0".equals(tag)) {
            return new OutlineListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_image_finish_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCONTENTIMAGEFROMCONTENT: {
          if ("layout/component_content_image_from_content_0".equals(tag)) {
            return new ImagePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_image_from_content is invalid. Received: " + tag);
        }
        // image_from_content and image_from_content_pager have separate codes, 10 and 11, and the
        // tag must equal the full name including the _pager suffix, so a root of one layout can
        // never be bound as the other.
        case  LAYOUT_COMPONENTCONTENTIMAGEFROMCONTENTPAGER: {
          if ("layout/component_content_image_from_content_pager_0".equals(tag)) {
            return new PhotoPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_image_from_content_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCONTENTIMAGELAYOUT: {
          if ("layout/component_content_image_layout_0".equals(tag)) {
            return new ImageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCONTENTIMAGEPAGER: {
          if ("layout/component_content_image_pager_0".equals(tag)) {
            return new ImagePagerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_image_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCONTENTITEMBLOG: {
          if ("layout/component_content_item_blog_0".equals(tag)) {
            return new TextColorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_item_blog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCONTENTITEMCONTENTAUDIO: {
          if ("layout/component_content_item_content_audio_0".equals(tag)) {
            return new AudioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_item_content_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCONTENTITEMIMAGEFINISH: {
          if ("layout/component_content_item_image_finish_0".equals(tag)) {
            return new ImageFinishPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_item_image_finish is invalid. Received: " + tag);
        }
        // The comparison is exact, so a tag such as "layout/component_content_item_tag_1", with
        // another trailing index, does not match and is rejected below.
        case  LAYOUT_COMPONENTCONTENTITEMTAG: {
          if ("layout/component_content_item_tag_0".equals(tag)) {
            return new ContentItemTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_item_tag is invalid. Received: " + tag);
        }
        // component_content_layout and component_content_layout_contributor share a prefix, but
        // they have their own codes, 18 and 19, and exact equality keeps their tags apart.
        case  LAYOUT_COMPONENTCONTENTLAYOUT: {
          if ("layout/component_content_layout_0".equals(tag)) {
            return new ContentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCONTENTLAYOUTCONTRIBUTOR: {
          if ("layout/component_content_layout_contributor_0".equals(tag)) {
            return new ContributorBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_layout_contributor is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCONTENTMAINLAYOUT: {
          if ("layout/component_content_main_layout_0".equals(tag)) {
            return new FrameLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCONTENTMINIWEBVIEWFRAGMENT: {
          if ("layout/component_content_mini_webview_fragment_0".equals(tag)) {
            return new MiniWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_mini_webview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCONTENTOUTLINE: {
          if ("layout/component_content_outline_0".equals(tag)) {
            return new OutlineFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_outline is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCONTENTPRIVACY: {
          if ("layout/component_content_privacy_0".equals(tag)) {
            return new WebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCONTENTRECOMMENDWEEKLY: {
          if ("layout/component_content_recommend_weekly_0".equals(tag)) {
            return new MagazineItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_recommend_weekly is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCONTENTRELATIONNEWSPAGER: {
          if ("layout/component_content_relation_news_pager_0".equals(tag)) {
            return new ImageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_relation_news_pager is invalid. Received: " + tag);
        }
        // Last case, code 26. A new layout goes after it with the next unused code and must also
        // be added to both lookup tables, or getDataBinder returns null for it.
        case  LAYOUT_COMPONENTCONTENTUNDERLINEDWORDLAYOUT: {
          if ("layout/component_content_underlined_word_layout_0".equals(tag)) {
            return new UnderLinedWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_content_underlined_word_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from the table, because every case above either
    // returns or throws.
    return null;
  }

  /**
   * Null or empty arrays are caught first, so views[0] below always exists. For a known layout
   * only the first view's tag is checked, and null is returned once that check passes, whether or
   * not the layout is known.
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
   * Example: "layout-sw500dp/component_content_ai_read_dialog_0" and
   * "layout/component_content_ai_read_dialog_0" both return
   * LayoutIds.component_content_ai_read_dialog. A null or unregistered tag gives 0, and testing
   * tmpVal for null keeps a missing value from being unboxed into a NullPointerException.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ContentLayoutIds.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a name for ids 0 to 11 and null for any other id, since SparseArray.get yields null
   * for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = ContentBrNames.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Every call creates three new mapper instances in the order listed, and the list capacity of 3
   * matches that count.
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
   * Ids run consecutively from 0, with "_all" first and the rest in alphabetical order, and the
   * capacity of 12 equals the entry count. The numbering is specific to this table: "dialog" is 3
   * here but 2 in the comment module's CommentBrNames.
   */
  public static class ContentBrNames {
    public static final SparseArray<String> brNames = new SparseArray<String>(12);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "audioInfo");
      brNames.put(2, "cvm");
      brNames.put(3, "dialog");
      brNames.put(4, "fm");
      brNames.put(5, "fragment");
      brNames.put(6, "imageInfo");
      brNames.put(7, "info");
      brNames.put(8, "navInfo");
      brNames.put(9, "theme");
      brNames.put(10, "viewModel");
      brNames.put(11, "vm");
    }
  }

  /**
   * Holds 27 entries for 26 layouts, because ai_read_dialog is registered under two tags that map
   * to the same resource id, and the 27 passed to the constructor equals that entry count.
   */
  public static class ContentLayoutIds {
    public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(27);

    static {
      idsByTag.put("layout/component_content_ai_read_dialog_0", LayoutIds.component_content_ai_read_dialog);
      // A second key for the same id. getLayoutId returns the same value for both variants, so
      // only the tag test in getDataBinder can select the alternate binding.
      idsByTag.put("layout-sw500dp/component_content_ai_read_dialog_0", LayoutIds.component_content_ai_read_dialog);
      idsByTag.put("layout/component_content_ai_read_login_dialog_0", LayoutIds.component_content_ai_read_login_dialog);
      idsByTag.put("layout/component_content_blog_author_0", LayoutIds.component_content_blog_author);
      idsByTag.put("layout/component_content_choose_dialog_0", LayoutIds.component_content_choose_dialog);
      idsByTag.put("layout/component_content_container_layout_0", LayoutIds.component_content_container_layout);
      idsByTag.put("layout/component_content_dataplus_webview_layout_0", LayoutIds.component_content_dataplus_webview_layout);
      idsByTag.put("layout/component_content_error_correction_dialog_0", LayoutIds.component_content_error_correction_dialog);
      idsByTag.put("layout/component_content_fragment_cloud_live_0", LayoutIds.component_content_fragment_cloud_live);
      idsByTag.put("layout/component_content_image_finish_pager_0", LayoutIds.component_content_image_finish_pager);
      idsByTag.put("layout/component_content_image_from_content_0", LayoutIds.component_content_image_from_content);
      idsByTag.put("layout/component_content_image_from_content_pager_0", LayoutIds.component_content_image_from_content_pager);
      idsByTag.put("layout/component_content_image_layout_0", LayoutIds.component_content_image_layout);
      idsByTag.put("layout/component_content_image_pager_0", LayoutIds.component_content_image_pager);
      idsByTag.put("layout/component_content_item_blog_0", LayoutIds.component_content_item_blog);
      idsByTag.put("layout/component_content_item_content_audio_0", LayoutIds.component_content_item_content_audio);
      idsByTag.put("layout/component_content_item_image_finish_0", LayoutIds.component_content_item_image_finish);
      idsByTag.put("layout/component_content_item_tag_0", LayoutIds.component_content_item_tag);
      idsByTag.put("layout/component_content_layout_0", LayoutIds.component_content_layout);
      idsByTag.put("layout/component_content_layout_contributor_0", LayoutIds.component_content_layout_contributor);
      idsByTag.put("layout/component_content_main_layout_0", LayoutIds.component_content_main_layout);
      idsByTag.put("layout/component_content_mini_webview_fragment_0", LayoutIds.component_content_mini_webview_fragment);
      idsByTag.put("layout/component_content_outline_0", LayoutIds.component_content_outline);
      idsByTag.put("layout/component_content_privacy_0", LayoutIds.component_content_privacy);
      idsByTag.put("layout/component_content_recommend_weekly_0", LayoutIds.component_content_recommend_weekly);
      idsByTag.put("layout/component_content_relation_news_pager_0", LayoutIds.component_content_relation_news_pager);
      // Every tag in this map is one that getDataBinder accepts. A tag resolved here and passed
      // back with the same root reaches a case that returns a binding rather than one that throws.
      idsByTag.put("layout/component_content_underlined_word_layout_0", LayoutIds.component_content_underlined_word_layout);
    }
  }
}
