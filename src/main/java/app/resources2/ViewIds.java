/*
 * Gives the content layouts' view ids as constants, and code that looks up views works through
 * this class. Each id field copies the R id of the same name. Two snake-case fields repeat ids
 * that are already listed under camel-case names. One string constant sits among the int ids.
 */
package app.resources2;

/**
 * View ids of the content layouts, under the names that its code uses.
 */
public final class ViewIds {

    public static final int closeView = R.id.closeView;

    public static final int container = R.id.container;

    public static final int contentContainer = R.id.contentContainer;

    public static final int coverImage = R.id.coverImage;

    public static final int dropdownCloseView = R.id.dropdownCloseView;

    public static final int firstLine = R.id.firstLine;

    public static final int footerContainer = R.id.footerContainer;

    public static final int fragmentContainer = R.id.fragmentContainer;

    public static final int frameLayout = R.id.frameLayout;

    public static final int fullScreenVideoLayout = R.id.fullScreenVideoLayout;

    public static final int header = R.id.header;

    public static final int headerContainer = R.id.headerContainer;

    public static final int headerLayout = R.id.headerLayout;

    public static final int imageBack = R.id.imageBack;

    public static final int imageClose = R.id.imageClose;

    public static final int imageCopy = R.id.imageCopy;

    public static final int imageLayout = R.id.imageLayout;

    public static final int layoutContent = R.id.layoutContent;

    public static final int listRecycler = R.id.listRecycler;

    public static final int listTitle = R.id.listTitle;

    public static final int loading = R.id.loading;

    public static final int loadingContainer = R.id.loadingContainer;

    public static final int magazineContent = R.id.magazineContent;

    public static final int overlayContainer = R.id.overlayContainer;

    public static final int panelLayout = R.id.panelLayout;

    public static final int photoProgress = R.id.photoProgress;

    public static final int playerContainer = R.id.playerContainer;

    /**
     * Holds the same R id as R2.ViewIds.recyclerView, so either class finds the same view.
     */
    public static final int recyclerView = R.id.recyclerView;

    public static final int refreshHeader = R.id.refreshHeader;

    public static final int refreshLayout = R.id.refreshLayout;

    public static final int scrollContent = R.id.scrollContent;

    public static final int secondLine = R.id.secondLine;

    public static final int videoContainer = R.id.videoContainer;

    public static final int viewPager = R.id.viewPager;

    public static final int watermark = R.id.watermark;

    public static final int webContainer = R.id.webContainer;

    public static final int webView = R.id.webView;

    /**
     * An alias of fragmentContainer, not a separate id. The initialiser reads that field, so both
     * hold the same value, and a change to fragmentContainer carries over here.
     */
    public static final int fragment_container = fragmentContainer;

    /**
     * Same value as refreshLayout, read when the class is initialised.
     */
    public static final int refresh_layout = refreshLayout;

    /**
     * A String among int ids. It holds tag text rather than a resource id, so it can't be resolved
     * through R or passed where an id is expected.
     */
    public static final String UNDERLINED_WORD_TAG = "underlined_word";
}
