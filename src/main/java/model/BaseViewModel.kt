package model

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import app.util.AppUtils
import theme.ThemeState

/**
 * Base of the app's view models: gives every screen and binding the app-wide [ThemeState] (under
 * the names the bindings read) and the status bar height to pad the top of full-screen pages.
 */
open class BaseViewModel : ViewModel() {

    val theme: ThemeState get() = ThemeState
    val themeColors: ThemeState get() = ThemeState
    val themeLiveData: ThemeState get() = ThemeState
    val themeMode: ThemeState get() = ThemeState
    val currentTheme: ThemeState get() = ThemeState

    fun theme(): ThemeState = ThemeState
    fun themeColors(): ThemeState = ThemeState
    fun themeLiveData(): ThemeState = ThemeState
    fun themeColorsLive(): ThemeState = ThemeState
    fun themeState(): ThemeState = ThemeState

    @JvmName("themeOf")
    fun getTheme(): ThemeState = ThemeState

    @JvmName("themeLiveDataOf")
    fun getThemeLiveData(): ThemeState = ThemeState

    // Getters the data-binding classes call
    fun getThemeState(): ThemeState = ThemeState
    fun getThemeColorsLiveData(): ThemeState = ThemeState
    fun getThemeData(): ThemeState = ThemeState
    fun getThemeObservable(): ThemeState = ThemeState
    fun getThemeColor(): ThemeState = ThemeState
    fun getColors(): ThemeState = ThemeState
    fun getColorScheme(): ThemeState = ThemeState
    fun getColorState(): ThemeState = ThemeState
    fun getLiveData(): ThemeState = ThemeState
    fun getTitleState(): ThemeState = ThemeState

    /** Height of the status bar in pixels, the top padding of pages drawn under it. */
    fun getTopPadding(): Int = statusBarHeight()
    fun getPaddingTop(): Int = statusBarHeight()
    fun getStatusBarHeight(): Int = statusBarHeight()
    fun getHeaderTopPadding(): Int = statusBarHeight()
    fun getHeaderPaddingTop(): Int = statusBarHeight()
    fun getListPadding(): Int = statusBarHeight()
    fun topOffset(): Int = statusBarHeight()

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun statusBarHeight(): Int {
        val resources = AppUtils.appContext.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
