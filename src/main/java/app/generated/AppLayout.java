/*
 * Names the user center layouts. Each field reads an R.layout id directly, often both under the
 * resource's own name and under a shorter alias. No field reads another, so their order does not
 * matter, and two fields holding the same id are interchangeable. Repointing only one of the two
 * leaves the other still on the old layout.
 */
package app.generated;

import com.zenmenix.android.R;

/**
 * Layout ids under the names the code uses.
 */
public final class AppLayout {
    /**
     * The upper-case constant is the fast valid login dialog, the same id as
     * component_usercenter_login_fast_valid_dialog_layout. dialog_fast_login is a different
     * layout, the plain fast login dialog.
     */
    public static final int FAST_VALID_LOGIN_DIALOG = R.layout.component_usercenter_login_fast_valid_dialog_layout;
    /**
     * accountTypeItem shares its id with component_usercenter_account_bind_item_layout.
     */
    public static final int accountTypeItem = R.layout.component_usercenter_account_bind_item_layout;
    /**
     * The three area code aliases cover the chooser page, its list header and its list item.
     */
    public static final int areaCodeChoose = R.layout.component_usercenter_area_code_choose_layout;
    public static final int areaCodeHeader = R.layout.component_usercenter_area_code_choose_list_header_layout;
    public static final int areaCodeItem = R.layout.component_usercenter_area_code_choose_list_item_layout;
    public static final int bindEmailFragment = R.layout.component_usercenter_bind_email_layout;
    public static final int cityItem = R.layout.component_usercenter_user_location_city_item_layout;
    public static final int component_usercenter_account_bind_item_layout = R.layout.component_usercenter_account_bind_item_layout;
    public static final int component_usercenter_account_manager_layout = R.layout.component_usercenter_account_manager_layout;
    public static final int component_usercenter_area_code_choose_layout = R.layout.component_usercenter_area_code_choose_layout;
    public static final int component_usercenter_area_code_choose_list_header_layout = R.layout.component_usercenter_area_code_choose_list_header_layout;
    public static final int component_usercenter_area_code_choose_list_item_layout = R.layout.component_usercenter_area_code_choose_list_item_layout;
    public static final int component_usercenter_bind_email_layout = R.layout.component_usercenter_bind_email_layout;
    public static final int component_usercenter_bind_mobile_layout = R.layout.component_usercenter_bind_mobile_layout;
    public static final int component_usercenter_container_layout = R.layout.component_usercenter_container_layout;
    public static final int component_usercenter_login_email_layout = R.layout.component_usercenter_login_email_layout;
    public static final int component_usercenter_login_fast_dialog_layout = R.layout.component_usercenter_login_fast_dialog_layout;
    public static final int component_usercenter_login_fast_valid_dialog_layout = R.layout.component_usercenter_login_fast_valid_dialog_layout;
    /**
     * The login layout and the login type item layout have only their full names here. The email
     * login layout also goes by loginEmailLayout.
     */
    public static final int component_usercenter_login_layout = R.layout.component_usercenter_login_layout;
    public static final int component_usercenter_login_type_item_layout = R.layout.component_usercenter_login_type_item_layout;
    public static final int component_usercenter_modify_password_layout = R.layout.component_usercenter_modify_password_layout;
    public static final int component_usercenter_password_find_back_layout = R.layout.component_usercenter_password_find_back_layout;
    public static final int component_usercenter_perfect_phone_number_layout = R.layout.component_usercenter_perfect_phone_number_layout;
    public static final int component_usercenter_register_layout = R.layout.component_usercenter_register_layout;
    public static final int component_usercenter_set_password_layout = R.layout.component_usercenter_set_password_layout;
    public static final int component_usercenter_user_avatar_layout = R.layout.component_usercenter_user_avatar_layout;
    public static final int component_usercenter_user_info_layout = R.layout.component_usercenter_user_info_layout;
    public static final int component_usercenter_user_introduction_layout = R.layout.component_usercenter_user_introduction_layout;
    public static final int component_usercenter_user_location_city_item_layout = R.layout.component_usercenter_user_location_city_item_layout;
    public static final int component_usercenter_user_location_city_layout = R.layout.component_usercenter_user_location_city_layout;
    public static final int component_usercenter_user_location_item_header_layout = R.layout.component_usercenter_user_location_item_header_layout;
    public static final int component_usercenter_user_location_item_layout = R.layout.component_usercenter_user_location_item_layout;
    public static final int component_usercenter_user_location_layout = R.layout.component_usercenter_user_location_layout;
    public static final int component_usercenter_user_location_province_item_layout = R.layout.component_usercenter_user_location_province_item_layout;
    public static final int component_usercenter_user_location_province_layout = R.layout.component_usercenter_user_location_province_layout;
    public static final int component_usercenter_user_nick_name_layout = R.layout.component_usercenter_user_nick_name_layout;
    /**
     * countryHeader and countryItem are the user location header and item layouts, while cityItem
     * and provinceItem take the city and province item layouts.
     */
    public static final int countryHeader = R.layout.component_usercenter_user_location_item_header_layout;
    public static final int countryItem = R.layout.component_usercenter_user_location_item_layout;
    /**
     * def is the register layout. The name does not say so, so search for the id before replacing
     * it.
     */
    public static final int def = R.layout.component_usercenter_register_layout;
    public static final int dialog_fast_login = R.layout.component_usercenter_login_fast_dialog_layout;
    public static final int fragmentAccountManager = R.layout.component_usercenter_account_manager_layout;
    public static final int fragmentUserNickname = R.layout.component_usercenter_user_nick_name_layout;
    public static final int fragment_bind_mobile = R.layout.component_usercenter_bind_mobile_layout;
    public static final int loginEmailLayout = R.layout.component_usercenter_login_email_layout;
    public static final int modify_password = R.layout.component_usercenter_modify_password_layout;
    public static final int perfect_phone_number = R.layout.component_usercenter_perfect_phone_number_layout;
    public static final int provinceItem = R.layout.component_usercenter_user_location_province_item_layout;
    public static final int setPasswordLayout = R.layout.component_usercenter_set_password_layout;
    /**
     * uecuc_layout_fragment_user_location is the user location layout, whereas
     * userLocationProvinceLayout is the province page.
     */
    public static final int uecuc_layout_fragment_user_location = R.layout.component_usercenter_user_location_layout;
    public static final int userInfoFragment = R.layout.component_usercenter_user_info_layout;
    public static final int userLocationProvinceLayout = R.layout.component_usercenter_user_location_province_layout;
    public static final int user_introduction_layout = R.layout.component_usercenter_user_introduction_layout;
    /**
     * usercenter_container_layout shares its id with component_usercenter_container_layout.
     */
    public static final int usercenter_container_layout = R.layout.component_usercenter_container_layout;
}
