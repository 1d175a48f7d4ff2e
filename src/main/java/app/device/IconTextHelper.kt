/*
 * Appends icon spans to a TextView. setTextWithIcon first replaces the text, then for type 1
 * appends an hours icon and for type 2 a key icon chosen by whether the theme is Day.
 */
package app.device

import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.DrawableIds
import app.util.AppUtils
import theme.ThemeColors
import theme.ThemeState

object IconTextHelper {
    @JvmField
    val instance: IconTextHelper = this

    fun appendIconText(
        tv: TextView,
        text: String,
        @DrawableRes iconRes: Int,
        isReduced: Boolean
    ) {
        // The whole placeholder text is covered by the span, so the icon is drawn in place of
        // those characters.
        val spannable = SpannableString(text)
        val icon = IconImageSpan(AppUtils.appContext, iconRes, isReduced)
        spannable.setSpan(icon, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.append(spannable)
    }

    fun setTextWithIcon(textView: TextView, text: String?, type: Int, hours: Int) {
        textView.text = text
        when (type) {
            1 -> {
                // Only the listed hour values have an icon; any other value, like any type other
                // than 1 or 2, leaves just the plain text.
                val resid: Int? = when (hours) {
                        12 -> DrawableIds.iconHours12
                        24 -> DrawableIds.iconHours24
                        3 -> DrawableIds.iconHours3
                        48 -> DrawableIds.iconHours48
                        6 -> DrawableIds.iconHours6
                        72 -> DrawableIds.iconHours72
                        9 -> DrawableIds.iconHours9
                        else -> null
                    }

                resid?.let {id->  appendIconText(textView, "clc", id, false)}
            }
            2 -> {
                val isOriginal =ThemeState.value == ThemeColors.Day
                appendIconText(textView, "key", if(isOriginal) DrawableIds.iconKeyDay else DrawableIds.iconKeyNight, false)
            }
            else -> return
        }
    }
}
