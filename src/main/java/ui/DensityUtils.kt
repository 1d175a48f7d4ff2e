package ui

import app.util.dpToPx as pxOfDp

/**
 * Sizes in whole pixels.
 */
object DensityUtils {
    fun dpToPx(dp: Float): Int = (pxOfDp(dp) + 0.5f).toInt()
}
