/*
 * Reads the display size from the application context's DisplayMetrics on first use and caches it.
 * The cached width is compared against two dimension resources to decide whether the screen counts
 * as wide. Each query first runs the lazy load while the width is zero or negative.
 * getContentWidth caps content at the first threshold on wide screens and uses the full width
 * otherwise.
 */
package app.authority;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static int screenWidth, screenHeight; // 缓存的屏幕宽高

    public static int getScreenWidth() {
        // The height is cached in the same pass, so it stays zero until some width query has run.
        if (screenWidth <= 0) {
            final Resources resources = app.util.AppUtils.instance.getAppContext().getResources();
            final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }
        return screenWidth;
    }

    public static boolean isWideScreenLarge() {
        if (screenWidth <= 0) {
            getScreenWidth();
        }
        return screenWidth > app.util.AppUtils.instance.getAppContext().getResources().getDimensionPixelSize(ResIds.dimenEnd);
    }

    public static boolean isWideScreen(android.content.Context context) {
        return isWideScreen();
    }

    public static boolean isWideScreen() {
        if (screenWidth <= 0) {
            getScreenWidth();
        }
        return screenWidth > app.util.AppUtils.instance.getAppContext().getResources().getDimensionPixelSize(ResIds.dimenStart);
    }

    /**
     * 获取内容组件宽度
     * */
    public static int getContentWidth(){
        // With a 1200 px width and a 900 px dimenStart, the content width is 900; with an 800 px
        // width it is 800.
        if (isWideScreen()) {
            return app.util.AppUtils.instance.getAppContext().getResources().getDimensionPixelSize(ResIds.dimenStart);
        }
        return getScreenWidth();
    }
}
