/*
 * Picks between a day value and a night value according to the constant it is called on. It turns
 * a chosen hex colour string into an ARGB int, and a chosen resource id into a drawable. Every
 * colour method funnels through choose and parseColor. The many alias names only forward to
 * getColor, getDrawable or gradientDrawable, so callers may use any of them with the same result.
 */
package theme

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.content.res.Resources
import androidx.appcompat.content.res.AppCompatResources
import app.util.AppUtils

/**
 * The app's two themes. Every picker takes the day value first and the night value second; colours
 * are hex strings with or without '#', as RRGGBB or AARRGGBB.
 */
enum class ThemeColors {
    Day,
    Night;

    val isNight: Boolean
        get() = this == Night

    val isDay: Boolean
        get() = this == Day

    /**
     * Both arguments are evaluated before the choice, so any cost or side effect of the unused one
     * still happens.
     */
    fun <T> choose(day: T, night: T): T = if (this == Night) night else day

    // colours
    fun getColor(day: String, night: String): Int = parseColor(choose(day, night))
    /**
     * These aliases, down to textColor, keep the same order, day first and night second; swapping
     * the arguments flips the result for each theme.
     */
    fun pickColor(day: String, night: String): Int = getColor(day, night)
    fun select(day: String, night: String): Int = getColor(day, night)
    fun resolveColor(day: String, night: String): Int = getColor(day, night)
    fun pick(day: String, night: String): Int = getColor(day, night)
    fun colorOf(day: String, night: String): Int = getColor(day, night)
    fun color(day: String, night: String): Int = getColor(day, night)
    fun selectColor(day: String, night: String): Int = getColor(day, night)
    fun colorFor(day: String, night: String): Int = getColor(day, night)
    fun byTheme(day: String, night: String): Int = getColor(day, night)
    fun themedColor(day: String, night: String): Int = getColor(day, night)
    fun resolve(day: String, night: String): Int = getColor(day, night)
    fun convertStringtoColor(day: String, night: String): Int = getColor(day, night)
    fun themeColor(day: String, night: String): Int = getColor(day, night)
    fun b(day: String, night: String): Int = getColor(day, night)
    fun getTint(day: String, night: String): Int = getColor(day, night)
    fun getSortColor(day: String, night: String): Int = getColor(day, night)
    fun buttonColor(day: String, night: String): Int = getColor(day, night)
    fun textColor(day: String, night: String): Int = getColor(day, night)

    // drawables given as resource ids (loaded with the application context) or as drawables
    fun getDrawable(drawableRes: Int, nightDrawableRes: Int): Drawable? = loadDrawable(choose(drawableRes, nightDrawableRes))
    /**
     * Drawable overloads return the chosen object as it is, so every caller that passes the same
     * instance shares it.
     */
    fun getDrawable(day: Drawable?, night: Drawable?): Drawable? = choose(day, night)
    fun pickDrawable(day: Int, night: Int): Drawable? = getDrawable(day, night)
    fun pickDrawable(day: Drawable?, night: Drawable?): Drawable? = choose(day, night)
    fun drawable(day: Int, night: Int): Drawable? = getDrawable(day, night)
    fun drawable(day: Drawable?, night: Drawable?): Drawable? = choose(day, night)
    /**
     * String overloads build a new rounded GradientDrawable on every call instead of picking a
     * resource.
     */
    fun drawable(day: String, night: String): Drawable = gradientDrawable(day, night)
    fun drawableOf(day: Int, night: Int): Drawable? = getDrawable(day, night)
    fun drawableOf(day: Drawable?, night: Drawable?): Drawable? = choose(day, night)
    fun selectDrawable(day: Int, night: Int): Drawable? = getDrawable(day, night)
    fun selectDrawable(day: Drawable?, night: Drawable?): Drawable? = choose(day, night)
    fun selectDrawable(day: String, night: String): Drawable = gradientDrawable(day, night)
    fun themeDrawable(day: Int, night: Int): Drawable? = getDrawable(day, night)
    fun themeDrawable(day: Drawable?, night: Drawable?): Drawable? = choose(day, night)
    fun getTwoStateDrawable(day: Int, night: Int): Drawable? = getDrawable(day, night)
    fun getTwoStateDrawable(day: Drawable?, night: Drawable?): Drawable? = choose(day, night)
    fun getThemeDrawable(day: Int, night: Int): Drawable? = getDrawable(day, night)
    fun getThemeDrawable(day: Drawable?, night: Drawable?): Drawable? = choose(day, night)
    fun themedDrawableRes(day: Int, night: Int): Drawable? = getDrawable(day, night)
    fun resolveDrawable(day: Int, night: Int): Drawable? = getDrawable(day, night)
    fun resolveDrawable(day: Drawable?, night: Drawable?): Drawable? = choose(day, night)
    fun themedDrawable(day: Int, night: Int): Drawable? = getDrawable(day, night)
    fun themedDrawable(day: Drawable?, night: Drawable?): Drawable? = choose(day, night)
    fun pickDrawableRes(day: Int, night: Int): Drawable? = getDrawable(day, night)
    fun pickDrawableId(day: Int, night: Int): Drawable? = getDrawable(day, night)
    fun toDrawable(day: Int, night: Int): Drawable? = getDrawable(day, night)

    /** A rounded button background filled with the colour of this theme. */
    fun gradientDrawable(day: String, night: String): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // Uses the system display density, not an activity's; at density 3.0 the 4dp corner
        // becomes 12px.
        cornerRadius = BUTTON_CORNER_DP * Resources.getSystem().displayMetrics.density
        // A malformed hex string throws IllegalArgumentException here, through parseColor.
        setColor(getColor(day, night))
    }

    fun buttonDrawable(day: String, night: String): Drawable = gradientDrawable(day, night)
    fun gradient(day: String, night: String): Drawable = gradientDrawable(day, night)

    /** A plain picture placeholder of the given size in the theme's placeholder colour. */
    fun getPlaceholder(width: Int, height: Int): Drawable = GradientDrawable().apply {
        // The two colours are fixed, and both are fully opaque (alpha FF).
        setColor(getColor("#FFEEEEEE", "#FF333333"))
        // Sets the intrinsic size in pixels, so a view that measures this drawable sees width by
        // height.
        setSize(width, height)
    }

    companion object {
        private const val BUTTON_CORNER_DP = 4f

        /** "#RRGGBB", "#AARRGGBB", with or without the '#'. */
        @JvmStatic
        fun parseColor(hex: String): Int {
            // Trimming first lets " #FF0000 " parse like "FF0000".
            val digits = hex.trim().removePrefix("#")
            return when (digits.length) {
                // Six digits get full alpha ORed in: "FF0000" becomes 0xFFFF0000.
                6 -> (0xFF000000L or digits.toLong(16)).toInt()
                // Parsed as a Long because eight digits such as FF000000 exceed Int.MAX_VALUE;
                // toInt keeps the low 32 bits as the signed ARGB int. Non-hex characters make
                // toLong throw NumberFormatException.
                8 -> digits.toLong(16).toInt()
                else -> throw IllegalArgumentException("Unknown color: $hex")
            }
        }

        private fun loadDrawable(id: Int): Drawable? {
            // Id 0 stands for no resource, so null is returned without a lookup.
            if (id == 0) return null
            return AppCompatResources.getDrawable(AppUtils.appContext, id)
        }
    }
}
