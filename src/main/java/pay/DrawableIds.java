/*
 * Gives the pay, buy, bought and authority screens one place to take drawable ids from: each
 * public static final int copies the R.drawable field of the same resource, and callers pick an
 * image by these names. Most images come in pairs for two looks, named Day/Night or Dark/Light. No
 * field chooses between the two sides of a pair, so the caller reads both names and picks one by
 * its own theme state.
 */
package pay;

import com.zenmenix.android.R;

/**
 * Drawable resource ids of the pay, buy, bought and authority screens.
 */
public final class DrawableIds {
    public static final int ICON_DARK_ALT = R.drawable.icon_dark_alt;
    public static final int ICON_LIGHT_ALT = R.drawable.icon_light_alt;
    public static final int PERSONAL_DATA_ICON_DARK = R.drawable.personal_data_icon_dark;
    public static final int PERSONAL_DATA_ICON_LIGHT = R.drawable.personal_data_icon_light;
    public static final int actionBackgroundDay = R.drawable.action_background_day;
    public static final int actionBackgroundNight = R.drawable.action_background_night;
    public static final int checkDay = R.drawable.check_day;
    public static final int checkNight = R.drawable.check_night;
    /**
     * Check marks form a two-by-two grid, normal or selected in Dark and in Light, so choosing one
     * takes both the checked state and the theme; for example, a selected check in the dark look
     * is checkSelectedDark.
     */
    public static final int checkNormalDark = R.drawable.check_normal_dark;
    public static final int checkNormalLight = R.drawable.check_normal_light;
    public static final int checkSelectedDark = R.drawable.check_selected_dark;
    public static final int checkSelectedLight = R.drawable.check_selected_light;
    public static final int checkboxDay = R.drawable.checkbox_day;
    public static final int checkboxNight = R.drawable.checkbox_night;
    public static final int closeIconDay = R.drawable.close_icon_day;
    public static final int closeIconNight = R.drawable.close_icon_night;
    public static final int defaultStatus = R.drawable.default_status;
    /**
     * The goods item box has active and inactive images but no Dark/Light split, and the same
     * holds for defaultStatus and the two tag icons.
     */
    public static final int goodsItemBoxActive = R.drawable.goods_item_box_active;
    public static final int goodsItemBoxInactive = R.drawable.goods_item_box_inactive;
    public static final int helpDark = R.drawable.help_dark;
    public static final int helpLight = R.drawable.help_light;
    public static final int iconTagTypeOne = R.drawable.icon_tag_type_one;
    public static final int iconTagTypeTwo = R.drawable.icon_tag_type_two;
    public static final int myPowerDark = R.drawable.my_power_dark;
    public static final int myPowerLight = R.drawable.my_power_light;
    public static final int payDividerDark = R.drawable.pay_divider_dark;
    public static final int payDividerLight = R.drawable.pay_divider_light;
    /**
     * Plans 1 to 4 each have three ids, Dark, Light and Selected, so each plan has only one
     * Selected image, e.g. plan3Selected, with no Dark or Light form of it.
     */
    public static final int plan1Dark = R.drawable.plan1_dark;
    public static final int plan1Light = R.drawable.plan1_light;
    public static final int plan1Selected = R.drawable.plan1_selected;
    public static final int plan2Dark = R.drawable.plan2_dark;
    public static final int plan2Light = R.drawable.plan2_light;
    public static final int plan2Selected = R.drawable.plan2_selected;
    public static final int plan3Dark = R.drawable.plan3_dark;
    public static final int plan3Light = R.drawable.plan3_light;
    public static final int plan3Selected = R.drawable.plan3_selected;
    public static final int plan4Dark = R.drawable.plan4_dark;
    public static final int plan4Light = R.drawable.plan4_light;
    public static final int plan4Selected = R.drawable.plan4_selected;
    public static final int tabNormalDark = R.drawable.tab_normal_dark;
    public static final int tabNormalLight = R.drawable.tab_normal_light;
    public static final int tabSelectedDark = R.drawable.tab_selected_dark;
    public static final int tabSelectedLight = R.drawable.tab_selected_light;
    public static final int theme_dark_drawable = R.drawable.theme_dark_drawable;
    public static final int theme_light_drawable = R.drawable.theme_light_drawable;
}
