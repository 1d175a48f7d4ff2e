/*
 * Names the drawables of the account screens. Each field reads its own R.drawable entry, so
 * changing one resource affects only the field of the same name.
 */
package app.generated;

import com.zenmenix.android.R;

/**
 * Drawable ids under the names the code uses.
 */
public final class DrawableIds {
    public static final int checkIcon = R.drawable.check_icon;
    public static final int emailIcon = R.drawable.email_icon;
    /**
     * Several separate pairs show and hide a password: eye_open and eye_closed, iconShown and
     * iconHidden, passwordShown and passwordHidden, passwordVisibleIcon and passwordHiddenIcon,
     * and visibleIcon and invisibleIcon. Each pair has to be swapped together to stay consistent.
     */
    public static final int eye_closed = R.drawable.eye_closed;
    public static final int eye_open = R.drawable.eye_open;
    /**
     * The help icon has separate day and night drawables, so the caller picks one by theme.
     */
    public static final int helpIconDay = R.drawable.help_icon_day;
    public static final int helpIconNight = R.drawable.help_icon_night;
    public static final int honorIcon = R.drawable.honor_icon;
    public static final int huaweiIcon = R.drawable.huawei_icon;
    public static final int ic_checked = R.drawable.ic_checked;
    public static final int ic_honor = R.drawable.ic_honor;
    public static final int ic_huawei = R.drawable.ic_huawei;
    public static final int ic_unchecked = R.drawable.ic_unchecked;
    public static final int ic_xiaomi = R.drawable.ic_xiaomi;
    public static final int iconHidden = R.drawable.icon_hidden;
    public static final int iconShown = R.drawable.icon_shown;
    public static final int invisibleIcon = R.drawable.invisible_icon;
    public static final int loginBg = R.drawable.login_bg;
    public static final int passwordHidden = R.drawable.password_hidden;
    public static final int passwordHiddenIcon = R.drawable.password_hidden_icon;
    public static final int passwordShown = R.drawable.password_shown;
    public static final int passwordVisible = R.drawable.password_visible;
    public static final int passwordVisibleIcon = R.drawable.password_visible_icon;
    public static final int qqIcon = R.drawable.qq_icon;
    public static final int sinaWeiboIcon = R.drawable.sina_weibo_icon;
    public static final int uncheckIcon = R.drawable.uncheck_icon;
    public static final int visibleIcon = R.drawable.visible_icon;
    public static final int wechatIcon = R.drawable.wechat_icon;
    public static final int xiaomiIcon = R.drawable.xiaomi_icon;
    public static final int zenmenixGlobalIcon = R.drawable.zenmenix_global_icon;
}
