/*
 * Names the drawables that the download pages draw with. Its 52 fields point at only 13 drawables,
 * so the day and night, light and dark, and primary and secondary variants resolve to the same
 * image. Callers pick a field by theme or control state, but the picture they get depends only on
 * the drawable that field points to. Swapping one drawable here changes every field that shares
 * it.
 */
package app.download2;

import com.zenmenix.android.R;

/**
 * Drawables of the download pages (day and night variants and the states of a control).
 */
public final class DownloadDrawables {
    /**
     * The default background and state 0 both use the off drawable, so a control with no state set
     * looks the same as one in state 0; state 1 switches to the on drawable.
     */
    public static final int BG_DEFAULT = R.drawable.component_download_off;
    public static final int BG_STATE0 = R.drawable.component_download_off;
    public static final int BG_STATE1 = R.drawable.component_download_on;
    /**
     * The icon states mirror the background states exactly: off for default and state 0, on for
     * state 1. For any given state, the icon and background use the same drawable.
     */
    public static final int ICON_DEFAULT = R.drawable.component_download_off;
    public static final int ICON_STATE0 = R.drawable.component_download_off;
    public static final int ICON_STATE1 = R.drawable.component_download_on;
    /**
     * All four orientation and theme combinations share one background, so rotating or switching
     * to night mode leaves the background unchanged.
     */
    public static final int backgroundLandscapeDay = R.drawable.component_download_background;
    public static final int backgroundLandscapeNight = R.drawable.component_download_background;
    public static final int backgroundPortraitDay = R.drawable.component_download_background;
    public static final int backgroundPortraitNight = R.drawable.component_download_background;
    public static final int checkedDark = R.drawable.component_download_checked;
    public static final int checkedIcon = R.drawable.component_download_checked;
    public static final int checkedIconPrimary = R.drawable.component_download_checked;
    public static final int checkedIconSecondary = R.drawable.component_download_checked;
    public static final int checkedLight = R.drawable.component_download_checked;
    /**
     * The checked sort icon uses the sort-on drawable rather than the checked tick, as do
     * screenCheckedIcon and sortCheckedIcon. Their unchecked counterparts use the generic
     * unchecked drawable, not sort-off.
     */
    public static final int checkedSortIcon = R.drawable.component_download_sort_on;
    public static final int coverDark = R.drawable.component_download_cover;
    public static final int coverLight = R.drawable.component_download_cover;
    public static final int failDark = R.drawable.component_download_fail;
    public static final int failLight = R.drawable.component_download_fail;
    public static final int offDark = R.drawable.component_download_off;
    public static final int offDrawable = R.drawable.component_download_off;
    public static final int offLight = R.drawable.component_download_off;
    /**
     * offTint and onTint hold drawable ids like their neighbours, not colour ids, so they have to
     * be loaded as drawables.
     */
    public static final int offTint = R.drawable.component_download_off;
    public static final int onDark = R.drawable.component_download_on;
    public static final int onDrawable = R.drawable.component_download_on;
    public static final int onLight = R.drawable.component_download_on;
    public static final int onTint = R.drawable.component_download_on;
    /**
     * The other state and the zero state both show the idle drawable in either theme.
     */
    public static final int otherStateDark = R.drawable.component_download_idle;
    public static final int otherStateLight = R.drawable.component_download_idle;
    public static final int pauseDark = R.drawable.component_download_pause;
    public static final int pauseLight = R.drawable.component_download_pause;
    public static final int pendingDark = R.drawable.component_download_pending;
    public static final int pendingLight = R.drawable.component_download_pending;
    /**
     * One progress drawable serves both themes. To give night mode a different look, the dark
     * field has to point at a new drawable, because changing the shared one alters both.
     */
    public static final int progressDrawableDark = R.drawable.component_download_progress;
    public static final int progressDrawableLight = R.drawable.component_download_progress;
    public static final int screenCheckedIcon = R.drawable.component_download_sort_on;
    public static final int screenUncheckedIcon = R.drawable.component_download_unchecked;
    public static final int sortCheckedIcon = R.drawable.component_download_sort_on;
    public static final int sortOffPrimary = R.drawable.component_download_sort_off;
    public static final int sortOffSecondary = R.drawable.component_download_sort_off;
    public static final int sortOnPrimary = R.drawable.component_download_sort_on;
    public static final int sortOnSecondary = R.drawable.component_download_sort_on;
    public static final int sortUncheckedIcon = R.drawable.component_download_unchecked;
    public static final int uncheckedDark = R.drawable.component_download_unchecked;
    public static final int uncheckedIcon = R.drawable.component_download_unchecked;
    public static final int uncheckedIconPrimary = R.drawable.component_download_unchecked;
    public static final int uncheckedIconSecondary = R.drawable.component_download_unchecked;
    public static final int uncheckedLight = R.drawable.component_download_unchecked;
    public static final int uncheckedSortIcon = R.drawable.component_download_unchecked;
    public static final int zeroStateDark = R.drawable.component_download_idle;
    public static final int zeroStateLight = R.drawable.component_download_idle;
}
