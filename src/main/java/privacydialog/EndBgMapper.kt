/*
 * Maps a ThemeColors input to the end button's background drawable, built from two fixed color
 * strings.
 */
package privacydialog

import androidx.arch.core.util.Function
import theme.ThemeColors

class EndBgMapper<I, O> : Function<I, O> {
    override fun apply(input: I): O {
        return (input as ThemeColors).drawable(
            "#A6173FD7",
            "#CC1C369C"
        ) as O
    }
}
