/*
 * View ids from R.id for the loading view, the status image and text, and the refresh header's
 * images, progress bar and spacer.
 */
package app;

/**
 * Ids of the views that the core's layouts are looked up by.
 */
public final class ViewIds {

    public static final int loadingView = R.id.lib_loading_view;
    public static final int image = R.id.lib_status_image;
    public static final int text = R.id.lib_status_text;

    /**
     * rotateImage and animImage repeat imageFirst and imageSecond.
     */
    public static final int imageFirst = R.id.lib_refresh_rotate_image;
    public static final int imageSecond = R.id.lib_refresh_anim_image;
    public static final int rotateImage = imageFirst;
    public static final int animImage = imageSecond;

    public static final int progressBar = R.id.lib_refresh_progress;
    /**
     * progressMessage reuses the status text id, as progress and space reuse progressBar and
     * progressDivider.
     */
    public static final int progressMessage = text;
    public static final int progressDivider = R.id.lib_refresh_space;
    public static final int progress = progressBar;
    public static final int space = progressDivider;
}
