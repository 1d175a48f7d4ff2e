/*
 * Drawable ids read from R.drawable of this package, for status pages, refresh header,
 * placeholders, check boxes, share icons and other shared images. Many fields are aliases of one
 * resource, so changing that drawable changes every name that uses it. Day and night, or light and
 * dark, variants are separate fields. This class does not pick between them.
 */
package app;

/**
 * Drawables of the core's status pages and list refresh header.
 */
public final class DrawableIds {

    public static final int checkIcon = R.drawable.lib_status_check_icon;
    /**
     * placeholder and error share common_placeholder, as do logoPlaceholder, placeholderLight and
     * placeholderDark below. The light and dark placeholders are therefore the same image.
     */
    public static final int placeholder = R.drawable.common_placeholder;
    public static final int error = R.drawable.common_placeholder;
    /**
     * Black and grey check box icons, each with a _dark variant. This set is separate from the
     * checkbox_ drawables further down.
     */
    public static final int icon_check_box_black = R.drawable.icon_check_box_black;
    public static final int icon_check_box_black_dark = R.drawable.icon_check_box_black_dark;
    public static final int icon_check_box_gray = R.drawable.icon_check_box_gray;
    public static final int icon_check_box_gray_dark = R.drawable.icon_check_box_gray_dark;
    public static final int logoPlaceholder = R.drawable.common_placeholder;
    public static final int crossIcon = R.drawable.lib_status_cross_icon;
    /**
     * Loading drawables for day and night status pages.
     */
    public static final int loadingDay = R.drawable.lib_status_loading_day;
    public static final int loadingNight = R.drawable.lib_status_loading_night;
    public static final int refreshIdle = R.drawable.lib_refresh_idle;
    /**
     * gifDay and gifNight read the component_comment_loading resources.
     */
    public static final int gifDay = R.drawable.component_comment_loading_day;
    public static final int gifNight = R.drawable.component_comment_loading_night;
    public static final int placeholderLight = R.drawable.common_placeholder;
    public static final int placeholderDark = R.drawable.common_placeholder;
    /**
     * Poster share icons in pairs, each with a _night variant.
     */
    public static final int shareWechat = R.drawable.component_poster_share_wechat;
    public static final int shareWechatNight = R.drawable.component_poster_share_wechat_night;
    public static final int shareMoments = R.drawable.component_poster_share_moments;
    public static final int shareMomentsNight = R.drawable.component_poster_share_moments_night;
    public static final int refreshingAnim = R.drawable.lib_refresh_anim;
    /**
     * Arrow drawables in light and dark forms.
     */
    public static final int ARROW_LIGHT = R.drawable.component_pay_arrow_light;
    public static final int ARROW_DARK = R.drawable.component_pay_arrow_dark;

    /**
     * Hour icons exist for 3, 6, 9, 12, 24, 48 and 72 only, one resource each; no field covers any
     * other count.
     */
    public static final int iconHours3 = R.drawable.icon_hours_3;
    public static final int iconHours6 = R.drawable.icon_hours_6;
    public static final int iconHours9 = R.drawable.icon_hours_9;
    public static final int iconHours12 = R.drawable.icon_hours_12;
    public static final int iconHours24 = R.drawable.icon_hours_24;
    public static final int iconHours48 = R.drawable.icon_hours_48;
    public static final int iconHours72 = R.drawable.icon_hours_72;
    public static final int iconKeyDay = R.drawable.icon_key_day;
    public static final int iconKeyNight = R.drawable.icon_key_night;
    public static final int defaultImage = R.drawable.widget_default_image;
    /**
     * Back icon and button background, each with a _night variant.
     */
    public static final int backIcon = R.drawable.weekly_back_icon;
    public static final int backIconNight = R.drawable.weekly_back_icon_night;
    public static final int button_background = R.drawable.weekly_button_background;
    public static final int button_background_night = R.drawable.weekly_button_background_night;
    /**
     * Four names for audio_cover_placeholder.
     */
    public static final int audioCoverPlaceholder = R.drawable.audio_cover_placeholder;
    public static final int defaultCover = R.drawable.audio_cover_placeholder;
    public static final int image_placeholder = R.drawable.audio_cover_placeholder;
    public static final int placeholderImage = R.drawable.audio_cover_placeholder;
    /**
     * Checked and unchecked check box drawables, each with a _night variant.
     */
    public static final int checkboxChecked = R.drawable.checkbox_checked;
    public static final int checkboxCheckedNight = R.drawable.checkbox_checked_night;
    public static final int checkboxUnchecked = R.drawable.checkbox_unchecked;
    public static final int checkboxUncheckedNight = R.drawable.checkbox_unchecked_night;
    public static final int defaultAvatar = R.drawable.default_avatar;
    /**
     * Three names for image_placeholder.
     */
    public static final int imagePlaceholder = R.drawable.image_placeholder;
    public static final int bannerPlaceholder = R.drawable.image_placeholder;
    public static final int productPlaceholder = R.drawable.image_placeholder;
    /**
     * avatarPlaceholder and defaultAvatar are different resources.
     */
    public static final int avatarPlaceholder = R.drawable.avatar_placeholder;
    public static final int bottomDividerLight = R.drawable.content_bottom_divider_light;
    public static final int bottomDividerDark = R.drawable.content_bottom_divider_dark;
    /**
     * Share icons, one resource each; only iconWeibo and iconMore have dark variants.
     */
    public static final int iconInstagram = R.drawable.share_icon_instagram;
    public static final int iconFacebook = R.drawable.share_icon_facebook;
    public static final int iconTwitter = R.drawable.share_icon_twitter;
    public static final int iconWhatsapp = R.drawable.share_icon_whatsapp;
    public static final int iconLinkedin = R.drawable.share_icon_linkedin;
    public static final int iconWechat = R.drawable.share_icon_wechat;
    public static final int iconWechatMoment = R.drawable.share_icon_wechat_moment;
    public static final int iconWeibo = R.drawable.share_icon_weibo;
    public static final int iconWeiboDark = R.drawable.share_icon_weibo_dark;
    public static final int iconQq = R.drawable.share_icon_qq;
    public static final int iconEmail = R.drawable.share_icon_email;
    public static final int iconMore = R.drawable.share_icon_more;
    public static final int iconMoreDark = R.drawable.share_icon_more_dark;

    /**
     * Close icons: the Light field reads the day resource and the Dark field reads the night one.
     */
    public static final int closeLight = R.drawable.content_close_day;

    public static final int closeDark = R.drawable.content_close_night;
}
