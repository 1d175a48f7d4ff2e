package model

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.util.StatusBarUtils
import theme.ThemeColors
import theme.ThemeState

/**
 * Base of the app's activities. [pageName] names the page (the class name unless given); a page
 * drawn on a fixed background passes its own status and navigation bar colours.
 */
open class BaseActivity @JvmOverloads constructor(
    pageName: String? = null,
    private val statusBarColor: String? = null,
    private val navigationBarColor: String? = null
) : AppCompatActivity() {

    val pageName: String = pageName ?: javaClass.simpleName

    @JvmName("pageNameOf")
    fun getPageName(): String = pageName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarColor?.let {
            val color = Color.parseColor(it)
            window.statusBarColor = color
            StatusBarUtils.setLightStatusBar(this, isLightColor(color))
        }
        navigationBarColor?.let {
            val color = Color.parseColor(it)
            window.navigationBarColor = color
            StatusBarUtils.setLightNavigationBar(this, isLightColor(color))
        }
    }

    /** Status bar coloured by the theme, with dark icons by day and light icons by night. */
    fun initWindow() = applyWindowStyle(true, false)

    fun applyThemeStatusBar() = applyWindowStyle(true, false)

    /**
     * Follows the theme for as long as this activity lives: the status bar takes the page colour of
     * the theme, its icons are dark when [darkDay] (day) or [darkNight] (night) is set.
     */
    fun applyWindowStyle(darkDay: Boolean, darkNight: Boolean) {
        ThemeState.observe(this) { theme ->
            window.statusBarColor = (theme ?: ThemeColors.Day).getColor("#FFFFFFFF", "#FF1F1F1F")
            StatusBarUtils.setLightStatusBar(this, if (theme == ThemeColors.Night) darkNight else darkDay)
        }
    }

    private fun isLightColor(color: Int): Boolean =
        (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 160
}
