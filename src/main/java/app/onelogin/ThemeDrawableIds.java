/*
 * Exposes drawables of the app's R as int constants: a day background, several icons named in
 * upper case and two camelCase ids. The class has no methods.
 */
package app.onelogin;

import com.zenmenix.android.R;

/**
 * Drawable ids under the names the code uses.
 */
public final class ThemeDrawableIds {
    public static final int DAY_BACKGROUND = R.drawable.day_background;
    public static final int EMAIL = R.drawable.email;
    public static final int HONOR = R.drawable.honor;
    public static final int HUAWEI = R.drawable.huawei;
    public static final int QQ = R.drawable.qq;
    public static final int SINA_WEIBO = R.drawable.sina_weibo;
    public static final int WECHAT = R.drawable.wechat;
    public static final int XIAOMI = R.drawable.xiaomi;
    public static final int ZENMENIX_GLOBAL = R.drawable.zenmenix_global;
    /**
     * Unlike the others these two names are camelCase; only the name differs, and each value is
     * still a plain drawable id.
     */
    public static final int firstId = R.drawable.first_id;
    public static final int secondId = R.drawable.second_id;
}
