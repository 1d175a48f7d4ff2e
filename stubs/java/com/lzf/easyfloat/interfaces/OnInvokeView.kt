// Stand-in for EasyFloat (com.lzf.easyfloat, not served by a package registry): called with the inflated window view.
package com.lzf.easyfloat.interfaces

import android.view.View

fun interface OnInvokeView {
    fun invoke(view: View)
}
