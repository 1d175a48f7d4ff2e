/*
 * Copies thirteen view ids from R under the same names, for lookups in the Dorbevik layouts.
 */
package component.dorbevik;

/**
 * View ids of the Dorbevik layouts.
 */
public final class ViewIds {

    /**
     * Each field equals its R.id counterpart, so an id check gives the same result through either
     * name.
     */
    public static final int banner = R.id.banner;
    public static final int container = R.id.container;
    public static final int coverImage = R.id.coverImage;
    public static final int icon = R.id.icon;
    public static final int image = R.id.image;
    public static final int imageView = R.id.imageView;
    public static final int indicator = R.id.indicator;
    public static final int productImage = R.id.productImage;
    public static final int recyclerView = R.id.recyclerView;
    public static final int refreshHeader = R.id.refreshHeader;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int toolbar = R.id.toolbar;
    public static final int viewPager = R.id.viewPager;
}
