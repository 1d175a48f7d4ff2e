/*
 * Layout resource ids, each field holding the int of one R.layout entry. Many layouts appear
 * twice, once under the resource's own name and once under a module-style alias. Both names give
 * the same int and inflate the same layout, and editing one field does not change the other.
 */
package lannoto;

import com.zenmenix.android.R;

/**
 * Layout ids under the names the code uses.
 */
public final class MineBrIds {
    /**
     * activity_webview_container inflates the same layout as
     * component_mine_setting_container_layout below.
     */
    public static final int activity_webview_container = R.layout.component_mine_setting_container_layout;
    /**
     * compactModule and compactModuleItem alias the weekly image-text layout and its item layout.
     */
    public static final int compactModule = R.layout.component_mine_dorbevik_image_text_weekly_layout;
    public static final int compactModuleItem = R.layout.component_mine_dorbevik_image_text_weekly_item_layout;
    /**
     * The fields named after their resources follow. Card, grid, list, weekly, mall and text each
     * come as a container layout and an item layout.
     */
    public static final int component_mine_dorbevik_image_text_card_item_layout = R.layout.component_mine_dorbevik_image_text_card_item_layout;
    public static final int component_mine_dorbevik_image_text_card_layout = R.layout.component_mine_dorbevik_image_text_card_layout;
    public static final int component_mine_dorbevik_image_text_grid_item_layout = R.layout.component_mine_dorbevik_image_text_grid_item_layout;
    public static final int component_mine_dorbevik_image_text_grid_layout = R.layout.component_mine_dorbevik_image_text_grid_layout;
    public static final int component_mine_dorbevik_image_text_list_item_layout = R.layout.component_mine_dorbevik_image_text_list_item_layout;
    public static final int component_mine_dorbevik_image_text_list_layout = R.layout.component_mine_dorbevik_image_text_list_layout;
    public static final int component_mine_dorbevik_image_text_weekly_item_layout = R.layout.component_mine_dorbevik_image_text_weekly_item_layout;
    public static final int component_mine_dorbevik_image_text_weekly_layout = R.layout.component_mine_dorbevik_image_text_weekly_layout;
    public static final int component_mine_dorbevik_mall_item_layout = R.layout.component_mine_dorbevik_mall_item_layout;
    public static final int component_mine_dorbevik_mall_layout = R.layout.component_mine_dorbevik_mall_layout;
    public static final int component_mine_dorbevik_text_item_layout = R.layout.component_mine_dorbevik_text_item_layout;
    public static final int component_mine_dorbevik_text_layout = R.layout.component_mine_dorbevik_text_layout;
    /**
     * component_mine_integral_item is also exposed below as layoutRes.
     */
    public static final int component_mine_integral_item = R.layout.component_mine_integral_item;
    public static final int component_mine_member_level_item_layout = R.layout.component_mine_member_level_item_layout;
    public static final int component_mine_operation_item = R.layout.component_mine_operation_item;
    public static final int component_mine_setting_container_layout = R.layout.component_mine_setting_container_layout;
    public static final int component_mine_setting_layout = R.layout.component_mine_setting_layout;
    public static final int component_mine_setting_operation_item_layout = R.layout.component_mine_setting_operation_item_layout;
    public static final int component_mine_setting_operation_layout = R.layout.component_mine_setting_operation_layout;
    /**
     * The field keeps fargment exactly as the resource is named, because it refers to R.layout by
     * that name.
     */
    public static final int component_mine_tab_fargment_layout = R.layout.component_mine_tab_fargment_layout;
    /**
     * gridModule and gridModuleItem alias the grid layouts, while gridSpecialModule and its item
     * alias the mall layouts.
     */
    public static final int gridModule = R.layout.component_mine_dorbevik_image_text_grid_layout;
    public static final int gridModuleItem = R.layout.component_mine_dorbevik_image_text_grid_item_layout;
    public static final int gridSpecialModule = R.layout.component_mine_dorbevik_mall_layout;
    public static final int gridSpecialModuleItem = R.layout.component_mine_dorbevik_mall_item_layout;
    /**
     * The horizontalModule pair maps to the card layouts.
     */
    public static final int horizontalModule = R.layout.component_mine_dorbevik_image_text_card_layout;
    public static final int horizontalModuleItem = R.layout.component_mine_dorbevik_image_text_card_item_layout;
    /**
     * layoutRes is the integral item layout under a second name.
     */
    public static final int layoutRes = R.layout.component_mine_integral_item;
    /**
     * The listModule pair maps to the list layouts.
     */
    public static final int listModule = R.layout.component_mine_dorbevik_image_text_list_layout;
    public static final int listModuleItem = R.layout.component_mine_dorbevik_image_text_list_item_layout;
    /**
     * operationItem and operationList alias the setting operation item layout and the setting
     * operation layout.
     */
    public static final int operationItem = R.layout.component_mine_setting_operation_item_layout;
    public static final int operationList = R.layout.component_mine_setting_operation_layout;
    /**
     * The verticalModule pair maps to the text layouts, not the list ones.
     */
    public static final int verticalModule = R.layout.component_mine_dorbevik_text_layout;
    public static final int verticalModuleItem = R.layout.component_mine_dorbevik_text_item_layout;
}
