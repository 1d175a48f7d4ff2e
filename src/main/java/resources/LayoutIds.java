package resources;

/**
 * View ids of the image pager page (the binding looks its views up by these ids).
 */
public final class LayoutIds {
    public static final int titleView = R.id.titleView;
    public static final int subtitleView = R.id.subtitleView;
    public static final int bottomContainer = R.id.bottomContainer;
    public static final int scrollContainer = R.id.scrollContainer;
    public static final int summaryView = R.id.summaryView;
    public static final int captionView = R.id.captionView;
    public static final int sourceView = R.id.sourceView;
    public static final int timeView = R.id.timeView;
    public static final int loadingView = R.id.loadingView;
    public static final int descriptionView = R.id.descriptionView;
    public static final int iconView = R.id.iconView;
}
