package screenshot;

/**
 * View ids of the screenshot page and its share dialog.
 */
public final class ScreenShotIds {

    public static final int fragmentContainer = R.id.fragmentContainer;

    public static final int dialogOptions = R.id.screen_shot_image;

    public static final int imageView = dialogOptions;

    public static final int previewItem = R.id.screen_shot_share_row;

    public static final int shareTopAnchor = R.id.screen_shot_share_panel;

    public static final int anchorBottom = shareTopAnchor;
}
