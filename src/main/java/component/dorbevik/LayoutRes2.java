/*
 * Gives the Dorbevik layout resource ids two sets of names: each id copied from R under its
 * resource name, then aliases that point at those copies. The aliases pair a section layout, named
 * itemRecommend… or productLayout, with the layout of one product inside it, so an adapter can
 * pick a section view and its item view by role. Three layouts have no alias:
 * component_dorbevik_layout, component_dorbevik_puchased_activity_layout and
 * component_dorbevik_purchased_layout.
 */
package component.dorbevik;

/**
 * Layouts of the Dorbevik pages: the data-binding mapper's names and the adapters' names for them.
 */
public final class LayoutRes2 {

    /**
     * Each name matches its resource's name exactly.
     */
    public static final int component_dorbevik_banner_item_layout = R.layout.component_dorbevik_banner_item_layout;
    public static final int component_dorbevik_banner_layout = R.layout.component_dorbevik_banner_layout;
    public static final int component_dorbevik_button_item_layout = R.layout.component_dorbevik_button_item_layout;
    public static final int component_dorbevik_button_layout = R.layout.component_dorbevik_button_layout;
    public static final int component_dorbevik_image_text_card_item_layout = R.layout.component_dorbevik_image_text_card_item_layout;
    public static final int component_dorbevik_image_text_card_layout = R.layout.component_dorbevik_image_text_card_layout;
    public static final int component_dorbevik_image_text_grid_item_layout = R.layout.component_dorbevik_image_text_grid_item_layout;
    public static final int component_dorbevik_image_text_grid_layout = R.layout.component_dorbevik_image_text_grid_layout;
    public static final int component_dorbevik_image_text_list_item_layout = R.layout.component_dorbevik_image_text_list_item_layout;
    public static final int component_dorbevik_image_text_list_layout = R.layout.component_dorbevik_image_text_list_layout;
    public static final int component_dorbevik_image_text_weekly_item_layout = R.layout.component_dorbevik_image_text_weekly_item_layout;
    public static final int component_dorbevik_image_text_weekly_layout = R.layout.component_dorbevik_image_text_weekly_layout;
    public static final int component_dorbevik_layout = R.layout.component_dorbevik_layout;
    public static final int component_dorbevik_mall_item_layout = R.layout.component_dorbevik_mall_item_layout;
    public static final int component_dorbevik_mall_layout = R.layout.component_dorbevik_mall_layout;
    public static final int component_dorbevik_puchased_activity_layout = R.layout.component_dorbevik_puchased_activity_layout;
    public static final int component_dorbevik_purchased_layout = R.layout.component_dorbevik_purchased_layout;
    public static final int component_dorbevik_purchased_product_item_layout = R.layout.component_dorbevik_purchased_product_item_layout;
    public static final int component_dorbevik_purchased_product_layout = R.layout.component_dorbevik_purchased_product_layout;
    public static final int component_dorbevik_recommend_layout = R.layout.component_dorbevik_recommend_layout;
    public static final int component_dorbevik_text_item_layout = R.layout.component_dorbevik_text_item_layout;
    public static final int component_dorbevik_text_layout = R.layout.component_dorbevik_text_layout;

    /**
     * An alias holds the same int as its target, so a Java switch can't list both as cases, and an
     * id alone can't tell which name was used.
     */
    public static final int fragmentDorbevikRecommend = component_dorbevik_recommend_layout;
    /**
     * The banner section and its image item.
     */
    public static final int itemRecommendBanner = component_dorbevik_banner_layout;
    public static final int itemBannerImage = component_dorbevik_banner_item_layout;
    /**
     * The horizontal list is built from the button layouts.
     */
    public static final int itemRecommendHorizontalList = component_dorbevik_button_layout;
    public static final int itemHorizontalListProduct = component_dorbevik_button_item_layout;
    /**
     * The vertical list uses the text layouts.
     */
    public static final int itemRecommendVerticalList = component_dorbevik_text_layout;
    public static final int itemVerticalListProduct = component_dorbevik_text_item_layout;
    public static final int itemRecommendHorizontalCard = component_dorbevik_image_text_card_layout;
    public static final int itemHorizontalCardProduct = component_dorbevik_image_text_card_item_layout;
    /**
     * The vertical card uses the image-text list layouts, not the card ones.
     */
    public static final int itemRecommendVerticalCard = component_dorbevik_image_text_list_layout;
    public static final int itemVerticalCardProduct = component_dorbevik_image_text_list_item_layout;
    public static final int itemRecommendGrid = component_dorbevik_image_text_grid_layout;
    public static final int itemGridProduct = component_dorbevik_image_text_grid_item_layout;
    /**
     * Scroll maps to the weekly layouts, and the default grid maps to the mall layouts.
     */
    public static final int itemRecommendScroll = component_dorbevik_image_text_weekly_layout;
    public static final int itemScrollProduct = component_dorbevik_image_text_weekly_item_layout;
    public static final int itemRecommendDefaultGrid = component_dorbevik_mall_layout;
    public static final int itemDefaultGridProduct = component_dorbevik_mall_item_layout;
    /**
     * productLayout and goodsLayout are the purchased-product section and its item.
     */
    public static final int productLayout = component_dorbevik_purchased_product_layout;
    public static final int goodsLayout = component_dorbevik_purchased_product_item_layout;
}
