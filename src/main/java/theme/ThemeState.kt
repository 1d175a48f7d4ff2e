package theme

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.AppUtils
import app.util.KeyStore

/**
 * The app-wide theme: a LiveData of [ThemeColors] that every screen and binding observes. The
 * chosen theme and the auto night mode switch are kept in [KeyStore].
 */
object ThemeState : MutableLiveData<ThemeColors>(storedTheme()) {

    private const val KEY_NIGHT = "ThemeState.night"
    private const val KEY_AUTO_NIGHT = "ThemeState.autoNight"

    // Other names the callers use for this same LiveData
    val instance: ThemeState get() = this
    val DEFAULT: ThemeState get() = this
    val themeColors: LiveData<ThemeColors> get() = this
    val themeColorsLiveData: LiveData<ThemeColors> get() = this
    val colors: LiveData<ThemeColors> get() = this
    val colorsLiveData: LiveData<ThemeColors> get() = this
    val mode: LiveData<ThemeColors> get() = this
    val themeMode: LiveData<ThemeColors> get() = this
    val current: LiveData<ThemeColors> get() = this
    val liveData: LiveData<ThemeColors> get() = this
    val theme: LiveData<ThemeColors> get() = this
    val themeLiveData: LiveData<ThemeColors> get() = this
    val themeLive: LiveData<ThemeColors> get() = this

    /** Switches the whole app to [theme] and remembers it. */
    fun setThemeMode(theme: ThemeColors) {
        KeyStore.putBoolean(KEY_NIGHT, theme == ThemeColors.Night)
        if (Looper.myLooper() == Looper.getMainLooper()) value = theme else postValue(theme)
    }

    fun changeTheme(theme: ThemeColors) = setThemeMode(theme)

    fun applyTheme(theme: ThemeColors) = setThemeMode(theme)

    private var autoNight: Boolean = KeyStore.getBoolean(KEY_AUTO_NIGHT, false)

    fun isAutoNightMode(): Boolean = autoNight

    fun setAutoNightMode(auto: Boolean) {
        autoNight = auto
        KeyStore.putBoolean(KEY_AUTO_NIGHT, auto)
    }

    /**
     * With auto night mode on, the system's dark mode decides; otherwise the current theme.
     */
    fun isNightMode(): Boolean = if (isAutoNightMode()) isSystemNight() else value == ThemeColors.Night

    // Pickers of the current theme (day when there is no value)
    private fun currentColors(): ThemeColors = value ?: ThemeColors.Day

    fun resolveColor(day: String, night: String): Int = currentColors().getColor(day, night)
    fun getColor(day: String, night: String): Int = currentColors().getColor(day, night)
    fun pickColor(day: String, night: String): Int = currentColors().getColor(day, night)
    fun getDrawable(day: Int, night: Int): Drawable? = currentColors().getDrawable(day, night)
    fun getDrawable(day: Drawable?, night: Drawable?): Drawable? = currentColors().getDrawable(day, night)
    fun pickDrawable(day: Int, night: Int): Drawable? = currentColors().getDrawable(day, night)
    fun pickDrawable(day: Drawable?, night: Drawable?): Drawable? = currentColors().getDrawable(day, night)

    private fun isSystemNight(): Boolean = try {
        val uiMode = AppUtils.appContext.resources.configuration.uiMode
        uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    } catch (e: UninitializedPropertyAccessException) {
        false
    }
}

private fun storedTheme(): ThemeColors =
    if (KeyStore.getBoolean("ThemeState.night", false)) ThemeColors.Night else ThemeColors.Day
