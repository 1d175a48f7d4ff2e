/*
 * Reports screen size, orientation and width breakpoints, and sets system UI flags on an activity.
 * Width and height are cached in public JvmField properties loaded from the application context's
 * display metrics; any value at or below zero triggers a reload, so writing 0 forces a refresh.
 * The tablet checks share the cached width, while getRealScreenWidth queries the display on every
 * call. Once cached, the width does not follow rotation unless the field is reset.
 */
package app.webjs

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.Surface
import android.view.View
import android.view.WindowManager
import app.util.DimensionUtils
import app.util.StatusBarUtils
import app.util.Utils
import theme.ThemeColors
import theme.ThemeState

/**
 * 屏幕工具类
 */
object ScreenUtils {
    /**
     * Zero means not loaded yet; Java callers can read or write these fields directly.
     */
    @JvmField
    var screenWidth: Int = 0
    @JvmField
    var screenHeight: Int = 0
    
    /**
     * 获取设备方向
     * @param activity Activity
     * @return 1=竖屏, 2=横屏
     */
    fun getOrientation(activity: Activity): Int {
        val display = (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val rotation = display.rotation
        // Rotation is relative to the display's natural orientation, so on a device that is
        // naturally landscape, ROTATION_0 still returns 1.
        return if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            2 // 横屏
        } else {
            1 // 竖屏
        }
    }
    
    /**
     * 获取屏幕宽度（像素），首次获取后缓存
     */
    fun getScreenWidth(): Int {
        // The first call caches the value, so later calls return the old width after rotation
        // until screenWidth is reset to 0.
        if (screenWidth <= 0) {
            // 使用 DisplayMetrics 获取屏幕宽度
            val metrics = Utils.appContext.resources.displayMetrics
            screenWidth = metrics.widthPixels
        }
        return screenWidth
    }
    
    /**
     * 获取屏幕高度（像素），首次获取后缓存
     */
    fun getScreenHeight(): Int {
        if (screenHeight <= 0) {
            // 使用 DisplayMetrics 获取屏幕高度
            val metrics = Utils.appContext.resources.displayMetrics
            screenHeight = metrics.heightPixels
        }
        return screenHeight
    }
    
    /**
     * 获取真实屏幕宽度（包括虚拟导航栏）
     */
    fun getRealScreenWidth(): Int {
        val windowManager = Utils.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        // getRealMetrics covers the full display including system bar areas, so this can exceed
        // getScreenWidth and is never cached.
        windowManager.defaultDisplay.getRealMetrics(outMetrics)
        return outMetrics.widthPixels
    }
    
    /**
     * 判断是否是平板（宽度大于 610dp）
     */
    fun isTablet(): Boolean {
        if (screenWidth <= 0) {
            val metrics = Utils.appContext.resources.displayMetrics
            screenWidth = metrics.widthPixels
        }
        val breakpointMd = DimensionUtils.dpToPx(610f)
        // The comparison is strict, so a width exactly equal to the converted 610 value does not
        // count as a tablet.
        return screenWidth > breakpointMd
    }
    
    /**
     * 判断是否是大平板（宽度大于 840dp）
     */
    fun isLargeTablet(): Boolean {
        if (screenWidth <= 0) {
            val metrics = Utils.appContext.resources.displayMetrics
            screenWidth = metrics.widthPixels
        }
        val breakpointLg = DimensionUtils.dpToPx(840f)
        return screenWidth > breakpointLg
    }
    
    /**
     * 获取最大内容宽度：大平板上为 840dp，否则为真实屏幕宽度
     */
    fun getMaxContentWidth(): Int {
        // On large tablets the width is capped at the converted 840 value truncated by toInt;
        // otherwise the uncached real width is used, not screenWidth.
        return if (isLargeTablet()) {
            DimensionUtils.dpToPx(840f).toInt()
        } else {
            getRealScreenWidth()
        }
    }
    
    /**
     * 设置状态栏模式
     * @param activity Activity
     * @param isFullscreen 是否全屏
     * @param isHideNavigation 是否隐藏导航栏
     */
    fun setStatusBarMode(activity: Activity, isFullscreen: Boolean, isHideNavigation: Boolean) {
        val decorView = activity.window.decorView
        // These three flags are always set, letting content lay out behind the status bar;
        // IMMERSIVE_STICKY only has an effect when FULLSCREEN or HIDE_NAVIGATION is also set.
        var option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        
        if (isFullscreen) {
            option = option or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        
        if (isHideNavigation) {
            option = option or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
        
        // Assignment replaces any flags set earlier rather than adding to them; the status bar is
        // then made light only when the theme state is Day.
        decorView.systemUiVisibility = option
        
        // 设置状态栏文字颜色
        StatusBarUtils.setLightStatusBar(activity,
            ThemeState.value == ThemeColors.Day)
    }
}
