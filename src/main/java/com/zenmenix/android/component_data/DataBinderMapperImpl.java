/*
 * Maps this module's layout resource ids to generated data binding classes and back. getDataBinder
 * turns a resource id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the expected "layout/<name>_0" string, and builds the matching binding.
 * getLayoutId does the reverse, from tag string to resource id, through InnerLayoutIdLookup.
 * convertBrIdToString turns variable ids into names through InnerBrLookup, and collectDependencies
 * names the mappers of other modules. All lookup tables are static, are filled once by static
 * initializers, and are then only read.
 */
package com.zenmenix.android.component_data;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.CalvaVioBinding;
import databinding.CalvaVioItemBinding;
import databinding.DataFragmentBinding2;
import databinding.FragmentHostImplBinding;
import databinding.FrameBindingImpl;
import databinding.LabelBindingImpl;
import databinding.LoadingBinding;
import databinding.NewsDetailBinding;
import databinding.NewsInfoFrameBindingImpl;
import databinding.NewsIntroBinding;
import databinding.NewsItemBindingImpl;
import databinding.NewsItemBindingImpl2;
import databinding.ProductBinding;
import databinding.ProductItemBinding;
import databinding.ProductItemBinding2;
import databinding.PushDialogBinding;
import databinding.SingleTextLayoutBinding;
import databinding.TabItemBinding;
import databinding.TabPagerNewsItemBinding;
import databinding.TextPairBinding;
import databinding.WebFragmentBindingImpl;
import databinding.CenterItemBindingImpl;

/**
 * Each layout known to this mapper appears in four places that must agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder, and an InnerLayoutIdLookup
 * entry. Adding a layout means touching all four.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 22 with no gaps and never use 0. SparseIntArray.get returns 0 for
   * a missing key, so 0 has to stay free to mean "not a layout of this module".
   */
  private static final int LAYOUT_COMPONENTDATACENTERCONTAINERLAYOUT = 1;

  private static final int LAYOUT_COMPONENTDATACENTERFRAGMENTLAYOUT = 2;

  private static final int LAYOUT_COMPONENTDATACENTERINFOITEMLAYOUT = 3;

  private static final int LAYOUT_COMPONENTDATACENTERINFOPRODUCTCARDITEM = 4;

  private static final int LAYOUT_COMPONENTDATACENTERPUSHDIALOGLAYOUT = 5;

  private static final int LAYOUT_COMPONENTDATAHOTWORDSITEM = 6;

  private static final int LAYOUT_COMPONENTDATALAYOUT = 7;

  private static final int LAYOUT_COMPONENTDATANEWSADLAYOUT = 8;

  private static final int LAYOUT_COMPONENTDATAPAGERADITEMLAYOUT = 9;

  private static final int LAYOUT_COMPONENTDATAPAGERCHOICEITEMLAYOUT = 10;

  private static final int LAYOUT_COMPONENTDATAPAGERCOMMONITEMLABELITEMLAYOUT = 11;

  private static final int LAYOUT_COMPONENTDATAPAGERCOMMONITEMLAYOUT = 12;

  private static final int LAYOUT_COMPONENTDATAPAGERDATAINSERTITEMLAYOUT = 13;

  private static final int LAYOUT_COMPONENTDATAPAGERINFOPRODUCTCARDITEM = 14;

  private static final int LAYOUT_COMPONENTDATAPAGERLOADINGITEMLAYOUT = 15;

  private static final int LAYOUT_COMPONENTDATAPAGERONELINEITEMLAYOUT = 16;

  private static final int LAYOUT_COMPONENTDATAPAGERRZITEMLAYOUT = 17;

  private static final int LAYOUT_COMPONENTDATAPRODUCTCARDITEM = 18;

  private static final int LAYOUT_COMPONENTDATASHARESITEM = 19;

  private static final int LAYOUT_COMPONENTDATATABITEMLAYOUT = 20;

  private static final int LAYOUT_COMPONENTDATATABPAGERNEWSLAYOUT = 21;

  private static final int LAYOUT_COMPONENTDATAWEBLAYOUT = 22;

  /**
   * Keys are resource ids from LayoutIds and values are the local indices above. The capacity of
   * 22 matches the number of put calls below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // The static initializer runs once when the class loads, before any getDataBinder call can
    // read the table. Each resource id is paired with the constant of the same name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_center_container_layout, LAYOUT_COMPONENTDATACENTERCONTAINERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_center_fragment_layout, LAYOUT_COMPONENTDATACENTERFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_center_info_item_layout, LAYOUT_COMPONENTDATACENTERINFOITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_center_info_product_card_item, LAYOUT_COMPONENTDATACENTERINFOPRODUCTCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_center_push_dialog_layout, LAYOUT_COMPONENTDATACENTERPUSHDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_hotwords_item, LAYOUT_COMPONENTDATAHOTWORDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_layout, LAYOUT_COMPONENTDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_news_ad_layout, LAYOUT_COMPONENTDATANEWSADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_pager_ad_item_layout, LAYOUT_COMPONENTDATAPAGERADITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_pager_choice_item_layout, LAYOUT_COMPONENTDATAPAGERCHOICEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_pager_common_item_label_item_layout, LAYOUT_COMPONENTDATAPAGERCOMMONITEMLABELITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_pager_common_item_layout, LAYOUT_COMPONENTDATAPAGERCOMMONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_pager_data_insert_item_layout, LAYOUT_COMPONENTDATAPAGERDATAINSERTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_pager_info_product_card_item, LAYOUT_COMPONENTDATAPAGERINFOPRODUCTCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_pager_loading_item_layout, LAYOUT_COMPONENTDATAPAGERLOADINGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_pager_oneline_item_layout, LAYOUT_COMPONENTDATAPAGERONELINEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_pager_rz_item_layout, LAYOUT_COMPONENTDATAPAGERRZITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_product_card_item, LAYOUT_COMPONENTDATAPRODUCTCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_shares_item, LAYOUT_COMPONENTDATASHARESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_tab_item_layout, LAYOUT_COMPONENTDATATABITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_tab_pager_news_layout, LAYOUT_COMPONENTDATATABPAGERNEWSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_data_web_layout, LAYOUT_COMPONENTDATAWEBLAYOUT);
  }

  /**
   * Answers for a layout inflated as a single root view. It returns null for ids this module does
   * not know. It throws when the id is known but the view's tag is absent or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, LayoutIds.component_data_web_layout yields 22. An id from another module yields
    // 0, which skips the whole block and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other modules are
      // never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 22 indices have a case, and every case either returns a binding or throws. So for any
      // index the table can produce, the switch never falls through to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTDATACENTERCONTAINERLAYOUT: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and leads to the exception rather than a cast error. The "_0" suffix must match the
          // keys in InnerLayoutIdLookup.
          if ("layout/component_data_center_container_layout_0".equals(tag)) {
            return new FragmentHostImplBinding(component, view);
          }
          // The message includes the received tag through string concatenation, which uses the
          // tag's toString.
          throw new IllegalArgumentException("The tag for component_data_center_container_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATACENTERFRAGMENTLAYOUT: {
          if ("layout/component_data_center_fragment_layout_0".equals(tag)) {
            // Binding class names do not follow the layout names. The pairing of layout to class
            // exists only in these case bodies, so each case must be checked on its own when a
            // class is renamed.
            return new CalvaVioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_data_center_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATACENTERINFOITEMLAYOUT: {
          if ("layout/component_data_center_info_item_layout_0".equals(tag)) {
            return new CalvaVioItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_data_center_info_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATACENTERINFOPRODUCTCARDITEM: {
          if ("layout/component_data_center_info_product_card_item_0".equals(tag)) {
            // Both product card layouts appear twice, with center_info and pager_info prefixes,
            // and each maps to its own binding class (ProductItemBinding here, ProductBinding at
            // index 14). They must not be swapped.
            return new ProductItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_data_center_info_product_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATACENTERPUSHDIALOGLAYOUT: {
          if ("layout/component_data_center_push_dialog_layout_0".equals(tag)) {
            return new PushDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_data_center_push_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATAHOTWORDSITEM: {
          if ("layout/component_data_hotwords_item_0".equals(tag)) {
            return new SingleTextLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_data_hotwords_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATALAYOUT: {
          if ("layout/component_data_layout_0".equals(tag)) {
            return new DataFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_data_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATANEWSADLAYOUT: {
          if ("layout/component_data_news_ad_layout_0".equals(tag)) {
            return new FrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_data_news_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATAPAGERADITEMLAYOUT: {
          if ("layout/component_data_pager_ad_item_layout_0".equals(tag)) {
            return new NewsInfoFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_data_pager_ad_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATAPAGERCHOICEITEMLAYOUT: {
          if ("layout/component_data_pager_choice_item_layout_0".equals(tag)) {
            return new NewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_data_pager_choice_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATAPAGERCOMMONITEMLABELITEMLAYOUT: {
          if ("layout/component_data_pager_common_item_label_item_layout_0".equals(tag)) {
            return new LabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_data_pager_common_item_label_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATAPAGERCOMMONITEMLAYOUT: {
          if ("layout/component_data_pager_common_item_layout_0".equals(tag)) {
            return new NewsItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_data_pager_common_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATAPAGERDATAINSERTITEMLAYOUT: {
          if ("layout/component_data_pager_data_insert_item_layout_0".equals(tag)) {
            // The data_insert layout at index 13 is the only case whose binding,
            // CenterItemBindingImpl, is imported out of alphabetical order. The mapping is still a
            // plain tag check like the others.
            return new CenterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_data_pager_data_insert_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATAPAGERINFOPRODUCTCARDITEM: {
          if ("layout/component_data_pager_info_product_card_item_0".equals(tag)) {
            return new ProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_data_pager_info_product_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATAPAGERLOADINGITEMLAYOUT: {
          if ("layout/component_data_pager_loading_item_layout_0".equals(tag)) {
            return new LoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_data_pager_loading_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATAPAGERONELINEITEMLAYOUT: {
          if ("layout/component_data_pager_oneline_item_layout_0".equals(tag)) {
            return new NewsDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_data_pager_oneline_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATAPAGERRZITEMLAYOUT: {
          if ("layout/component_data_pager_rz_item_layout_0".equals(tag)) {
            return new NewsIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_data_pager_rz_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATAPRODUCTCARDITEM: {
          if ("layout/component_data_product_card_item_0".equals(tag)) {
            return new ProductItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_data_product_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATASHARESITEM: {
          if ("layout/component_data_shares_item_0".equals(tag)) {
            return new TextPairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_data_shares_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATATABITEMLAYOUT: {
          if ("layout/component_data_tab_item_layout_0".equals(tag)) {
            return new TabItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_data_tab_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATATABPAGERNEWSLAYOUT: {
          if ("layout/component_data_tab_pager_news_layout_0".equals(tag)) {
            return new TabPagerNewsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_data_tab_pager_news_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATAWEBLAYOUT: {
          if ("layout/component_data_web_layout_0".equals(tag)) {
            return new WebFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_data_web_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout id is not one of this module's 22
    // layouts.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. A null or empty array returns null at once,
   * which also keeps views[0] from failing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same index lookup as the single-view method is used to decide whether the first view's
    // tag must be checked.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this method returns null for known and unknown
    // layout ids alike.
    return null;
  }

  /**
   * Turns a root tag string back into a resource id. It returns 0 for a null tag or a tag not in
   * the table, the same "not found" value the index lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is the first use of that nested class, which is what
    // triggers its static initializer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because unboxing a missing Integer would throw
    // NullPointerException. For example, "layout/component_data_layout_0" gives
    // LayoutIds.component_data_layout, while "layout/other_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name through InnerBrLookup. Ids 0 through 8 give a name, for example
   * 7 gives "viewModel". Any other id gives null, because SparseArray.get returns null for absent
   * keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the three other modules whose layouts this one depends on. Fresh
   * instances are created on every call, and the capacity of 3 matches the number of add calls.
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
   * Being a static nested class, its table is built only when the class is first used, which here
   * is the first convertBrIdToString call.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 9 matches the nine entries below. Keys are the dense integers 0 through 8,
     * so lookups by id are direct.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 maps to "_all" and the remaining ids follow the names in alphabetical order. An id's
      // number therefore depends on where its name sorts among the others.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "dialog");
      sKeys.put(3, "fragment");
      sKeys.put(4, "productInfo");
      sKeys.put(5, "tabInfo");
      sKeys.put(6, "theme");
      sKeys.put(7, "viewModel");
      sKeys.put(8, "vm");
    }
  }

  /**
   * The inverse of the getDataBinder switch, from tag string to resource id. Its keys must be
   * exactly the literals the switch compares against; otherwise getLayoutId could return an id
   * whose tag getDataBinder then rejects.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 22 matches one entry per layout. Unlike the index table, this uses HashMap
     * because its keys are strings.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key is "layout/", then the layout name, then "_0", the same form checked in
      // getDataBinder. Each value is the LayoutIds resource id for that layout.
      sKeys.put("layout/component_data_center_container_layout_0", LayoutIds.component_data_center_container_layout);
      sKeys.put("layout/component_data_center_fragment_layout_0", LayoutIds.component_data_center_fragment_layout);
      sKeys.put("layout/component_data_center_info_item_layout_0", LayoutIds.component_data_center_info_item_layout);
      sKeys.put("layout/component_data_center_info_product_card_item_0", LayoutIds.component_data_center_info_product_card_item);
      sKeys.put("layout/component_data_center_push_dialog_layout_0", LayoutIds.component_data_center_push_dialog_layout);
      sKeys.put("layout/component_data_hotwords_item_0", LayoutIds.component_data_hotwords_item);
      sKeys.put("layout/component_data_layout_0", LayoutIds.component_data_layout);
      sKeys.put("layout/component_data_news_ad_layout_0", LayoutIds.component_data_news_ad_layout);
      sKeys.put("layout/component_data_pager_ad_item_layout_0", LayoutIds.component_data_pager_ad_item_layout);
      sKeys.put("layout/component_data_pager_choice_item_layout_0", LayoutIds.component_data_pager_choice_item_layout);
      sKeys.put("layout/component_data_pager_common_item_label_item_layout_0", LayoutIds.component_data_pager_common_item_label_item_layout);
      sKeys.put("layout/component_data_pager_common_item_layout_0", LayoutIds.component_data_pager_common_item_layout);
      sKeys.put("layout/component_data_pager_data_insert_item_layout_0", LayoutIds.component_data_pager_data_insert_item_layout);
      sKeys.put("layout/component_data_pager_info_product_card_item_0", LayoutIds.component_data_pager_info_product_card_item);
      sKeys.put("layout/component_data_pager_loading_item_layout_0", LayoutIds.component_data_pager_loading_item_layout);
      sKeys.put("layout/component_data_pager_oneline_item_layout_0", LayoutIds.component_data_pager_oneline_item_layout);
      sKeys.put("layout/component_data_pager_rz_item_layout_0", LayoutIds.component_data_pager_rz_item_layout);
      sKeys.put("layout/component_data_product_card_item_0", LayoutIds.component_data_product_card_item);
      sKeys.put("layout/component_data_shares_item_0", LayoutIds.component_data_shares_item);
      sKeys.put("layout/component_data_tab_item_layout_0", LayoutIds.component_data_tab_item_layout);
      sKeys.put("layout/component_data_tab_pager_news_layout_0", LayoutIds.component_data_tab_pager_news_layout);
      sKeys.put("layout/component_data_web_layout_0", LayoutIds.component_data_web_layout);
    }
  }
}
