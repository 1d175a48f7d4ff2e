/*
 * Fills this FlowLayout with one child view per adapter item and rebuilds the whole set whenever
 * the adapter is replaced or reports a change. The adapter setter wires the adapter's onChanged
 * hook to rebuild, and each view's click is passed to the tag listener along with that view's
 * position.
 */
package com.zenmenix.android.component_search.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A [FlowLayout] of tags made by its [adapter]; a tap on a tag goes to the tag click listener.
 */
class TagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    fun interface OnTagClickListener {
        fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean
    }

    private var tagClickListener: OnTagClickListener? = null

    /**
     * The old adapter's hook is cleared first so that its later notifications no longer rebuild
     * this layout.
     */
    var adapter: TagAdapter<*>? = null
        set(value) {
            field?.onChanged = null
            field = value
            value?.onChanged = { rebuild() }
            rebuild()
        }

    fun setOnTagClickListener(listener: OnTagClickListener?) {
        tagClickListener = listener
    }

    private fun rebuild() {
        // Rebuilding always starts from an empty layout, so setting a null adapter leaves no tags.
        removeAllViews()
        val adapter = adapter ?: return
        for (i in 0 until adapter.getCount()) {
            val view = viewOf(adapter, i)
            // Each listener captures its own loop index as the tag's position; it reads
            // tagClickListener at click time, so a listener set later still gets the click.
            view.setOnClickListener { tagClickListener?.onTagClick(it, i, this) }
            addView(view)
        }
    }

    /**
     * The generic helper fixes the adapter's item type, so the value from getItem can be passed to
     * getView.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> viewOf(adapter: TagAdapter<T>, position: Int): View =
        adapter.getView(this, position, adapter.getItem(position))
}
