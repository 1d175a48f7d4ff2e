package app.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp 转像素
 * @param dp Float
 * @return Float
 */
fun dpToPx(dp: Float): Float {
    // Uses the system display metrics, not a Context's. For example, at density 2.0, 10dp gives
    // 20px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
}

/**
 * dp 转像素
 * @param dp Int
 * @return Float
 */
fun dpToPx(dp: Int): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)
}

fun floatDpToPx(dp: Float): Float = dpToPx(dp)

/**
 * 像素转dp
 * @param px Int
 * @return Float
 */
fun pxToDp(px: Int): Float {
    // Divides by density alone, so font scale is not applied.
    return px / Resources.getSystem().displayMetrics.density
}

/**
 * sp 转像素
 * @param sp Float
 * @return Float
 */
fun spToPx(sp: Float): Float {
    // SP conversion includes the user's font scale, unlike pxToDp.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics)
}
/**
 * sp 转像素
 * @param sp Int
 * @return Float
 */
fun spToPx(sp: Int): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics)
}
