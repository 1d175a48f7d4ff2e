/*
 * Static entry points for Java callers to the top-level dp, sp and px conversions. Those functions
 * are imported under "Of" aliases so these same-named members do not call themselves.
 * Int-returning variants truncate toward zero, so a 4.5 px result comes back as 4.
 */
package app.util

import android.content.res.Resources
import app.util.dpToPx as dpToPxOf
import app.util.pxToDp as pxToDpOf
import app.util.spToPx as spToPxOf

/**
 * dp、sp 与像素换算，按系统显示参数计算。
 */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Float = dpToPxOf(dp)

    @JvmStatic
    fun dpToPx(dp: Int): Float = dpToPxOf(dp)

    @JvmStatic
    fun dp2px(dp: Float): Float = dpToPxOf(dp)

    @JvmStatic
    fun dp2px(dp: Int): Float = dpToPxOf(dp)

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dpToPxOf(dp)

    @JvmStatic
    fun dpToPxInt(dp: Int): Int = dpToPxOf(dp).toInt()

    @JvmStatic
    fun intDpToPx(dp: Int): Int = dpToPxOf(dp).toInt()

    @JvmStatic
    fun pxToDp(px: Int): Float = pxToDpOf(px)

    /**
     * Divides by the system density directly. For example, 300 px at density 2.0 gives 150 dp.
     */
    @JvmStatic
    fun pixelsToDp(px: Float): Float = px / Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun spToPx(sp: Float): Float = spToPxOf(sp)

    @JvmStatic
    fun spToPx(sp: Int): Float = spToPxOf(sp)

    @JvmStatic
    fun intSpToPx(sp: Int): Int = spToPxOf(sp).toInt()

    @JvmStatic
    fun spIntToPx(sp: Int): Int = spToPxOf(sp).toInt()
}
