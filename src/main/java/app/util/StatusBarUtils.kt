package app.util

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * Status bar look. "Light" (dark=true) means a light status bar with dark icons and text, as used
 * by the day theme; false gives light icons for dark pages.
 */
object StatusBarUtils {

    fun setLightStatusBar(activity: Activity, light: Boolean) {
        val window = activity.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }

    fun setStatusBarDark(activity: Activity, dark: Boolean) = setLightStatusBar(activity, dark)

    fun applyStyle(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    fun setStatusBarForegroundColor(activity: Activity, dark: Boolean) = setLightStatusBar(activity, dark)

    fun setLightMode(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    fun setStatusBarStyle(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    fun setLightNavigationBar(activity: Activity, light: Boolean) {
        val window = activity.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = light
    }
}
