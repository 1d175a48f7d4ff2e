/*
 * Describes one dialog row and derives its look from its DialogStyle. Description rows wrap their
 * height, allow five lines and use 13 dp text. All other rows are 56 dp tall, single-line and 17
 * dp. Equality and hashing combine text and type, so two rows with the same text but different
 * styles are not equal.
 */
package dialog

import android.view.ViewGroup
import app.util.DimensionUtils
import com.zenmenix.android.component_dialog.DialogStyle
import theme.ThemeState

class DialogItemInfo(
    val text: String,
    private val type: DialogStyle
) {

    val height: Int
        get() {
            return if (DialogStyle.Description == type) ViewGroup.LayoutParams.WRAP_CONTENT
            else DimensionUtils.dpToPx(56).toInt()
        }

    val lineCount: Int
        get() = if (DialogStyle.Description == type) 5 else 1

    /**
     * 按主题获取颜色
     */
    val color: Int?
        get() {
            // Null until ThemeState.themeColors holds a value. Otherwise resolve chooses from a
            // pair of colour strings; HighRisk and Description each have their own pair, and every
            // other style shares a third.
            return ThemeState.themeColors.value?.run {
                when (type) {
                    DialogStyle.HighRisk -> resolve("#FFFF5349", "#FFA23B35")
                    DialogStyle.Description -> resolve("#FF999999", "#FF747474")
                    else -> resolve("#FF181818", "#FFE0E0E0")
                }
            }
        }

    val textSize: Int
        get() {
            val size = if (DialogStyle.Description == type) 13 else 17
            return DimensionUtils.dpToPx(size).toInt()
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogItemInfo) return false

        if (text != other.text) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }


    override fun toString(): String {
        return "ItemInfo(text=$text, type=$type)"
    }

}
