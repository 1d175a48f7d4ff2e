package com.zenmenix.android.component_data.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseBooleanArray
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text that shows a few lines collapsed and opens fully on a tap. The collapsed state of each list
 * position is kept in the caller's array, so a recycled row shows its own state again.
 */
class MyExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    var collapsedLines = 3
    private var collapsedStatus: SparseBooleanArray? = null
    private var position = 0

    init {
        setOnClickListener {
            val collapsed = isCollapsed()
            collapsedStatus?.put(position, !collapsed)
            applyState(!collapsed)
        }
    }

    fun bindText(text: CharSequence?, collapsedStatus: SparseBooleanArray, position: Int) {
        this.collapsedStatus = collapsedStatus
        this.position = position
        setText(text)
        applyState(isCollapsed())
    }

    fun isCollapsed(): Boolean = collapsedStatus?.get(position, true) ?: true

    private fun applyState(collapsed: Boolean) {
        maxLines = if (collapsed) collapsedLines else Int.MAX_VALUE
    }
}
