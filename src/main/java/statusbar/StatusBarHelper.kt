/*
 * Collects status bar settings through chained calls on a builder from with(activity). Nothing
 * touches the window until init() writes the bar colour, the flags that let content lay out under
 * the bar, and the icon shade.
 */
package statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * 状态栏设置：依次调用设置项，init 时应用到窗口
 */
class StatusBarHelper private constructor(private val activity: Activity) {

    private var alpha = 0f
    private var darkFont = false
    private var transparent = false

    fun statusBarAlpha(alpha: Float) = apply { this.alpha = alpha }

    /**
     * Also overwrites alpha, so calling this after statusBarAlpha replaces that alpha with this
     * one, which is 0 by default.
     */
    fun statusBarDarkFont(dark: Boolean, alpha: Float = 0f) = apply {
        darkFont = dark
        this.alpha = alpha
    }

    fun transparentStatusBar() = apply { transparent = true }

    fun init() {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // transparentStatusBar wins over any alpha; otherwise alpha 0.5 gives black at
        // (0.5*255).toInt() = 127.
        window.statusBarColor = if (transparent) Color.TRANSPARENT
        else Color.argb((alpha * 255).toInt(), 0, 0, 0)
        var flags = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        flags = if (darkFont) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        window.decorView.systemUiVisibility = flags
    }

    companion object {
        fun with(activity: Activity) = StatusBarHelper(activity)
    }
}
