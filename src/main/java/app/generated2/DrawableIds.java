/*
 * Names the drawables of the audio and FM screens. R is used without an import, so it resolves to
 * the R class in app.generated2. Each field reads its own R.drawable entry, so every name owns a
 * separate resource, and dark and light variants can differ.
 */
package app.generated2;

/**
 * Drawables of the audio and FM screens, as named constants.
 */
public final class DrawableIds {

    /**
     * Theme pairs such as actionIconDark and actionIconLight are separate drawables, so the caller
     * has to choose by theme. ic_action_dark and ic_action_light are a further, separate pair.
     */
    public static final int actionIconDark = R.drawable.audio_action_icon_dark;
    public static final int actionIconLight = R.drawable.audio_action_icon_light;
    public static final int anim_loading_play = R.drawable.anim_loading_play;
    public static final int backIconDark = R.drawable.audio_back_icon_dark;
    public static final int backIconLight = R.drawable.audio_back_icon_light;
    public static final int closeIcon = R.drawable.audio_close_icon;
    public static final int columnLogoPlaceholder = R.drawable.audio_column_logo_placeholder;
    public static final int currentCloseIcon = R.drawable.audio_current_close_icon;
    public static final int default_blur_drawable = R.drawable.default_blur_drawable;
    public static final int failure_play = R.drawable.failure_play;
    public static final int finishedIcon = R.drawable.audio_finished_icon;
    public static final int ic_action_dark = R.drawable.ic_action_dark;
    public static final int ic_action_light = R.drawable.ic_action_light;
    public static final int ic_audio_control_share = R.drawable.ic_audio_control_share;
    public static final int ic_audio_share_red_packet = R.drawable.ic_audio_share_red_packet;
    public static final int ic_loading_pause = R.drawable.ic_loading_pause;
    public static final int ic_play_all_paused = R.drawable.ic_play_all_paused;
    public static final int ic_play_all_playing = R.drawable.ic_play_all_playing;
    /**
     * The idle, paused and playing icons give one drawable per playback state. playIcon and
     * pauseIcon, with their night versions, form a separate set.
     */
    public static final int iconIdle = R.drawable.audio_icon_idle;
    public static final int iconPaused = R.drawable.audio_icon_paused;
    public static final int iconPlaying = R.drawable.audio_icon_playing;
    public static final int imageDark = R.drawable.audio_image_dark;
    public static final int imageLight = R.drawable.audio_image_light;
    public static final int logoPlaceholder = R.drawable.audio_logo_placeholder;
    public static final int pauseIcon = R.drawable.audio_pause_icon;
    public static final int pauseIconNight = R.drawable.audio_pause_icon_night;
    /**
     * placeholder, placeholderImage, placeholder_144, logoPlaceholder and columnLogoPlaceholder
     * are five separate drawables, so replacing one placeholder leaves the rest untouched.
     */
    public static final int picture_d = R.drawable.picture_d;
    public static final int placeholder = R.drawable.placeholder;
    public static final int placeholderImage = R.drawable.audio_placeholder_image;
    public static final int placeholder_144 = R.drawable.placeholder_144;
    public static final int playIcon = R.drawable.audio_play_icon;
    public static final int playIconNight = R.drawable.audio_play_icon_night;
    public static final int recommendIcon = R.drawable.audio_recommend_icon;
    public static final int recommendIconDark = R.drawable.audio_recommend_icon_dark;
    /**
     * The border drawables come in first and second variants for both selected and unselected
     * items.
     */
    public static final int selectedBorderFirst = R.drawable.audio_selected_border_first;
    public static final int selectedBorderSecond = R.drawable.audio_selected_border_second;
    public static final int shareIconDark = R.drawable.audio_share_icon_dark;
    public static final int shareIconLight = R.drawable.audio_share_icon_light;
    public static final int titleIconDark = R.drawable.audio_title_icon_dark;
    public static final int titleIconLight = R.drawable.audio_title_icon_light;
    /**
     * toastSuccess and toastFailure form a pair, and toastIcon is a third, separate toast
     * drawable.
     */
    public static final int toastFailure = R.drawable.audio_toast_failure;
    public static final int toastIcon = R.drawable.audio_toast_icon;
    public static final int toastSuccess = R.drawable.audio_toast_success;
    public static final int unselectedBorderFirst = R.drawable.audio_unselected_border_first;
    public static final int unselectedBorderSecond = R.drawable.audio_unselected_border_second;
    /**
     * The audio icon has separate day and night drawables.
     */
    public static final int audioIconDay = R.drawable.audio_audio_icon_day;
    public static final int audioIconNight = R.drawable.audio_audio_icon_night;
}
