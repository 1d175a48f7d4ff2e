/*
 * Resolves data-binding layouts for this module. getLayoutId turns a layout tag string into a
 * layout resource id through DorbevikLayoutIdMap. getDataBinder turns that id into a local index
 * through brIds, then checks the view's tag and builds the matching binding object. All three
 * tables are static maps, filled once in static initializers and shared by every instance, and
 * convertBrIdToString reads names from DorbevikBrNames. For an id or tag it does not know, a
 * lookup returns 0 or null instead of throwing, so a caller can move on to another mapper.
 */
package com.zenmenix.android.component_dorbevik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import component.dorbevik.LayoutRes2;

import dorbevik.binding.BannerBinding;
import dorbevik.binding.ComponentDorbevikLayoutBinding;
import dorbevik.binding.FragmentContainerBinding;
import dorbevik.binding.GoodsItemBindingImpl;
import dorbevik.binding.ImageBindingImpl;
import dorbevik.binding.ProductBindingImpl;
import dorbevik.binding.ProductDetailBindingImpl;
import dorbevik.binding.ProductInfoItemBindingImpl;
import dorbevik.binding.ProductItemBindingImpl;
import dorbevik.binding.ProductItemBindingImpl2;
import dorbevik.binding.ProductTitleBinding;
import dorbevik.binding.ProductTitleBindingImpl;
import dorbevik.binding.PurchasedBindingImpl;
import dorbevik.binding.PurchasedFragmentBindingImpl;
import dorbevik.binding.PurchasedItemBinding;
import dorbevik.binding.RecommendBindingImpl;
import dorbevik.binding.DorbeVikRecommendBindingImpl;
import dorbevik.binding.DorbeVikRecommendBindingImpl2;
import dorbevik.binding.DorbeVikRecommendItemBindingImpl;
import dorbevik.binding.DorbeVikRecommendListBindingImpl;
import dorbevik.binding.DorbevikRecommendFragmentBindingImpl;
import dorbevik.binding.DorbevikRecommendItemBindingImpl;

/**
 * Holds no instance state; every method reads only the static tables, so separate instances behave
 * the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding index used in getDataBinder.
  public static final SparseIntArray brIds = new SparseIntArray(22);
  static {
    // Indexes run 1..22 in the same order as the layout names. 0 is left free because
    // SparseIntArray.get returns it for unknown ids. Adding a layout needs an entry here, a
    // matching case label, and a key in DorbevikLayoutIdMap.
    brIds.put(LayoutRes2.component_dorbevik_banner_item_layout, 1);
    brIds.put(LayoutRes2.component_dorbevik_banner_layout, 2);
    brIds.put(LayoutRes2.component_dorbevik_button_item_layout, 3);
    brIds.put(LayoutRes2.component_dorbevik_button_layout, 4);
    brIds.put(LayoutRes2.component_dorbevik_image_text_card_item_layout, 5);
    brIds.put(LayoutRes2.component_dorbevik_image_text_card_layout, 6);
    brIds.put(LayoutRes2.component_dorbevik_image_text_grid_item_layout, 7);
    brIds.put(LayoutRes2.component_dorbevik_image_text_grid_layout, 8);
    brIds.put(LayoutRes2.component_dorbevik_image_text_list_item_layout, 9);
    brIds.put(LayoutRes2.component_dorbevik_image_text_list_layout, 10);
    brIds.put(LayoutRes2.component_dorbevik_image_text_weekly_item_layout, 11);
    brIds.put(LayoutRes2.component_dorbevik_image_text_weekly_layout, 12);
    // Index values only need to be unique, positive and equal to a case label in getDataBinder; 13
    // here pairs with case 13, which builds ComponentDorbevikLayoutBinding.
    brIds.put(LayoutRes2.component_dorbevik_layout, 13);
    brIds.put(LayoutRes2.component_dorbevik_mall_item_layout, 14);
    brIds.put(LayoutRes2.component_dorbevik_mall_layout, 15);
    brIds.put(LayoutRes2.component_dorbevik_puchased_activity_layout, 16);
    brIds.put(LayoutRes2.component_dorbevik_purchased_layout, 17);
    brIds.put(LayoutRes2.component_dorbevik_purchased_product_item_layout, 18);
    brIds.put(LayoutRes2.component_dorbevik_purchased_product_layout, 19);
    brIds.put(LayoutRes2.component_dorbevik_recommend_layout, 20);
    brIds.put(LayoutRes2.component_dorbevik_text_item_layout, 21);
    brIds.put(LayoutRes2.component_dorbevik_text_layout, 22);
  }

  /**
   * Lists the mappers of three other modules, including the base adapters mapper of the
   * data-binding library, so the data-binding runtime can also consult them for layouts this class
   * does not know. Each call builds a new list with new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 3 matches the three adds below; adding a dependency only grows the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_core.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_depend.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds a binding for one inflated view. Example: a layoutId equal to
   * LayoutRes2.component_dorbevik_mall_layout gives index 15 from brIds. Case 15 then accepts only
   * the tag "layout/component_dorbevik_mall_layout_0" and returns a new
   * DorbeVikRecommendBindingImpl. Each call creates a new binding object; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in brIds yields 0, which skips the whole block and reaches the final
    // return null.
    int localizedLayoutId = brIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // getTag is called on view directly, so view must not be null here; the tag is read only
      // when the layout id is known to this mapper.
      final Object tag = view.getTag();
      // For a known layout, a view with no tag is a hard error rather than a null result, unlike
      // an unknown layout id.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // Every index from 1 to 22 has a case, so no value taken from brIds falls through the
        // switch. Within a case, the layout id only selects which single tag string is accepted.
        switch(localizedLayoutId) {
          case  1: {
            // The literal is the receiver of equals, so a tag that is not a String, or a different
            // string, fails the test and reaches the throw below without a NullPointerException or
            // ClassCastException.
            if("layout/component_dorbevik_banner_item_layout_0".equals(tag)) {
              return new ImageBindingImpl(component, view);
            }
            // A tag that does not match means the view's tag and layoutId disagree; the message
            // quotes the received tag for diagnosis.
            throw new IllegalArgumentException("The tag for component_dorbevik_banner_item_layout is invalid. Received: " + tag);
          }
          case  2: {
            if("layout/component_dorbevik_banner_layout_0".equals(tag)) {
              return new BannerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for component_dorbevik_banner_layout is invalid. Received: " + tag);
          }
          case  3: {
            if("layout/component_dorbevik_button_item_layout_0".equals(tag)) {
              // This case builds ProductTitleBinding, while case 21 builds
              // ProductTitleBindingImpl. They are distinct classes, and each pairing of layout and
              // binding class is set only by these cases, so a rename must update the pair here.
              return new ProductTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for component_dorbevik_button_item_layout is invalid. Received: " + tag);
          }
          case  4: {
            if("layout/component_dorbevik_button_layout_0".equals(tag)) {
              return new PurchasedItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for component_dorbevik_button_layout is invalid. Received: " + tag);
          }
          case  5: {
            if("layout/component_dorbevik_image_text_card_item_layout_0".equals(tag)) {
              return new ProductItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for component_dorbevik_image_text_card_item_layout is invalid. Received: " + tag);
          }
          case  6: {
            if("layout/component_dorbevik_image_text_card_layout_0".equals(tag)) {
              return new RecommendBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for component_dorbevik_image_text_card_layout is invalid. Received: " + tag);
          }
          case  7: {
            if("layout/component_dorbevik_image_text_grid_item_layout_0".equals(tag)) {
              return new ProductInfoItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for component_dorbevik_image_text_grid_item_layout is invalid. Received: " + tag);
          }
          case  8: {
            if("layout/component_dorbevik_image_text_grid_layout_0".equals(tag)) {
              return new DorbevikRecommendItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for component_dorbevik_image_text_grid_layout is invalid. Received: " + tag);
          }
          case  9: {
            if("layout/component_dorbevik_image_text_list_item_layout_0".equals(tag)) {
              return new ProductDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for component_dorbevik_image_text_list_item_layout is invalid. Received: " + tag);
          }
          case  10: {
            if("layout/component_dorbevik_image_text_list_layout_0".equals(tag)) {
              return new DorbeVikRecommendBindingImpl2(component, view);
            }
            throw new IllegalArgumentException("The tag for component_dorbevik_image_text_list_layout is invalid. Received: " + tag);
          }
          case  11: {
            if("layout/component_dorbevik_image_text_weekly_item_layout_0".equals(tag)) {
              return new ProductItemBindingImpl2(component, view);
            }
            throw new IllegalArgumentException("The tag for component_dorbevik_image_text_weekly_item_layout is invalid. Received: " + tag);
          }
          case  12: {
            if("layout/component_dorbevik_image_text_weekly_layout_0".equals(tag)) {
              return new DorbeVikRecommendItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for component_dorbevik_image_text_weekly_layout is invalid. Received: " + tag);
          }
          case  13: {
            if("layout/component_dorbevik_layout_0".equals(tag)) {
              return new ComponentDorbevikLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for component_dorbevik_layout is invalid. Received: " + tag);
          }
          case  14: {
            if("layout/component_dorbevik_mall_item_layout_0".equals(tag)) {
              return new ProductBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for component_dorbevik_mall_item_layout is invalid. Received: " + tag);
          }
          case  15: {
            if("layout/component_dorbevik_mall_layout_0".equals(tag)) {
              return new DorbeVikRecommendBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for component_dorbevik_mall_layout is invalid. Received: " + tag);
          }
          case  16: {
            // This tag, its DorbevikLayoutIdMap key and the LayoutRes2 field must keep exactly this
            // spelling. A change to one alone breaks getLayoutId or this case.
            if("layout/component_dorbevik_puchased_activity_layout_0".equals(tag)) {
              return new FragmentContainerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for component_dorbevik_puchased_activity_layout is invalid. Received: " + tag);
          }
          case  17: {
            if("layout/component_dorbevik_purchased_layout_0".equals(tag)) {
              return new PurchasedFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for component_dorbevik_purchased_layout is invalid. Received: " + tag);
          }
          case  18: {
            if("layout/component_dorbevik_purchased_product_item_layout_0".equals(tag)) {
              return new GoodsItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for component_dorbevik_purchased_product_item_layout is invalid. Received: " + tag);
          }
          case  19: {
            if("layout/component_dorbevik_purchased_product_layout_0".equals(tag)) {
              return new PurchasedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for component_dorbevik_purchased_product_layout is invalid. Received: " + tag);
          }
          case  20: {
            if("layout/component_dorbevik_recommend_layout_0".equals(tag)) {
              return new DorbevikRecommendFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for component_dorbevik_recommend_layout is invalid. Received: " + tag);
          }
          case  21: {
            if("layout/component_dorbevik_text_item_layout_0".equals(tag)) {
              return new ProductTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for component_dorbevik_text_item_layout is invalid. Received: " + tag);
          }
          case  22: {
            if("layout/component_dorbevik_text_layout_0".equals(tag)) {
              return new DorbeVikRecommendListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for component_dorbevik_text_layout is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only for layout ids missing from brIds; every known index either returns a binding
    // or throws.
    return null;
  }

  /**
   * Variant for a layout given as several views. It returns null on every path: for a null or
   * empty array, for an unknown id, and for a known id once the first view's tag is present.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so a null or empty array cannot throw here.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only a known layout id triggers the tag check, and only the first view's tag is read.
    if(brIds.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of DorbevikLayoutIdMap: maps a tag such as "layout/component_dorbevik_text_layout_0"
   * to LayoutRes2.component_dorbevik_text_layout. Null and unknown tags both give 0, the same
   * value brIds gives for unknown ids.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = DorbevikLayoutIdMap.layoutIds.get(tag);
    // Unboxes only when the lookup found a key, so a missing tag cannot cause a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored under a binding variable index in DorbevikBrNames. Indexes outside 0
   * to 8 give null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = DorbevikBrNames.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Keys are the exact tag strings that getDataBinder compares, and values are the LayoutRes2 ids
   * that brIds also uses, so each layout appears in all three places with matching spellings.
   */
  public static class DorbevikLayoutIdMap {
    /**
     * Initial capacity 22 rounds up to a table of 32 with a resize threshold of 24 at the default
     * load factor, so the 22 entries fit without resizing.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(22);

    static {
      // One tag per layout, so this map and brIds both hold 22 entries.
      layoutIds.put("layout/component_dorbevik_banner_item_layout_0", LayoutRes2.component_dorbevik_banner_item_layout);
      layoutIds.put("layout/component_dorbevik_banner_layout_0", LayoutRes2.component_dorbevik_banner_layout);
      layoutIds.put("layout/component_dorbevik_button_item_layout_0", LayoutRes2.component_dorbevik_button_item_layout);
      layoutIds.put("layout/component_dorbevik_button_layout_0", LayoutRes2.component_dorbevik_button_layout);
      layoutIds.put("layout/component_dorbevik_image_text_card_item_layout_0", LayoutRes2.component_dorbevik_image_text_card_item_layout);
      layoutIds.put("layout/component_dorbevik_image_text_card_layout_0", LayoutRes2.component_dorbevik_image_text_card_layout);
      layoutIds.put("layout/component_dorbevik_image_text_grid_item_layout_0", LayoutRes2.component_dorbevik_image_text_grid_item_layout);
      layoutIds.put("layout/component_dorbevik_image_text_grid_layout_0", LayoutRes2.component_dorbevik_image_text_grid_layout);
      layoutIds.put("layout/component_dorbevik_image_text_list_item_layout_0", LayoutRes2.component_dorbevik_image_text_list_item_layout);
      layoutIds.put("layout/component_dorbevik_image_text_list_layout_0", LayoutRes2.component_dorbevik_image_text_list_layout);
      layoutIds.put("layout/component_dorbevik_image_text_weekly_item_layout_0", LayoutRes2.component_dorbevik_image_text_weekly_item_layout);
      layoutIds.put("layout/component_dorbevik_image_text_weekly_layout_0", LayoutRes2.component_dorbevik_image_text_weekly_layout);
      layoutIds.put("layout/component_dorbevik_layout_0", LayoutRes2.component_dorbevik_layout);
      layoutIds.put("layout/component_dorbevik_mall_item_layout_0", LayoutRes2.component_dorbevik_mall_item_layout);
      layoutIds.put("layout/component_dorbevik_mall_layout_0", LayoutRes2.component_dorbevik_mall_layout);
      layoutIds.put("layout/component_dorbevik_puchased_activity_layout_0", LayoutRes2.component_dorbevik_puchased_activity_layout);
      layoutIds.put("layout/component_dorbevik_purchased_layout_0", LayoutRes2.component_dorbevik_purchased_layout);
      layoutIds.put("layout/component_dorbevik_purchased_product_item_layout_0", LayoutRes2.component_dorbevik_purchased_product_item_layout);
      layoutIds.put("layout/component_dorbevik_purchased_product_layout_0", LayoutRes2.component_dorbevik_purchased_product_layout);
      layoutIds.put("layout/component_dorbevik_recommend_layout_0", LayoutRes2.component_dorbevik_recommend_layout);
      layoutIds.put("layout/component_dorbevik_text_item_layout_0", LayoutRes2.component_dorbevik_text_item_layout);
      layoutIds.put("layout/component_dorbevik_text_layout_0", LayoutRes2.component_dorbevik_text_layout);
    }
  }

  /**
   * Names for binding variable indexes 0 to 8, read only by convertBrIdToString.
   */
  public static class DorbevikBrNames {
    /**
     * Capacity 9 matches the nine puts below.
     */
    public static final SparseArray<String> brNames = new SparseArray<>(9);

    static {
      // Keys run 0 to 8 without gaps, and the names after "_all" are in alphabetical order.
      brNames.put(0, "_all");
      brNames.put(1, "dialog");
      brNames.put(2, "fragment");
      brNames.put(3, "goodsInfo");
      brNames.put(4, "product");
      brNames.put(5, "purchasedInfo");
      brNames.put(6, "recommendInfo");
      brNames.put(7, "theme");
      brNames.put(8, "viewModel");
    }
  }
}
