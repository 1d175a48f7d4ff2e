package screenshot;

/**
 * Layouts of the screenshot page and its share dialog.
 */
public final class ScreenShotLayouts {

    public static final int activity = R.layout.screen_shot_activity;

    public static final int dialog = R.layout.screen_shot_dialog;
}
