/*
 * Maps a ThemeColors input to the start button's background drawable, built from two fixed color
 * strings.
 */
package privacydialog

import androidx.arch.core.util.Function
import theme.ThemeColors

class StartBgMapper<I, O> : Function<I, O> {
    override fun apply(input: I): O {
        return (input as ThemeColors).drawable(
            "#FFFFFFFF",
            "#FF1F1F1F"
        ) as O
    }
}
