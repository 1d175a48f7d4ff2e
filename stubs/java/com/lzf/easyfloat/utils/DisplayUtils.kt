// Stand-in for EasyFloat (com.lzf.easyfloat, not served by a package registry): display sizes.
package com.lzf.easyfloat.utils

import android.content.Context

object DisplayUtils {
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
