/*
 * Reads the screen height from ScreenUtils and toggles an activity's full-screen state with both
 * the window flag and the decor view's system UI flags.
 */
package web

import android.app.Activity
import android.view.View
import android.view.WindowManager

/**
 * 网页全屏相关：屏幕高度、全屏切换
 */
object ScreenHelper {

    fun getScreenHeight(): Int = app.util.ScreenUtils.getScreenHeight()

    /** Shows [activity] full screen, also hiding the navigation bar when [hideNavigation]. */
    @Suppress("DEPRECATION")
    fun setFullScreen(activity: Activity, fullScreen: Boolean, hideNavigation: Boolean) {
        val window = activity.window
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            var flags = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (hideNavigation) {
                // Immersive sticky lets a swipe briefly show the hidden bars without leaving full
                // screen.
                flags = flags or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
            window.decorView.systemUiVisibility = flags
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // Leaving full screen replaces all system UI flags, which also clears any others set
            // before.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }
}
