/*
 * Gives each data tab layout resource a constant of the same name, then adds aliases under the
 * names the item and screen code uses. Each alias is a copy of one constant, fixed when the class
 * loads, so both names yield the same layout id. Aliases must come after the constants they copy.
 */
package app.resource;

/**
 * Layouts of the data tab and the database centre, under the names the code uses.
 */
public final class LayoutIds {
    public static final int component_data_center_container_layout = R.layout.component_data_center_container_layout;
    public static final int component_data_center_fragment_layout = R.layout.component_data_center_fragment_layout;
    public static final int component_data_center_info_item_layout = R.layout.component_data_center_info_item_layout;
    /**
     * There are three product card layouts here: the plain one, the data center info one and the
     * pager info one; only the pager info layout gets an alias, productItem.
     */
    public static final int component_data_center_info_product_card_item = R.layout.component_data_center_info_product_card_item;
    public static final int component_data_center_push_dialog_layout = R.layout.component_data_center_push_dialog_layout;
    public static final int component_data_hotwords_item = R.layout.component_data_hotwords_item;
    public static final int component_data_layout = R.layout.component_data_layout;
    public static final int component_data_news_ad_layout = R.layout.component_data_news_ad_layout;
    public static final int component_data_pager_ad_item_layout = R.layout.component_data_pager_ad_item_layout;
    public static final int component_data_pager_choice_item_layout = R.layout.component_data_pager_choice_item_layout;
    public static final int component_data_pager_common_item_label_item_layout = R.layout.component_data_pager_common_item_label_item_layout;
    public static final int component_data_pager_common_item_layout = R.layout.component_data_pager_common_item_layout;
    public static final int component_data_pager_data_insert_item_layout = R.layout.component_data_pager_data_insert_item_layout;
    public static final int component_data_pager_info_product_card_item = R.layout.component_data_pager_info_product_card_item;
    public static final int component_data_pager_loading_item_layout = R.layout.component_data_pager_loading_item_layout;
    public static final int component_data_pager_oneline_item_layout = R.layout.component_data_pager_oneline_item_layout;
    public static final int component_data_pager_rz_item_layout = R.layout.component_data_pager_rz_item_layout;
    public static final int component_data_product_card_item = R.layout.component_data_product_card_item;
    public static final int component_data_shares_item = R.layout.component_data_shares_item;
    public static final int component_data_tab_item_layout = R.layout.component_data_tab_item_layout;
    public static final int component_data_tab_pager_news_layout = R.layout.component_data_tab_pager_news_layout;
    public static final int component_data_web_layout = R.layout.component_data_web_layout;

    /**
     * The pager item aliases do not follow the resource names; for example, simpleItem is the rz
     * item layout, tagItem the common item layout and actionItem the choice item layout.
     */
    public static final int oneLineItem = component_data_pager_oneline_item_layout;
    public static final int simpleItem = component_data_pager_rz_item_layout;
    public static final int tagItem = component_data_pager_common_item_layout;
    public static final int actionItem = component_data_pager_choice_item_layout;
    /**
     * adItem and adLoaderItem are two different layouts: adItem is the news ad layout and
     * adLoaderItem the pager ad item layout.
     */
    public static final int adItem = component_data_news_ad_layout;
    public static final int adLoaderItem = component_data_pager_ad_item_layout;
    public static final int loadingItem = component_data_pager_loading_item_layout;
    public static final int dataInsertItem = component_data_pager_data_insert_item_layout;
    public static final int labelItem = component_data_pager_common_item_label_item_layout;
    public static final int productItem = component_data_pager_info_product_card_item;
    public static final int hotWordItem = component_data_hotwords_item;
    /**
     * Database centre aliases: the activity uses the data center container layout, and the
     * fragment, info item and push dialog each use their own data center layout.
     */
    public static final int data_base_center_activity = component_data_center_container_layout;
    public static final int data_base_center_fragment = component_data_center_fragment_layout;
    public static final int data_base_center_info_item = component_data_center_info_item_layout;
    public static final int DATA_BASE_CENTER_PUSH_DIALOG = component_data_center_push_dialog_layout;
    /**
     * webFragment is component_data_web_layout; component_data_layout, component_data_shares_item,
     * component_data_tab_item_layout and component_data_tab_pager_news_layout have no alias here.
     */
    public static final int webFragment = component_data_web_layout;
}
