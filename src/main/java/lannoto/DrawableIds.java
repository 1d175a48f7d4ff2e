/*
 * Drawable resource ids under the names that layouts and code use. Each field holds the same int
 * as its R.drawable entry, so it can be passed wherever a drawable id is taken, such as
 * setImageResource or a placeholder setting.
 */
package lannoto;

import com.zenmenix.android.R;

/**
 * Drawable ids under the names the code uses.
 */
public final class DrawableIds {
    public static final int activity_scan_code = R.drawable.activity_scan_code;
    /**
     * Three avatar ids point to different drawables: avatar_default, avatar_placeholder and
     * default_avatar. Pick one by its resource, not by how close its name sounds.
     */
    public static final int avatarDefault = R.drawable.avatar_default;
    public static final int avatarPlaceholder = R.drawable.avatar_placeholder;
    public static final int bannerImageDefault = R.drawable.banner_image_default;
    public static final int check_user_avater_round = R.drawable.check_user_avater_round;
    public static final int defaultAvatar = R.drawable.default_avatar;
    /**
     * iconError and iconPlaceholder are separate resources, so the error state and the loading
     * state can show different images.
     */
    public static final int iconError = R.drawable.icon_error;
    public static final int iconPlaceholder = R.drawable.icon_placeholder;
    /**
     * The icon_me_ fields keep their resource names as they are, one field per entry, seventeen in
     * all from contact editor to purchased items.
     */
    public static final int icon_me_contact_editor = R.drawable.icon_me_contact_editor;
    public static final int icon_me_daily_attendance = R.drawable.icon_me_daily_attendance;
    public static final int icon_me_feedback = R.drawable.icon_me_feedback;
    public static final int icon_me_help_center = R.drawable.icon_me_help_center;
    public static final int icon_me_invite_friends = R.drawable.icon_me_invite_friends;
    public static final int icon_me_my_attention = R.drawable.icon_me_my_attention;
    public static final int icon_me_my_collection = R.drawable.icon_me_my_collection;
    public static final int icon_me_my_comments = R.drawable.icon_me_my_comments;
    public static final int icon_me_my_coupon = R.drawable.icon_me_my_coupon;
    public static final int icon_me_my_downloads = R.drawable.icon_me_my_downloads;
    public static final int icon_me_my_history = R.drawable.icon_me_my_history;
    public static final int icon_me_my_message = R.drawable.icon_me_my_message;
    public static final int icon_me_my_playlist = R.drawable.icon_me_my_playlist;
    public static final int icon_me_my_points = R.drawable.icon_me_my_points;
    public static final int icon_me_points_mall = R.drawable.icon_me_points_mall;
    public static final int icon_me_purchase_options = R.drawable.icon_me_purchase_options;
    public static final int icon_me_purchased_items = R.drawable.icon_me_purchased_items;
    /**
     * icon_mine_operation_default is a separate id, outside the icon_me_ set.
     */
    public static final int icon_mine_operation_default = R.drawable.icon_mine_operation_default;
    /**
     * Member backgrounds and member images come in four matching variants: Default, Pro, ProLite
     * and Qzsf. Each suffix has one bg and one image, so both can be chosen from the same variant.
     */
    public static final int memberBgDefault = R.drawable.member_bg_default;
    public static final int memberBgPro = R.drawable.member_bg_pro;
    public static final int memberBgProLite = R.drawable.member_bg_pro_lite;
    public static final int memberBgQzsf = R.drawable.member_bg_qzsf;
    public static final int memberImageDefault = R.drawable.member_image_default;
    public static final int memberImagePro = R.drawable.member_image_pro;
    public static final int memberImageProLite = R.drawable.member_image_pro_lite;
    public static final int memberImageQzsf = R.drawable.member_image_qzsf;
    /**
     * openAuth comes in Default and Pro, and each has an Opened form, giving four ids.
     */
    public static final int openAuthDefault = R.drawable.open_auth_default;
    public static final int openAuthDefaultOpened = R.drawable.open_auth_default_opened;
    public static final int openAuthPro = R.drawable.open_auth_pro;
    public static final int openAuthProOpened = R.drawable.open_auth_pro_opened;
    /**
     * The remaining settings, share and title ids are single resources with no variants.
     */
    public static final int settingsImageDefault = R.drawable.settings_image_default;
    public static final int settingsPlaceholder = R.drawable.settings_placeholder;
    public static final int shareImageDefault = R.drawable.share_image_default;
    public static final int titlePlaceholder = R.drawable.title_placeholder;
}
