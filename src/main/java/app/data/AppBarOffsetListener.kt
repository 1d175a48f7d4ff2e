/*
 * Maps AppBarLayout offsets to three states: expanded at offset 0, collapsed once the absolute
 * offset reaches the total scroll range, idle in between. onStateChanged fires only when the new
 * state differs from the one stored in state.
 */
package app.data

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarOffsetListener : AppBarLayout.OnOffsetChangedListener {
    enum class ScrollState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset inside the range fires no callback.
     */
    var state: ScrollState = ScrollState.IDLE


    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val scrollState = when {
            offset == 0 -> {
                if (state != ScrollState.EXPANDED) {
                    onStateChanged(appBarLayout, ScrollState.EXPANDED)
                }
                ScrollState.EXPANDED
            }

            // Collapsing offsets are negative, hence abs: with range 300, offset -300 gives
            // COLLAPSED and -150 gives IDLE.
            abs(offset) >= appBarLayout.totalScrollRange -> {
                if (state != ScrollState.COLLAPSED) {
                    onStateChanged(appBarLayout, ScrollState.COLLAPSED)
                }
                ScrollState.COLLAPSED
            }

            else -> {
                if (state != ScrollState.IDLE) {
                    onStateChanged(appBarLayout, ScrollState.IDLE)
                }
                ScrollState.IDLE
            }
        }
        state = scrollState
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, scrollState: ScrollState)
}
