/*
 * Maps login state to the search icon color: one color for true, another for false or null.
 */
package app.newspager

import android.graphics.Color
import androidx.arch.core.util.Function

class SearchIconColorMapper : Function<Boolean, Int> {
    override fun apply(input: Boolean?): Int {
        return Color.parseColor(if (input == true) "#FFF6F7F9" else "#FF999999")
    }
}
