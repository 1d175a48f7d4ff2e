/*
 * Resolves views inflated from the user-center layouts into their generated ViewDataBinding
 * classes for Android data binding. An AppLayout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 29, which picks a switch case. That case
 * checks the root view's tag against the one string it accepts before it constructs the binding.
 * InnerLayoutIdLookup runs the other direction, from tag strings back to AppLayout ids, and
 * InnerBrLookup turns bindable property numbers into names. All three tables are static and filled
 * once in static initializers, so the local constants, the switch cases and the tag strings must
 * be kept in step with each other.
 */
package com.zenmenix.android.component_usercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AccountManagerBindingImpl;
import app.binding.AccountTypeItemBinding;
import app.binding.AreaCodeChooseBinding2;
import app.binding.AreaCodeChooseListHeaderBinding;
import app.binding.AreaCodeItemBindingImpl;
import app.binding.BindEmailFragmentBinding;
import app.binding.BindMobileFragmentBindingImpl;
import app.binding.CityItemBinding;
import app.binding.ContainerBinding;
import app.binding.CountryItemBinding;
import app.binding.FastLoginDialogBindingImpl;
import app.binding.FastValidLoginBinding;
import app.binding.FragmentRegisterBindingImpl;
import app.binding.LoginEmailBinding;
import app.binding.LoginFragmentBindingImpl;
import app.binding.LoginTypeItemBinding;
import app.binding.ModifyPasswordBinding2;
import app.binding.PasswordFindBackBinding2;
import app.binding.PerfectPhoneNumberBinding2;
import app.binding.SetPasswordBindingImpl;
import app.binding.UserAvatarBinding2;
import app.binding.UserInfoFragmentBinding2;
import app.binding.UserIntroductionBinding;
import app.binding.UserLocationBinding2;
import app.binding.UserLocationCityBinding;
import app.binding.UserLocationCityItemBinding;
import app.binding.UserLocationFragmentBinding;
import app.binding.UserLocationProvinceHeaderBinding;
import app.binding.UserNickNameBinding2;
import app.generated.AppLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts only; a layout id it does not know yields null, and
 * collectDependencies names the other mappers that sit alongside it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key
   * and getDataBinder treats 0 as "not one of ours". Each number must be unique and positive, and
   * each needs a put in the static block below plus a matching switch case.
   */
  private static final int LAYOUT_COMPONENTUSERCENTERACCOUNTBINDITEMLAYOUT = 1;

  private static final int LAYOUT_COMPONENTUSERCENTERACCOUNTMANAGERLAYOUT = 2;

  private static final int LAYOUT_COMPONENTUSERCENTERAREACODECHOOSELAYOUT = 3;

  private static final int LAYOUT_COMPONENTUSERCENTERAREACODECHOOSELISTHEADERLAYOUT = 4;

  private static final int LAYOUT_COMPONENTUSERCENTERAREACODECHOOSELISTITEMLAYOUT = 5;

  private static final int LAYOUT_COMPONENTUSERCENTERBINDEMAILLAYOUT = 6;

  private static final int LAYOUT_COMPONENTUSERCENTERBINDMOBILELAYOUT = 7;

  private static final int LAYOUT_COMPONENTUSERCENTERCONTAINERLAYOUT = 8;

  private static final int LAYOUT_COMPONENTUSERCENTERLOGINEMAILLAYOUT = 9;

  private static final int LAYOUT_COMPONENTUSERCENTERLOGINFASTDIALOGLAYOUT = 10;

  private static final int LAYOUT_COMPONENTUSERCENTERLOGINFASTVALIDDIALOGLAYOUT = 11;

  private static final int LAYOUT_COMPONENTUSERCENTERLOGINLAYOUT = 12;

  private static final int LAYOUT_COMPONENTUSERCENTERLOGINTYPEITEMLAYOUT = 13;

  private static final int LAYOUT_COMPONENTUSERCENTERMODIFYPASSWORDLAYOUT = 14;

  private static final int LAYOUT_COMPONENTUSERCENTERPASSWORDFINDBACKLAYOUT = 15;

  private static final int LAYOUT_COMPONENTUSERCENTERPERFECTPHONENUMBERLAYOUT = 16;

  private static final int LAYOUT_COMPONENTUSERCENTERREGISTERLAYOUT = 17;

  private static final int LAYOUT_COMPONENTUSERCENTERSETPASSWORDLAYOUT = 18;

  private static final int LAYOUT_COMPONENTUSERCENTERUSERAVATARLAYOUT = 19;

  private static final int LAYOUT_COMPONENTUSERCENTERUSERINFOLAYOUT = 20;

  private static final int LAYOUT_COMPONENTUSERCENTERUSERINTRODUCTIONLAYOUT = 21;

  private static final int LAYOUT_COMPONENTUSERCENTERUSERLOCATIONCITYITEMLAYOUT = 22;

  private static final int LAYOUT_COMPONENTUSERCENTERUSERLOCATIONCITYLAYOUT = 23;

  private static final int LAYOUT_COMPONENTUSERCENTERUSERLOCATIONITEMHEADERLAYOUT = 24;

  private static final int LAYOUT_COMPONENTUSERCENTERUSERLOCATIONITEMLAYOUT = 25;

  private static final int LAYOUT_COMPONENTUSERCENTERUSERLOCATIONLAYOUT = 26;

  private static final int LAYOUT_COMPONENTUSERCENTERUSERLOCATIONPROVINCEITEMLAYOUT = 27;

  private static final int LAYOUT_COMPONENTUSERCENTERUSERLOCATIONPROVINCELAYOUT = 28;

  private static final int LAYOUT_COMPONENTUSERCENTERUSERNICKNAMELAYOUT = 29;

  /**
   * Keyed by AppLayout resource id, valued by the local constants above; the initial capacity of
   * 29 equals the number of entries, so filling it never has to grow the arrays.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put pairs one AppLayout id with its local number; a layout left out here is never
    // matched by getDataBinder, even if a switch case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_account_bind_item_layout, LAYOUT_COMPONENTUSERCENTERACCOUNTBINDITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_account_manager_layout, LAYOUT_COMPONENTUSERCENTERACCOUNTMANAGERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_area_code_choose_layout, LAYOUT_COMPONENTUSERCENTERAREACODECHOOSELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_area_code_choose_list_header_layout, LAYOUT_COMPONENTUSERCENTERAREACODECHOOSELISTHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_area_code_choose_list_item_layout, LAYOUT_COMPONENTUSERCENTERAREACODECHOOSELISTITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_bind_email_layout, LAYOUT_COMPONENTUSERCENTERBINDEMAILLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_bind_mobile_layout, LAYOUT_COMPONENTUSERCENTERBINDMOBILELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_container_layout, LAYOUT_COMPONENTUSERCENTERCONTAINERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_login_email_layout, LAYOUT_COMPONENTUSERCENTERLOGINEMAILLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_login_fast_dialog_layout, LAYOUT_COMPONENTUSERCENTERLOGINFASTDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_login_fast_valid_dialog_layout, LAYOUT_COMPONENTUSERCENTERLOGINFASTVALIDDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_login_layout, LAYOUT_COMPONENTUSERCENTERLOGINLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_login_type_item_layout, LAYOUT_COMPONENTUSERCENTERLOGINTYPEITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_modify_password_layout, LAYOUT_COMPONENTUSERCENTERMODIFYPASSWORDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_password_find_back_layout, LAYOUT_COMPONENTUSERCENTERPASSWORDFINDBACKLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_perfect_phone_number_layout, LAYOUT_COMPONENTUSERCENTERPERFECTPHONENUMBERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_register_layout, LAYOUT_COMPONENTUSERCENTERREGISTERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_set_password_layout, LAYOUT_COMPONENTUSERCENTERSETPASSWORDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_user_avatar_layout, LAYOUT_COMPONENTUSERCENTERUSERAVATARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_user_info_layout, LAYOUT_COMPONENTUSERCENTERUSERINFOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_user_introduction_layout, LAYOUT_COMPONENTUSERCENTERUSERINTRODUCTIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_user_location_city_item_layout, LAYOUT_COMPONENTUSERCENTERUSERLOCATIONCITYITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_user_location_city_layout, LAYOUT_COMPONENTUSERCENTERUSERLOCATIONCITYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_user_location_item_header_layout, LAYOUT_COMPONENTUSERCENTERUSERLOCATIONITEMHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_user_location_item_layout, LAYOUT_COMPONENTUSERCENTERUSERLOCATIONITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_user_location_layout, LAYOUT_COMPONENTUSERCENTERUSERLOCATIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_user_location_province_item_layout, LAYOUT_COMPONENTUSERCENTERUSERLOCATIONPROVINCEITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_user_location_province_layout, LAYOUT_COMPONENTUSERCENTERUSERLOCATIONPROVINCELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayout.component_usercenter_user_nick_name_layout, LAYOUT_COMPONENTUSERCENTERUSERNICKNAMELAYOUT);
      }

  /**
   * Builds the binding for a single root view; returns null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, and throws when the layout is known but the view's tag is missing
   * or different from the expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss in the SparseIntArray comes back as 0, which is why every local constant is at least
    // 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts from other modules fall through to the final return null without their tag being
    // read, so a null tag only matters for this module's layouts.
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object; the comparisons below put the string literal first, so
      // a non-String tag simply fails to match instead of throwing a ClassCastException.
      final Object tag = view.getTag();
      // Checked before the switch so that a missing tag gives one clear error for every known
      // layout, rather than the per-layout "invalid tag" message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: accept exactly one tag string ending in "_0",
      // construct the binding with the component and view, otherwise throw. For example,
      // AppLayout.component_usercenter_login_layout maps to 12, and a view tagged
      // "layout/component_usercenter_login_layout_0" yields a LoginFragmentBindingImpl, while a
      // tag ending in "_1" throws.
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTUSERCENTERACCOUNTBINDITEMLAYOUT: {
          // The literal must match the key used for the same layout in InnerLayoutIdLookup, or
          // getLayoutId and getDataBinder would disagree about the tag.
          if("layout/component_usercenter_account_bind_item_layout_0".equals(tag)) {
            return new AccountTypeItemBinding(component, view);
          }
          // Reaching this line means the layout id was recognised but the view's tag belongs to
          // something else; the received tag is included in the message to show which one.
          throw new IllegalArgumentException("The tag for component_usercenter_account_bind_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERACCOUNTMANAGERLAYOUT: {
          if("layout/component_usercenter_account_manager_layout_0".equals(tag)) {
            return new AccountManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_account_manager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERAREACODECHOOSELAYOUT: {
          if("layout/component_usercenter_area_code_choose_layout_0".equals(tag)) {
            return new AreaCodeChooseBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_area_code_choose_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERAREACODECHOOSELISTHEADERLAYOUT: {
          if("layout/component_usercenter_area_code_choose_list_header_layout_0".equals(tag)) {
            return new AreaCodeChooseListHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_area_code_choose_list_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERAREACODECHOOSELISTITEMLAYOUT: {
          if("layout/component_usercenter_area_code_choose_list_item_layout_0".equals(tag)) {
            return new AreaCodeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_area_code_choose_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERBINDEMAILLAYOUT: {
          if("layout/component_usercenter_bind_email_layout_0".equals(tag)) {
            return new BindEmailFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_bind_email_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERBINDMOBILELAYOUT: {
          if("layout/component_usercenter_bind_mobile_layout_0".equals(tag)) {
            return new BindMobileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_bind_mobile_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERCONTAINERLAYOUT: {
          if("layout/component_usercenter_container_layout_0".equals(tag)) {
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_container_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERLOGINEMAILLAYOUT: {
          if("layout/component_usercenter_login_email_layout_0".equals(tag)) {
            return new LoginEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_login_email_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERLOGINFASTDIALOGLAYOUT: {
          if("layout/component_usercenter_login_fast_dialog_layout_0".equals(tag)) {
            return new FastLoginDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_login_fast_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERLOGINFASTVALIDDIALOGLAYOUT: {
          if("layout/component_usercenter_login_fast_valid_dialog_layout_0".equals(tag)) {
            return new FastValidLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_login_fast_valid_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERLOGINLAYOUT: {
          if("layout/component_usercenter_login_layout_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_login_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERLOGINTYPEITEMLAYOUT: {
          if("layout/component_usercenter_login_type_item_layout_0".equals(tag)) {
            return new LoginTypeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_login_type_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERMODIFYPASSWORDLAYOUT: {
          if("layout/component_usercenter_modify_password_layout_0".equals(tag)) {
            return new ModifyPasswordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_modify_password_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERPASSWORDFINDBACKLAYOUT: {
          if("layout/component_usercenter_password_find_back_layout_0".equals(tag)) {
            return new PasswordFindBackBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_password_find_back_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERPERFECTPHONENUMBERLAYOUT: {
          if("layout/component_usercenter_perfect_phone_number_layout_0".equals(tag)) {
            return new PerfectPhoneNumberBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_perfect_phone_number_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERREGISTERLAYOUT: {
          if("layout/component_usercenter_register_layout_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_register_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERSETPASSWORDLAYOUT: {
          if("layout/component_usercenter_set_password_layout_0".equals(tag)) {
            return new SetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_set_password_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERUSERAVATARLAYOUT: {
          if("layout/component_usercenter_user_avatar_layout_0".equals(tag)) {
            return new UserAvatarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_user_avatar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERUSERINFOLAYOUT: {
          if("layout/component_usercenter_user_info_layout_0".equals(tag)) {
            return new UserInfoFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_user_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERUSERINTRODUCTIONLAYOUT: {
          if("layout/component_usercenter_user_introduction_layout_0".equals(tag)) {
            return new UserIntroductionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_user_introduction_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERUSERLOCATIONCITYITEMLAYOUT: {
          if("layout/component_usercenter_user_location_city_item_layout_0".equals(tag)) {
            return new UserLocationCityItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_user_location_city_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERUSERLOCATIONCITYLAYOUT: {
          if("layout/component_usercenter_user_location_city_layout_0".equals(tag)) {
            return new UserLocationCityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_user_location_city_layout is invalid. Received: " + tag);
        }
        // The binding class built for each case is fixed by the generated classes imported above,
        // and it does not always share a name with the layout; change the pairing only together
        // with those classes.
        case  LAYOUT_COMPONENTUSERCENTERUSERLOCATIONITEMHEADERLAYOUT: {
          if("layout/component_usercenter_user_location_item_header_layout_0".equals(tag)) {
            return new UserLocationFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_user_location_item_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERUSERLOCATIONITEMLAYOUT: {
          if("layout/component_usercenter_user_location_item_layout_0".equals(tag)) {
            return new CountryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_user_location_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERUSERLOCATIONLAYOUT: {
          if("layout/component_usercenter_user_location_layout_0".equals(tag)) {
            return new UserLocationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_user_location_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERUSERLOCATIONPROVINCEITEMLAYOUT: {
          if("layout/component_usercenter_user_location_province_item_layout_0".equals(tag)) {
            return new CityItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_user_location_province_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERUSERLOCATIONPROVINCELAYOUT: {
          if("layout/component_usercenter_user_location_province_layout_0".equals(tag)) {
            return new UserLocationProvinceHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_user_location_province_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTUSERCENTERUSERNICKNAMELAYOUT: {
          if("layout/component_usercenter_user_nick_name_layout_0".equals(tag)) {
            return new UserNickNameBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_usercenter_user_nick_name_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in this mapper's table; every recognised id either
    // returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. For any layout in this table it only checks
   * that the first view has a tag and then returns null, so every path through this method ends in
   * null or an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same 0-means-missing rule as in the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layouts and, after the tag check passes, for known ones as well, since
    // no case here builds a binding from several views.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its AppLayout id; returns 0 for a null tag or a tag not
   * listed in InnerLayoutIdLookup. For example, "layout/component_usercenter_login_layout_0" gives
   * AppLayout.component_usercenter_login_layout, which getDataBinder then maps to local number 12.
   */
  @Override
  public int getLayoutId(String tag) {
    // Guarded explicitly so that a null tag returns the same 0 as an unknown one.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a missing key returns 0 instead of
    // throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property number into its name through InnerBrLookup; numbers outside 0 to 8
   * are not in the SparseArray, so get returns null for them.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on: the base adapters library plus the lib_core and
   * lib_depend modules. Each call constructs fresh instances, and the initial capacity of 3
   * matches the three adds, so the list never resizes.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Uses fully qualified names because all three classes share the simple name
    // DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_core.DataBinderMapperImpl());
    result.add(new com.zenmenix.android.lib_depend.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from bindable property numbers to property names, read only by
   * convertBrIdToString in this class.
   */
  public static class InnerBrLookup {
    /**
     * Nine entries, numbered 0 through 8 with no gaps; the capacity matches that count.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Number 0 is paired with "_all", and the remaining numbers follow the names in alphabetical
      // order: data, dialog, fragment, info, name, str, theme, vm.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "dialog");
      sKeys.put(3, "fragment");
      sKeys.put(4, "info");
      sKeys.put(5, "name");
      sKeys.put(6, "str");
      sKeys.put(7, "theme");
      sKeys.put(8, "vm");
    }
  }

  /**
   * Static table from root-view tag strings to AppLayout ids, used by getLayoutId; it holds one
   * entry for each of the 29 layouts in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 29 is the entry count; with the default load factor the HashMap
     * still rounds its table up and may resize, which only affects memory and not the results of a
     * lookup.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key is "layout/" followed by the layout name and "_0", which is the same string the
      // matching getDataBinder case accepts; a duplicate key here would overwrite the earlier
      // entry silently.
      sKeys.put("layout/component_usercenter_account_bind_item_layout_0", AppLayout.component_usercenter_account_bind_item_layout);
      sKeys.put("layout/component_usercenter_account_manager_layout_0", AppLayout.component_usercenter_account_manager_layout);
      sKeys.put("layout/component_usercenter_area_code_choose_layout_0", AppLayout.component_usercenter_area_code_choose_layout);
      sKeys.put("layout/component_usercenter_area_code_choose_list_header_layout_0", AppLayout.component_usercenter_area_code_choose_list_header_layout);
      sKeys.put("layout/component_usercenter_area_code_choose_list_item_layout_0", AppLayout.component_usercenter_area_code_choose_list_item_layout);
      sKeys.put("layout/component_usercenter_bind_email_layout_0", AppLayout.component_usercenter_bind_email_layout);
      sKeys.put("layout/component_usercenter_bind_mobile_layout_0", AppLayout.component_usercenter_bind_mobile_layout);
      sKeys.put("layout/component_usercenter_container_layout_0", AppLayout.component_usercenter_container_layout);
      sKeys.put("layout/component_usercenter_login_email_layout_0", AppLayout.component_usercenter_login_email_layout);
      sKeys.put("layout/component_usercenter_login_fast_dialog_layout_0", AppLayout.component_usercenter_login_fast_dialog_layout);
      sKeys.put("layout/component_usercenter_login_fast_valid_dialog_layout_0", AppLayout.component_usercenter_login_fast_valid_dialog_layout);
      sKeys.put("layout/component_usercenter_login_layout_0", AppLayout.component_usercenter_login_layout);
      sKeys.put("layout/component_usercenter_login_type_item_layout_0", AppLayout.component_usercenter_login_type_item_layout);
      sKeys.put("layout/component_usercenter_modify_password_layout_0", AppLayout.component_usercenter_modify_password_layout);
      sKeys.put("layout/component_usercenter_password_find_back_layout_0", AppLayout.component_usercenter_password_find_back_layout);
      sKeys.put("layout/component_usercenter_perfect_phone_number_layout_0", AppLayout.component_usercenter_perfect_phone_number_layout);
      sKeys.put("layout/component_usercenter_register_layout_0", AppLayout.component_usercenter_register_layout);
      sKeys.put("layout/component_usercenter_set_password_layout_0", AppLayout.component_usercenter_set_password_layout);
      sKeys.put("layout/component_usercenter_user_avatar_layout_0", AppLayout.component_usercenter_user_avatar_layout);
      sKeys.put("layout/component_usercenter_user_info_layout_0", AppLayout.component_usercenter_user_info_layout);
      sKeys.put("layout/component_usercenter_user_introduction_layout_0", AppLayout.component_usercenter_user_introduction_layout);
      sKeys.put("layout/component_usercenter_user_location_city_item_layout_0", AppLayout.component_usercenter_user_location_city_item_layout);
      sKeys.put("layout/component_usercenter_user_location_city_layout_0", AppLayout.component_usercenter_user_location_city_layout);
      sKeys.put("layout/component_usercenter_user_location_item_header_layout_0", AppLayout.component_usercenter_user_location_item_header_layout);
      sKeys.put("layout/component_usercenter_user_location_item_layout_0", AppLayout.component_usercenter_user_location_item_layout);
      sKeys.put("layout/component_usercenter_user_location_layout_0", AppLayout.component_usercenter_user_location_layout);
      sKeys.put("layout/component_usercenter_user_location_province_item_layout_0", AppLayout.component_usercenter_user_location_province_item_layout);
      sKeys.put("layout/component_usercenter_user_location_province_layout_0", AppLayout.component_usercenter_user_location_province_layout);
      // This last entry pairs with local constant 29 and the final switch case, so a new layout
      // must be added at all three places to be resolvable both ways.
      sKeys.put("layout/component_usercenter_user_nick_name_layout_0", AppLayout.component_usercenter_user_nick_name_layout);
    }
  }
}
