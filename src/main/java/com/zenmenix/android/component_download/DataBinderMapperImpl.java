/*
 * Turns layout resource ids from app.download2.LayoutIds into binding objects for the download
 * module's 22 layouts. getDataBinder maps the resource id through layoutIdLookup to a local number
 * 1 to 22 and reads the root view's tag. Inside the case for that number it compares the tag with
 * the expected layout path before constructing one binding class from app.databinding3. The
 * offline fragment layout has three resource variants and so three accepted tags, each leading to
 * its own binding class, while each of the other 21 accepts a single tag. getLayoutId goes from
 * tag back to resource id through InnerLayoutIdLookup, convertBrIdToString names binding variable
 * ids, and collectDependencies supplies three more mappers. The lookup tables are static and
 * filled in class initializers.
 */
package com.zenmenix.android.component_download;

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
   * Local numbers run from 1 to 22 and none is 0, because 0 is what layoutIdLookup.get reports for
   * an id it lacks.
   */
  private static final int LAYOUT_COMPONENTDOWNLOADALLDOWNLOADFRAGMENTLAYOUT = 1;

  private static final int LAYOUT_COMPONENTDOWNLOADCHOOSEFRAGMENTITEMLAYOUT = 2;

  private static final int LAYOUT_COMPONENTDOWNLOADCHOOSEFRAGMENTLAYOUT = 3;

  private static final int LAYOUT_COMPONENTDOWNLOADCONTAINERACTIVITYLAYOUT = 4;

  private static final int LAYOUT_COMPONENTDOWNLOADDELETEFRAGMENTITEMLAYOUT = 5;

  private static final int LAYOUT_COMPONENTDOWNLOADDELETEFRAGMENTLAYOUT = 6;

  private static final int LAYOUT_COMPONENTDOWNLOADDOWNLOADINGFRAGMENTITEMLAYOUT = 7;

  private static final int LAYOUT_COMPONENTDOWNLOADDOWNLOADINGFRAGMENTLAYOUT = 8;

  private static final int LAYOUT_COMPONENTDOWNLOADFRAGMENTALLITEMLAYOUT = 9;

  private static final int LAYOUT_COMPONENTDOWNLOADFRAGMENTLAYOUT = 10;

  private static final int LAYOUT_COMPONENTDOWNLOADFRAGMENTLOOKALLITEMLAYOUT = 11;

  private static final int LAYOUT_COMPONENTDOWNLOADFRAGMENTMAGAZINEITEMLAYOUT = 12;

  private static final int LAYOUT_COMPONENTDOWNLOADFRAGMENTTOPICITEMLAYOUT = 13;

  private static final int LAYOUT_COMPONENTDOWNLOADMAGAZINEFRAGMENTLAYOUT = 14;

  private static final int LAYOUT_COMPONENTDOWNLOADMAGAZINEINDEXITEMHEADERLAYOUT = 15;

  private static final int LAYOUT_COMPONENTDOWNLOADMAGAZINEINDEXITEMLAYOUT = 16;

  private static final int LAYOUT_COMPONENTDOWNLOADMAGAZINEINDEXLAYOUT = 17;

  /**
   * The offline fragment layout has one local number even though three tags lead to it; its case
   * tells the variants apart by tag.
   */
  private static final int LAYOUT_COMPONENTDOWNLOADOFFLINEFRAGMENTLAYOUT = 18;

  private static final int LAYOUT_COMPONENTDOWNLOADPHONESIZELAYOUT = 19;

  private static final int LAYOUT_COMPONENTDOWNLOADTOPICFRAGMENTLAYOUT = 20;

  private static final int LAYOUT_COMPONENTDOWNLOADTOPICINDEXITEMLAYOUT = 21;

  private static final int LAYOUT_COMPONENTDOWNLOADTOPICINDEXLAYOUT = 22;

  /**
   * Maps each of the 22 resource ids to its local number; the offline layout's variants share one
   * resource id and so need only one entry.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(22);

  static {
    // If two LayoutIds values were equal, the later put would overwrite the earlier one and that
    // layout would resolve to the wrong case.
    layoutIdLookup.put(app.download2.LayoutIds.component_download_all_download_fragment_layout, LAYOUT_COMPONENTDOWNLOADALLDOWNLOADFRAGMENTLAYOUT);
    layoutIdLookup.put(app.download2.LayoutIds.component_download_choose_fragment_item_layout, LAYOUT_COMPONENTDOWNLOADCHOOSEFRAGMENTITEMLAYOUT);
    layoutIdLookup.put(app.download2.LayoutIds.component_download_choose_fragment_layout, LAYOUT_COMPONENTDOWNLOADCHOOSEFRAGMENTLAYOUT);
    layoutIdLookup.put(app.download2.LayoutIds.component_download_container_activity_layout, LAYOUT_COMPONENTDOWNLOADCONTAINERACTIVITYLAYOUT);
    layoutIdLookup.put(app.download2.LayoutIds.component_download_delete_fragment_item_layout, LAYOUT_COMPONENTDOWNLOADDELETEFRAGMENTITEMLAYOUT);
    layoutIdLookup.put(app.download2.LayoutIds.component_download_delete_fragment_layout, LAYOUT_COMPONENTDOWNLOADDELETEFRAGMENTLAYOUT);
    layoutIdLookup.put(app.download2.LayoutIds.component_download_downloading_fragment_item_layout, LAYOUT_COMPONENTDOWNLOADDOWNLOADINGFRAGMENTITEMLAYOUT);
    layoutIdLookup.put(app.download2.LayoutIds.component_download_downloading_fragment_layout, LAYOUT_COMPONENTDOWNLOADDOWNLOADINGFRAGMENTLAYOUT);
    layoutIdLookup.put(app.download2.LayoutIds.component_download_fragment_all_item_layout, LAYOUT_COMPONENTDOWNLOADFRAGMENTALLITEMLAYOUT);
    layoutIdLookup.put(app.download2.LayoutIds.component_download_fragment_layout, LAYOUT_COMPONENTDOWNLOADFRAGMENTLAYOUT);
    layoutIdLookup.put(app.download2.LayoutIds.component_download_fragment_look_all_item_layout, LAYOUT_COMPONENTDOWNLOADFRAGMENTLOOKALLITEMLAYOUT);
    layoutIdLookup.put(app.download2.LayoutIds.component_download_fragment_magazine_item_layout, LAYOUT_COMPONENTDOWNLOADFRAGMENTMAGAZINEITEMLAYOUT);
    layoutIdLookup.put(app.download2.LayoutIds.component_download_fragment_topic_item_layout, LAYOUT_COMPONENTDOWNLOADFRAGMENTTOPICITEMLAYOUT);
    layoutIdLookup.put(app.download2.LayoutIds.component_download_magazine_fragment_layout, LAYOUT_COMPONENTDOWNLOADMAGAZINEFRAGMENTLAYOUT);
    layoutIdLookup.put(app.download2.LayoutIds.component_download_magazine_index_item_header_layout, LAYOUT_COMPONENTDOWNLOADMAGAZINEINDEXITEMHEADERLAYOUT);
    layoutIdLookup.put(app.download2.LayoutIds.component_download_magazine_index_item_layout, LAYOUT_COMPONENTDOWNLOADMAGAZINEINDEXITEMLAYOUT);
    layoutIdLookup.put(app.download2.LayoutIds.component_download_magazine_index_layout, LAYOUT_COMPONENTDOWNLOADMAGAZINEINDEXLAYOUT);
    layoutIdLookup.put(app.download2.LayoutIds.component_download_offline_fragment_layout, LAYOUT_COMPONENTDOWNLOADOFFLINEFRAGMENTLAYOUT);
    layoutIdLookup.put(app.download2.LayoutIds.component_download_phone_size_layout, LAYOUT_COMPONENTDOWNLOADPHONESIZELAYOUT);
    layoutIdLookup.put(app.download2.LayoutIds.component_download_topic_fragment_layout, LAYOUT_COMPONENTDOWNLOADTOPICFRAGMENTLAYOUT);
    layoutIdLookup.put(app.download2.LayoutIds.component_download_topic_index_item_layout, LAYOUT_COMPONENTDOWNLOADTOPICINDEXITEMLAYOUT);
    layoutIdLookup.put(app.download2.LayoutIds.component_download_topic_index_layout, LAYOUT_COMPONENTDOWNLOADTOPICINDEXLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a fresh list of three fresh mapper instances, the same three, in the same
    // order, that the dialog module lists.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_core.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_depend.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0 and the method falls through to return null. Example:
    // for component_download_phone_size_layout, get returns 19, the tag is read, and case 19
    // builds PhoneSizeProgressBinding if the tag is layout/component_download_phone_size_layout_0.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so this mapper puts no tag
      // requirement on views of other layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is an error rather than a null result, since a known layout id with no tag
        // leaves no way to pick a binding class.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each single-variant case follows one pattern: it accepts exactly its layout/..._0 tag
        // and otherwise throws IllegalArgumentException naming the layout and the tag received.
        case  LAYOUT_COMPONENTDOWNLOADALLDOWNLOADFRAGMENTLAYOUT: {
          if ("layout/component_download_all_download_fragment_layout_0".equals(tag)) {
            return new app.databinding3.AllDownloadFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_download_all_download_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDOWNLOADCHOOSEFRAGMENTITEMLAYOUT: {
          if ("layout/component_download_choose_fragment_item_layout_0".equals(tag)) {
            return new app.databinding3.DormeVioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_download_choose_fragment_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDOWNLOADCHOOSEFRAGMENTLAYOUT: {
          if ("layout/component_download_choose_fragment_layout_0".equals(tag)) {
            return new app.databinding3.ChooseDownloadFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_download_choose_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDOWNLOADCONTAINERACTIVITYLAYOUT: {
          if ("layout/component_download_container_activity_layout_0".equals(tag)) {
            return new app.databinding3.FragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_download_container_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDOWNLOADDELETEFRAGMENTITEMLAYOUT: {
          if ("layout/component_download_delete_fragment_item_layout_0".equals(tag)) {
            return new app.databinding3.ItemOfflineArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_download_delete_fragment_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDOWNLOADDELETEFRAGMENTLAYOUT: {
          if ("layout/component_download_delete_fragment_layout_0".equals(tag)) {
            return new app.databinding3.DeleteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_download_delete_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDOWNLOADDOWNLOADINGFRAGMENTITEMLAYOUT: {
          if ("layout/component_download_downloading_fragment_item_layout_0".equals(tag)) {
            return new app.databinding3.DownloadArticleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_download_downloading_fragment_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDOWNLOADDOWNLOADINGFRAGMENTLAYOUT: {
          if ("layout/component_download_downloading_fragment_layout_0".equals(tag)) {
            return new app.databinding3.DownloadingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_download_downloading_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDOWNLOADFRAGMENTALLITEMLAYOUT: {
          if ("layout/component_download_fragment_all_item_layout_0".equals(tag)) {
            // fragment_all_item and fragment_look_all_item (case 11) lead to two different binding
            // classes, so their cases cannot be merged even though the class names are close.
            return new app.databinding3.DormeVioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_download_fragment_all_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDOWNLOADFRAGMENTLAYOUT: {
          if ("layout/component_download_fragment_layout_0".equals(tag)) {
            return new app.databinding3.MyDownloadFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_download_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDOWNLOADFRAGMENTLOOKALLITEMLAYOUT: {
          if ("layout/component_download_fragment_look_all_item_layout_0".equals(tag)) {
            return new app.databinding3.DormeVioItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_download_fragment_look_all_item_layout is invalid. Received: " + tag);
        }
        // The magazine and topic item layouts (this case and the next) each have their own tag and
        // class; a topic item view passed with the magazine id throws, because its tag fails this
        // check.
        case  LAYOUT_COMPONENTDOWNLOADFRAGMENTMAGAZINEITEMLAYOUT: {
          if ("layout/component_download_fragment_magazine_item_layout_0".equals(tag)) {
            return new app.databinding3.MagazineDownloadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_download_fragment_magazine_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDOWNLOADFRAGMENTTOPICITEMLAYOUT: {
          if ("layout/component_download_fragment_topic_item_layout_0".equals(tag)) {
            return new app.databinding3.TopicDownloadItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_download_fragment_topic_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDOWNLOADMAGAZINEFRAGMENTLAYOUT: {
          if ("layout/component_download_magazine_fragment_layout_0".equals(tag)) {
            return new app.databinding3.MagazineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_download_magazine_fragment_layout is invalid. Received: " + tag);
        }
        // The magazine index header row has a layout and binding of its own, separate from the
        // item row in the next case; passing the header id with an item view's tag throws.
        case  LAYOUT_COMPONENTDOWNLOADMAGAZINEINDEXITEMHEADERLAYOUT: {
          if ("layout/component_download_magazine_index_item_header_layout_0".equals(tag)) {
            return new app.databinding3.DownloadTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_download_magazine_index_item_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDOWNLOADMAGAZINEINDEXITEMLAYOUT: {
          if ("layout/component_download_magazine_index_item_layout_0".equals(tag)) {
            return new app.databinding3.ArticleSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_download_magazine_index_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDOWNLOADMAGAZINEINDEXLAYOUT: {
          if ("layout/component_download_magazine_index_layout_0".equals(tag)) {
            return new app.databinding3.MagaIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_download_magazine_index_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDOWNLOADOFFLINEFRAGMENTLAYOUT: {
          // Three variants are tested: sw840dp, default and sw610dp. The tag records which
          // resource folder the inflated layout came from, and Android picks that folder by the
          // device's smallest width. Example: at a smallest width of 700dp the sw610dp variant is
          // inflated, its tag fails the first two tests, and the third builds
          // OfflineContentActivityBindingImpl. The comparisons are exact and the tags are
          // distinct, so the order of the tests does not change the result.
          if ("layout-sw840dp/component_download_offline_fragment_layout_0".equals(tag)) {
            return new app.databinding3.OfflineContentActivityBindingAltImpl(component, view);
          }
          // The tag of the unqualified layout folder, used when neither smallest-width variant
          // applies, builds ActivityOfflineContentBindingImpl.
          if ("layout/component_download_offline_fragment_layout_0".equals(tag)) {
            return new app.databinding3.ActivityOfflineContentBindingImpl(component, view);
          }
          if ("layout-sw610dp/component_download_offline_fragment_layout_0".equals(tag)) {
            return new app.databinding3.OfflineContentActivityBindingImpl(component, view);
          }
          // This case throws only when none of the three tags matches.
          throw new IllegalArgumentException("The tag for component_download_offline_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDOWNLOADPHONESIZELAYOUT: {
          if ("layout/component_download_phone_size_layout_0".equals(tag)) {
            return new app.databinding3.PhoneSizeProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_download_phone_size_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDOWNLOADTOPICFRAGMENTLAYOUT: {
          if ("layout/component_download_topic_fragment_layout_0".equals(tag)) {
            return new app.databinding3.TopicFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_download_topic_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDOWNLOADTOPICINDEXITEMLAYOUT: {
          if ("layout/component_download_topic_index_item_layout_0".equals(tag)) {
            return new app.databinding3.DownloadItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_download_topic_index_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDOWNLOADTOPICINDEXLAYOUT: {
          if ("layout/component_download_topic_index_layout_0".equals(tag)) {
            // Case 22 closes the range. A new layout needs a new constant, a layoutIdLookup entry,
            // a case here and a key in InnerLayoutIdLookup; without the first two it falls through
            // to null, and without a case it returns null too.
            return new app.databinding3.TopicIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_download_topic_index_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside layoutIdLookup, since for a known id every case either returns
    // a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Check for a null or empty array, rather than the first element.
    if(views == null || views.length == 0) {
      return null;
    }
    // After the empty-array guard, only the first view's tag is read. With no case list, null
    // comes back for every layoutId, known or not, but a known id whose first view has no tag
    // still throws.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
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
    // Null maps to 0, the same result as a tag missing from InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // Example: layout-sw610dp/component_download_offline_fragment_layout_0 and
    // layout/component_download_offline_fragment_layout_0 both give
    // component_download_offline_fragment_layout, so the id alone does not tell which variant was
    // inflated; getDataBinder learns that from the tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, which is turned into 0 here instead of being unboxed into a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 6 return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Binding variable ids 0 to 6 and their names, with _all at 0. The same number can name a
     * different variable in another module's table: 3 is dialog here but theme in the dialog
     * module.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "data");
      sKeys.put(3, "dialog");
      sKeys.put(4, "fragment");
      sKeys.put(5, "theme");
      sKeys.put(6, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Holds 24 tags for 22 resource ids because the offline fragment layout contributes three
     * keys; the capacity of 24 is the entry count. The table is built on first use of this nested
     * class, such as the first getLayoutId call.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key is a layout's folder path plus _0, the exact string getDataBinder compares
      // against the root view's tag.
      sKeys.put("layout/component_download_all_download_fragment_layout_0", app.download2.LayoutIds.component_download_all_download_fragment_layout);
      sKeys.put("layout/component_download_choose_fragment_item_layout_0", app.download2.LayoutIds.component_download_choose_fragment_item_layout);
      sKeys.put("layout/component_download_choose_fragment_layout_0", app.download2.LayoutIds.component_download_choose_fragment_layout);
      sKeys.put("layout/component_download_container_activity_layout_0", app.download2.LayoutIds.component_download_container_activity_layout);
      sKeys.put("layout/component_download_delete_fragment_item_layout_0", app.download2.LayoutIds.component_download_delete_fragment_item_layout);
      sKeys.put("layout/component_download_delete_fragment_layout_0", app.download2.LayoutIds.component_download_delete_fragment_layout);
      sKeys.put("layout/component_download_downloading_fragment_item_layout_0", app.download2.LayoutIds.component_download_downloading_fragment_item_layout);
      sKeys.put("layout/component_download_downloading_fragment_layout_0", app.download2.LayoutIds.component_download_downloading_fragment_layout);
      sKeys.put("layout/component_download_fragment_all_item_layout_0", app.download2.LayoutIds.component_download_fragment_all_item_layout);
      sKeys.put("layout/component_download_fragment_layout_0", app.download2.LayoutIds.component_download_fragment_layout);
      sKeys.put("layout/component_download_fragment_look_all_item_layout_0", app.download2.LayoutIds.component_download_fragment_look_all_item_layout);
      sKeys.put("layout/component_download_fragment_magazine_item_layout_0", app.download2.LayoutIds.component_download_fragment_magazine_item_layout);
      sKeys.put("layout/component_download_fragment_topic_item_layout_0", app.download2.LayoutIds.component_download_fragment_topic_item_layout);
      sKeys.put("layout/component_download_magazine_fragment_layout_0", app.download2.LayoutIds.component_download_magazine_fragment_layout);
      sKeys.put("layout/component_download_magazine_index_item_header_layout_0", app.download2.LayoutIds.component_download_magazine_index_item_header_layout);
      sKeys.put("layout/component_download_magazine_index_item_layout_0", app.download2.LayoutIds.component_download_magazine_index_item_layout);
      sKeys.put("layout/component_download_magazine_index_layout_0", app.download2.LayoutIds.component_download_magazine_index_layout);
      // The three offline keys differ only in their resource folder prefix, and all map to the
      // same resource id.
      sKeys.put("layout-sw840dp/component_download_offline_fragment_layout_0", app.download2.LayoutIds.component_download_offline_fragment_layout);
      sKeys.put("layout/component_download_offline_fragment_layout_0", app.download2.LayoutIds.component_download_offline_fragment_layout);
      sKeys.put("layout-sw610dp/component_download_offline_fragment_layout_0", app.download2.LayoutIds.component_download_offline_fragment_layout);
      sKeys.put("layout/component_download_phone_size_layout_0", app.download2.LayoutIds.component_download_phone_size_layout);
      sKeys.put("layout/component_download_topic_fragment_layout_0", app.download2.LayoutIds.component_download_topic_fragment_layout);
      sKeys.put("layout/component_download_topic_index_item_layout_0", app.download2.LayoutIds.component_download_topic_index_item_layout);
      sKeys.put("layout/component_download_topic_index_layout_0", app.download2.LayoutIds.component_download_topic_index_layout);
    }
  }
}
