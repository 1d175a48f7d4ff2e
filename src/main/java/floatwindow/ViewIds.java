/*
 * Plain aliases of this package's R.id values. Each field equals the id of the same name, so a
 * lookup through it or through R.id finds the same view.
 */
package floatwindow;

/**
 * View ids of the audio and FM screens, as named constants.
 */
public final class ViewIds {

    /**
     * A layout that lacks one of these ids yields null when that id is looked up, as findViewById
     * does for any absent id.
     */
    public static final int closeImage = R.id.closeImage;
    public static final int container = R.id.container;
    public static final int coverImage = R.id.coverImage;
    public static final int iconImage = R.id.iconImage;
    public static final int loadingProgress = R.id.loadingProgress;
    public static final int playImage = R.id.playImage;
    public static final int shareImage = R.id.shareImage;
    public static final int smallProgress = R.id.smallProgress;
    public static final int subtitleText = R.id.subtitleText;
    public static final int titleText = R.id.titleText;
    public static final int topImage = R.id.topImage;
    /**
     * From here the names follow a second set, such as closeButton beside closeImage and cover
     * beside coverImage, and each refers to its own id.
     */
    public static final int blurBackground = R.id.blurBackground;
    public static final int closeButton = R.id.closeButton;
    public static final int cover = R.id.cover;
    public static final int expandArea = R.id.expandArea;
    public static final int loadingView = R.id.loadingView;
    public static final int playContainer = R.id.playContainer;
    public static final int playIcon = R.id.playIcon;
    public static final int progressBar = R.id.progressBar;
    public static final int timeText = R.id.timeText;
}
