package com.zenmenix.android.component_search.view

import android.view.View

/**
 * Makes the tag views of a [TagFlowLayout] from a list of items.
 */
abstract class TagAdapter<T>(list: List<T>?) {

    var items: MutableList<T>? = list?.toMutableList()

    internal var onChanged: (() -> Unit)? = null

    abstract fun getView(parent: FlowLayout, position: Int, t: T?): View

    fun getCount(): Int = items?.size ?: 0

    fun getItem(position: Int): T? = items?.getOrNull(position)

    /** Rebuilds the tags after [items] changed. */
    fun notifyDataChanged() {
        onChanged?.invoke()
    }
}
