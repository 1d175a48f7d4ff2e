/*
 * Lets the data binding framework turn the payment screens' layouts into their generated binding
 * objects, and turn tags back into layouts. A layout resource id is first reduced to a local id
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that id, compares the root
 * view's tag with the one string that layout accepts, and constructs the matching binding class.
 * PayLayoutTagMap answers the reverse question for getLayoutId, PayBrNameMap names binding
 * variable ids, and collectDependencies hands over the mappers of the libraries listed there. The
 * lookup, the switch and the tag map have to be changed together: a layout added to only some of
 * them is either never bound or never found by its tag.
 */
package com.zenmenix.android.component_pay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.onelogin.LayoutIds;

import pay.databinding.DiscountSelectBindingImpl;
import pay.databinding.DiscountItemBindingImpl;
import pay.databinding.FragmentContainerBindingImpl;
import pay.databinding.FragmentSubscribeBinding;
import pay.databinding.GoodsItemBindingImpl;
import pay.databinding.GoodsItemBindingImpl2;
import pay.databinding.GoodsItemBindingImpl3;
import pay.databinding.GoodsItemWideBindingImpl;
import pay.databinding.GoodsPayBindingImpl;
import pay.databinding.InterestItemBindingImpl;
import pay.databinding.PayInputPasswordBindingImpl;
import pay.databinding.PayFragmentBindingImpl;
import pay.databinding.PayModeItemBinding;
import pay.databinding.PaySetPasswordBindingImpl;
import pay.databinding.PaySetPersonalDataBindingImpl;
import pay.databinding.PayTitleBindingImpl;
import pay.databinding.RewardFragmentBindingImpl;
import pay.databinding.SelectProductBindingImpl;
import pay.databinding.SelectProductHWBindingImpl;
import pay.databinding.SimpleFragmentContainerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as "layout not handled here".
   */
  private static final int LAYOUT_SIMPLEFRAGMENTCONTAINER = 1;

  private static final int LAYOUT_DISCOUNTSELECT = 2;

  private static final int LAYOUT_FRAGMENTSUBSCRIBE = 3;

  /**
   * The three GoodsItem local ids (4, 6 and 12) lead to GoodsItemBindingImpl,
   * GoodsItemBindingImpl2 and GoodsItemBindingImpl3. The suffix numbers do not follow the local
   * ids, so pair them through the switch, not by name.
   */
  private static final int LAYOUT_GOODSITEM = 4;

  private static final int LAYOUT_INTERESTITEM = 5;

  private static final int LAYOUT_GOODSITEM2 = 6;

  private static final int LAYOUT_PAYINPUTPASSWORD = 7;

  private static final int LAYOUT_PAYTITLE = 8;

  private static final int LAYOUT_DISCOUNTITEM = 9;

  private static final int LAYOUT_PAYFRAGMENT = 10;

  private static final int LAYOUT_PAYMODEITEM = 11;

  private static final int LAYOUT_GOODSITEM3 = 12;

  private static final int LAYOUT_GOODSITEMWIDE = 13;

  private static final int LAYOUT_GOODSPAY = 14;

  private static final int LAYOUT_FRAGMENTCONTAINER = 15;

  private static final int LAYOUT_REWARDFRAGMENT = 16;

  private static final int LAYOUT_SELECTPRODUCTFRAGMENT = 17;

  private static final int LAYOUT_SELECTPRODUCT = 18;

  private static final int LAYOUT_SELECTPRODUCTHW = 19;

  private static final int LAYOUT_PAYSETPASSWORD = 20;

  private static final int LAYOUT_PAYSETPERSONALDATA = 21;

  /**
   * Maps layout resource ids to the local ids above. The capacity is only a starting size, and the
   * array grows if more entries are put.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each layout must be a key only once: a second put with the same key replaces the local id,
    // which silently sends that layout to a different case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_pay_activity_layout, LAYOUT_SIMPLEFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_pay_fragment_discount_select_layout, LAYOUT_DISCOUNTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_pay_fragment_subscribe, LAYOUT_FRAGMENTSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_pay_fragment_subscribe_othergoods_item, LAYOUT_GOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_pay_fragment_subscribe_power_item, LAYOUT_INTERESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_pay_fragment_subscribe_product_item, LAYOUT_GOODSITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_pay_input_password_fragment_layout, LAYOUT_PAYINPUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_pay_item_amount, LAYOUT_PAYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_pay_item_discount_select_layout, LAYOUT_DISCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_pay_method_fragment_layout, LAYOUT_PAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_pay_mode_recycler_item, LAYOUT_PAYMODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_pay_product_select_item, LAYOUT_GOODSITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_pay_product_select_item_google, LAYOUT_GOODSITEMWIDE);
    // Constant names do not always echo the layout name. The product_select othergoods item maps
    // to LAYOUT_GOODSPAY and the reward activity layout to LAYOUT_FRAGMENTCONTAINER, so search by
    // layout name when changing a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_pay_product_select_othergoods_item, LAYOUT_GOODSPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_pay_reward_activity_layout, LAYOUT_FRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_pay_reward_amount_fragment, LAYOUT_REWARDFRAGMENT);
    // The google and hw variants of the product selection layout get separate local ids and
    // binding classes. The layout id passed in decides which one is built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_pay_select_product_layout_google, LAYOUT_SELECTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_pay_select_product_layout_hw, LAYOUT_SELECTPRODUCTHW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_pay_set_password_fragment_layout, LAYOUT_PAYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.component_pay_set_personal_data_fragment_layout, LAYOUT_PAYSETPERSONALDATA);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put above yields 0, so the method returns null without reading
    // the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows, so views of other layouts never need a
      // tag to pass through here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag gets its own RuntimeException. Without this check, equals would simply be
        // false and the case would report an invalid tag instead.
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding built on the given view or throws. Control leaves
      // the switch only for a local id that has no case.
      switch(localizedLayoutId) {
        case  LAYOUT_SIMPLEFRAGMENTCONTAINER: {
          // The accepted tag is "layout/", then the layout name, then "_0". Any other string, even
          // the same name with another suffix, ends in IllegalArgumentException.
          if ("layout/component_pay_activity_layout_0".equals(tag)) {
            return new SimpleFragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_pay_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOUNTSELECT: {
          if ("layout/component_pay_fragment_discount_select_layout_0".equals(tag)) {
            return new DiscountSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_pay_fragment_discount_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIBE: {
          if ("layout/component_pay_fragment_subscribe_0".equals(tag)) {
            return new FragmentSubscribeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_pay_fragment_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSITEM: {
          if ("layout/component_pay_fragment_subscribe_othergoods_item_0".equals(tag)) {
            return new GoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_pay_fragment_subscribe_othergoods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INTERESTITEM: {
          if ("layout/component_pay_fragment_subscribe_power_item_0".equals(tag)) {
            return new InterestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_pay_fragment_subscribe_power_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSITEM2: {
          if ("layout/component_pay_fragment_subscribe_product_item_0".equals(tag)) {
            // The subscribe product item uses GoodsItemBindingImpl2, not GoodsItemBindingImpl,
            // which belongs to the subscribe othergoods item above.
            return new GoodsItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_pay_fragment_subscribe_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYINPUTPASSWORD: {
          if ("layout/component_pay_input_password_fragment_layout_0".equals(tag)) {
            return new PayInputPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_pay_input_password_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYTITLE: {
          if ("layout/component_pay_item_amount_0".equals(tag)) {
            return new PayTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_pay_item_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOUNTITEM: {
          if ("layout/component_pay_item_discount_select_layout_0".equals(tag)) {
            return new DiscountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_pay_item_discount_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYFRAGMENT: {
          if ("layout/component_pay_method_fragment_layout_0".equals(tag)) {
            return new PayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_pay_method_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMODEITEM: {
          if ("layout/component_pay_mode_recycler_item_0".equals(tag)) {
            return new PayModeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_pay_mode_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSITEM3: {
          if ("layout/component_pay_product_select_item_0".equals(tag)) {
            return new GoodsItemBindingImpl3(component, view);
          }
          throw new IllegalArgumentException("The tag for component_pay_product_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSITEMWIDE: {
          if ("layout/component_pay_product_select_item_google_0".equals(tag)) {
            return new GoodsItemWideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_pay_product_select_item_google is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSPAY: {
          if ("layout/component_pay_product_select_othergoods_item_0".equals(tag)) {
            // GoodsPayBindingImpl serves the product selection othergoods item, while the
            // similarly named subscribe othergoods item uses GoodsItemBindingImpl.
            return new GoodsPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_pay_product_select_othergoods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTAINER: {
          if ("layout/component_pay_reward_activity_layout_0".equals(tag)) {
            return new FragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_pay_reward_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDFRAGMENT: {
          if ("layout/component_pay_reward_amount_fragment_0".equals(tag)) {
            return new RewardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_pay_reward_amount_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTPRODUCT: {
          if ("layout/component_pay_select_product_layout_google_0".equals(tag)) {
            // This case and the hw case below differ only in the tag's middle part. A view
            // inflated from one variant but passed with the other's layout id fails the tag check.
            return new SelectProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_pay_select_product_layout_google is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTPRODUCTHW: {
          if ("layout/component_pay_select_product_layout_hw_0".equals(tag)) {
            return new SelectProductHWBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_pay_select_product_layout_hw is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYSETPASSWORD: {
          if ("layout/component_pay_set_password_fragment_layout_0".equals(tag)) {
            return new PaySetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_pay_set_password_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYSETPERSONALDATA: {
          if ("layout/component_pay_set_personal_data_fragment_layout_0".equals(tag)) {
            return new PaySetPersonalDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_pay_set_personal_data_fragment_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids missing from the lookup, or for a local id that was put in the lookup
    // but has no case in the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before the lookup, so view[0] is never read out of
    // bounds.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // No layout of this module binds merged views; only the tag is checked.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This overload returns null even for known layouts with a valid tag. The only other outcome
    // is the throw when the first view has no tag.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, so callers see one "not found" value.
    if (tag == null) {
      return 0;
    }
    // The lookup matches the exact string, so a tag must include its "layout/" prefix and "_0"
    // suffix to be found.
    Integer tmpVal = PayLayoutTagMap.layoutIdsByTag.get(tag);
    // Unboxing happens only after the null test, because unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 5 yields null.
    String tmpVal = PayBrNameMap.brIdNames.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list of fresh mapper instances on every call: the base adapters mapper, then
    // the lib_core and lib_depend mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_core.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_depend.DataBinderMapperImpl());
    return result;
  }

  public static class PayBrNameMap {
    /**
     * Id 0 is "_all", and ids 1 to 5 hold the variable names in alphabetical order. Id 3 is
     * "fragment" in this table.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(6);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "data");
      brIdNames.put(2, "dialog");
      brIdNames.put(3, "fragment");
      brIdNames.put(4, "theme");
      brIdNames.put(5, "vm");
    }
  }

  public static class PayLayoutTagMap {
    /**
     * Holds the same tag strings getDataBinder compares against, each mapped to the layout id
     * whose case accepts that tag. getLayoutId(tag) followed by getDataBinder with that id
     * therefore reaches the matching binding.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(21);

    static {
      layoutIdsByTag.put("layout/component_pay_activity_layout_0", LayoutIds.component_pay_activity_layout);
      layoutIdsByTag.put("layout/component_pay_fragment_discount_select_layout_0", LayoutIds.component_pay_fragment_discount_select_layout);
      layoutIdsByTag.put("layout/component_pay_fragment_subscribe_0", LayoutIds.component_pay_fragment_subscribe);
      layoutIdsByTag.put("layout/component_pay_fragment_subscribe_othergoods_item_0", LayoutIds.component_pay_fragment_subscribe_othergoods_item);
      layoutIdsByTag.put("layout/component_pay_fragment_subscribe_power_item_0", LayoutIds.component_pay_fragment_subscribe_power_item);
      layoutIdsByTag.put("layout/component_pay_fragment_subscribe_product_item_0", LayoutIds.component_pay_fragment_subscribe_product_item);
      layoutIdsByTag.put("layout/component_pay_input_password_fragment_layout_0", LayoutIds.component_pay_input_password_fragment_layout);
      layoutIdsByTag.put("layout/component_pay_item_amount_0", LayoutIds.component_pay_item_amount);
      layoutIdsByTag.put("layout/component_pay_item_discount_select_layout_0", LayoutIds.component_pay_item_discount_select_layout);
      layoutIdsByTag.put("layout/component_pay_method_fragment_layout_0", LayoutIds.component_pay_method_fragment_layout);
      layoutIdsByTag.put("layout/component_pay_mode_recycler_item_0", LayoutIds.component_pay_mode_recycler_item);
      layoutIdsByTag.put("layout/component_pay_product_select_item_0", LayoutIds.component_pay_product_select_item);
      layoutIdsByTag.put("layout/component_pay_product_select_item_google_0", LayoutIds.component_pay_product_select_item_google);
      layoutIdsByTag.put("layout/component_pay_product_select_othergoods_item_0", LayoutIds.component_pay_product_select_othergoods_item);
      layoutIdsByTag.put("layout/component_pay_reward_activity_layout_0", LayoutIds.component_pay_reward_activity_layout);
      layoutIdsByTag.put("layout/component_pay_reward_amount_fragment_0", LayoutIds.component_pay_reward_amount_fragment);
      layoutIdsByTag.put("layout/component_pay_select_product_layout_google_0", LayoutIds.component_pay_select_product_layout_google);
      layoutIdsByTag.put("layout/component_pay_select_product_layout_hw_0", LayoutIds.component_pay_select_product_layout_hw);
      layoutIdsByTag.put("layout/component_pay_set_password_fragment_layout_0", LayoutIds.component_pay_set_password_fragment_layout);
      layoutIdsByTag.put("layout/component_pay_set_personal_data_fragment_layout_0", LayoutIds.component_pay_set_personal_data_fragment_layout);
    }
  }
}
