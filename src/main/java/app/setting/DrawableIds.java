/*
 * Names the drawables of the settings and member pages. They fall into groups: save-font on and
 * off images in two numbered pairs, download icons with active and night variants, member
 * backgrounds and images per tier, member placeholders, and open-auth images with opened variants.
 * Callers choose the member; no selection logic lives here.
 */
package app.setting;

import com.zenmenix.android.R;

/**
 * Drawable ids under the names the code uses.
 */
public final class DrawableIds {
    /**
     * The on and off sets run in parallel, so SAVE_FONT_OFF_1 matches SAVE_FONT_ON_1 and
     * SAVE_FONT_OFF_2 matches SAVE_FONT_ON_2.
     */
    public static final int SAVE_FONT_OFF_1 = R.drawable.save_font_off_1;
    public static final int SAVE_FONT_OFF_2 = R.drawable.save_font_off_2;
    public static final int SAVE_FONT_ON_1 = R.drawable.save_font_on_1;
    public static final int SAVE_FONT_ON_2 = R.drawable.save_font_on_2;
    public static final int defaultAvatar = R.drawable.default_avatar;
    public static final int download = R.drawable.download;
    /**
     * Four download drawables cover two states in two themes: plain and active, each with a night
     * version.
     */
    public static final int downloadActive = R.drawable.download_active;
    public static final int downloadActiveNight = R.drawable.download_active_night;
    public static final int downloadNight = R.drawable.download_night;
    public static final int memberBanner = R.drawable.member_banner;
    /**
     * Backgrounds and images share the tier suffixes Default, Pro, ProLite and Qzsf, so each tier
     * has one background and one image.
     */
    public static final int memberBgDefault = R.drawable.member_bg_default;
    public static final int memberBgPro = R.drawable.member_bg_pro;
    public static final int memberBgProLite = R.drawable.member_bg_pro_lite;
    public static final int memberBgQzsf = R.drawable.member_bg_qzsf;
    public static final int memberChargeBackground = R.drawable.member_charge_background;
    public static final int memberChargeIconPlaceholder = R.drawable.member_charge_icon_placeholder;
    public static final int memberChargeTitlePlaceholder = R.drawable.member_charge_title_placeholder;
    public static final int memberIconPlaceholder = R.drawable.member_icon_placeholder;
    public static final int memberImageDefault = R.drawable.member_image_default;
    public static final int memberImagePro = R.drawable.member_image_pro;
    public static final int memberImageProLite = R.drawable.member_image_pro_lite;
    public static final int memberImageQzsf = R.drawable.member_image_qzsf;
    public static final int memberTitlePlaceholder = R.drawable.member_title_placeholder;
    /**
     * Open-auth images exist only for default and Pro, and each has an opened variant.
     */
    public static final int openAuthImgDefault = R.drawable.open_auth_img_default;
    public static final int openAuthImgDefaultOpened = R.drawable.open_auth_img_default_opened;
    public static final int openAuthImgPro = R.drawable.open_auth_img_pro;
    public static final int openAuthImgProOpened = R.drawable.open_auth_img_pro_opened;
}
