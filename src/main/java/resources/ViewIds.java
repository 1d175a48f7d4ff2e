/*
 * Names the view ids of the package's own R class as int constants that match the ids one for one,
 * so a view found by one of these constants is the view that carries the id of the same name in a
 * layout.
 */
package resources;

/**
 * Id resources of the news part, as the code names them.
 */
public final class ViewIds {
    /**
     * Every constant is the R id of the same name, so renaming an id in a layout means changing
     * the matching line here, or the build fails on a missing R field.
     */
    public static final int audioIcon = R.id.audioIcon;
    public static final int avatar = R.id.avatar;
    public static final int badge = R.id.badge;
    public static final int badgeImage = R.id.badgeImage;
    public static final int banner = R.id.banner;
    public static final int cardFooterView = R.id.cardFooterView;
    public static final int cardHeaderLayout = R.id.cardHeaderLayout;
    public static final int cardListInteractLine = R.id.cardListInteractLine;
    public static final int centerContainer = R.id.centerContainer;
    public static final int container = R.id.container;
    public static final int contentFrame = R.id.contentFrame;
    public static final int divider = R.id.divider;
    public static final int emptyText = R.id.emptyText;
    public static final int flipper = R.id.flipper;
    public static final int footerText = R.id.footerText;
    /**
     * fragmentContainer and fragment_container are two different ids; a view with one is not found
     * by the other, so the spelling a layout uses decides which constant to pass.
     */
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int fragment_container = R.id.fragment_container;
    public static final int icon = R.id.icon;
    public static final int indicator = R.id.indicator;
    public static final int infoText = R.id.infoText;
    public static final int itemLayout = R.id.itemLayout;
    public static final int ivLogo = R.id.ivLogo;
    public static final int label = R.id.label;
    public static final int labelsContainer = R.id.labelsContainer;
    public static final int layoutTabs = R.id.layoutTabs;
    public static final int leftContainer = R.id.leftContainer;
    public static final int listContainer = R.id.listContainer;
    public static final int listSubtitleText = R.id.listSubtitleText;
    /**
     * listView and recyclerView are separate ids, as are tabLayout, layoutTabs and scrollTabs
     * below, and each matches only the layout that declares it.
     */
    public static final int listView = R.id.listView;
    public static final int miniTitle = R.id.miniTitle;
    public static final int overlay = R.id.overlay;
    public static final int panel = R.id.panel;
    public static final int recyclerView = R.id.recyclerView;
    public static final int rightContainer = R.id.rightContainer;
    public static final int scrollTabs = R.id.scrollTabs;
    public static final int stateIcon = R.id.stateIcon;
    public static final int subtitleText = R.id.subtitleText;
    public static final int tabLayout = R.id.tabLayout;
    public static final int titleText = R.id.titleText;
    public static final int tvMore = R.id.tvMore;
    public static final int videoView = R.id.videoView;
    public static final int viewPager = R.id.viewPager;
}
