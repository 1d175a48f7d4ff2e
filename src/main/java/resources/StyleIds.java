package resources;

/**
 * Style ids of the content dialogs.
 */
public final class StyleIds {
    public static final int dialogStyle = R.style.CommonDialogTheme;
}
