package util

import android.content.res.Resources

/** dp 转 px */
val Int.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density
