package resources;

/**
 * Style ids of the FM dialogs.
 */
public final class Styles {
    public static final int theme_dialog = R.style.CommonDialogTheme;
    public static final int theme_bottom_sheet = R.style.FmBottomSheetTheme;
}
