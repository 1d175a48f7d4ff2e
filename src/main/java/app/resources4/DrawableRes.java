/*
 * Gives the comment pages' drawables as constants, grouped by theme and state. There are dark and
 * light pairs, day and night pairs, and on and off states for like and dislike, each with a tinted
 * variant. There are also plain and selected pairs for the like and praise icons. Callers pick the
 * member of a pair; this class holds no logic for choosing.
 */
package app.resources4;

import com.zenmenix.android.R;

/**
 * Drawables of the comment pages (like, dislike, praise, avatar placeholders, icons) by the names the code uses.
 */
public final class DrawableRes {
    public static final int AVATAR_PLACEHOLDER_DARK = R.drawable.component_comment_avatar_placeholder_dark;
    public static final int AVATAR_PLACEHOLDER_LIGHT = R.drawable.component_comment_avatar_placeholder_light;
    public static final int EXPAND_ICON_DARK = R.drawable.component_comment_expand_icon_dark;
    public static final int EXPAND_ICON_LIGHT = R.drawable.component_comment_expand_icon_light;
    public static final int LIKE_ICON_DARK = R.drawable.component_comment_like_icon_dark;
    /**
     * Same drawable as LIKE_ICON_DARK, so both names give the same id.
     */
    public static final int likeIconDark = R.drawable.component_comment_like_icon_dark;
    public static final int LIKE_ICON_LIGHT = R.drawable.component_comment_like_icon_light;
    /**
     * Same drawable as LIKE_ICON_LIGHT, so both names give the same id.
     */
    public static final int likeIconLight = R.drawable.component_comment_like_icon_light;
    public static final int RIGHT_ICON_DARK = R.drawable.component_comment_right_icon_dark;
    public static final int RIGHT_ICON_LIGHT = R.drawable.component_comment_right_icon_light;
    public static final int avatarDark = R.drawable.component_comment_avatar_dark;
    public static final int avatarLight = R.drawable.component_comment_avatar_light;
    /**
     * avatar_placeholder pairs with avatar_placeholder_night, while AVATAR_PLACEHOLDER_DARK and
     * AVATAR_PLACEHOLDER_LIGHT are other drawables again. The comment pages therefore have two
     * sets of avatar placeholders, and beside them the avatar, default avatar and reply avatar
     * pairs.
     */
    public static final int avatar_placeholder = R.drawable.component_comment_avatar_placeholder;
    public static final int avatar_placeholder_night = R.drawable.component_comment_avatar_placeholder_night;
    public static final int closeIconDark = R.drawable.component_comment_close_icon_dark;
    public static final int closeIconLight = R.drawable.component_comment_close_icon_light;
    public static final int defaultAvatarDay = R.drawable.component_comment_default_avatar_day;
    public static final int defaultAvatarNight = R.drawable.component_comment_default_avatar_night;
    /**
     * Dislike and like each have four drawables: off, off tinted, on and on tinted. Choosing
     * between the plain and _tint forms happens where they are read.
     */
    public static final int dislikeOff = R.drawable.component_comment_dislike_off;
    public static final int dislikeOffTint = R.drawable.component_comment_dislike_off_tint;
    public static final int dislikeOn = R.drawable.component_comment_dislike_on;
    public static final int dislikeOnTint = R.drawable.component_comment_dislike_on_tint;
    public static final int editBackgroundDay = R.drawable.component_comment_edit_background_day;
    public static final int editBackgroundNight = R.drawable.component_comment_edit_background_night;
    public static final int likeOff = R.drawable.component_comment_like_off;
    public static final int likeOffTint = R.drawable.component_comment_like_off_tint;
    public static final int likeOn = R.drawable.component_comment_like_on;
    public static final int likeOnTint = R.drawable.component_comment_like_on_tint;
    public static final int replyAvatarDay = R.drawable.component_comment_reply_avatar_day;
    public static final int replyAvatarNight = R.drawable.component_comment_reply_avatar_night;
    /**
     * Names ending in an underscore stand as written. like_icon_ and like_icon_select_ are a
     * different drawable pair from likeOn and likeOff.
     */
    public static final int like_icon_ = R.drawable.component_comment_like_icon;
    public static final int like_icon_select_ = R.drawable.component_comment_like_icon_select;
    public static final int praise_icon_ = R.drawable.component_comment_praise_icon;
    public static final int praise_icon_select_ = R.drawable.component_comment_praise_icon_select;
}
