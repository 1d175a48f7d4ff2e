/*
 * Re-exports the weekly module's drawable ids as constants. Most day-mode drawables sit beside a
 * night-mode counterpart whose name adds Night or _night, for example actionBackground and
 * actionBackgroundNight. Constants keep the camel-case or underscore spelling they were declared
 * with, which sometimes differs from the resource file name. The header backgrounds and the popup
 * open and closed icons have no night counterpart.
 */
package weekly;

/**
 * Drawables of the weekly pages, day and night.
 */
public final class ResDrawable {

    public static final int actionBackground = R.drawable.action_background;

    public static final int actionBackgroundNight = R.drawable.action_background_night;

    public static final int arrow_background = R.drawable.arrow_background;

    public static final int arrow_background_night = R.drawable.arrow_background_night;

    public static final int bg_jump_next = R.drawable.bg_jump_next;

    public static final int bg_jump_next_night = R.drawable.bg_jump_next_night;

    /**
     * The night share background puts night in the middle of its name rather than at the end.
     */
    public static final int bg_weekly_shell_night_share = R.drawable.bg_weekly_shell_night_share;

    public static final int bg_weekly_shell_share = R.drawable.bg_weekly_shell_share;

    public static final int centerIcon = R.drawable.center_icon;

    public static final int centerIconNight = R.drawable.center_icon_night;

    public static final int cover_background = R.drawable.cover_background;

    public static final int cover_background_night = R.drawable.cover_background_night;

    /**
     * Normal and selected drawables for day and night form a set of four, with no Night-suffixed
     * variants.
     */
    public static final int dayNormal = R.drawable.day_normal;

    public static final int daySelected = R.drawable.day_selected;

    public static final int downloadIcon = R.drawable.download_icon;

    public static final int downloadIconNight = R.drawable.download_icon_night;

    public static final int header_background_default = R.drawable.header_background_default;

    public static final int header_background_top = R.drawable.header_background_top;

    public static final int imageBackground = R.drawable.image_background;

    public static final int imageBackgroundNight = R.drawable.image_background_night;

    public static final int nightNormal = R.drawable.night_normal;

    public static final int nightSelected = R.drawable.night_selected;

    public static final int pop_closed_icon = R.drawable.pop_closed_icon;

    public static final int pop_opened_icon = R.drawable.pop_opened_icon;
}
