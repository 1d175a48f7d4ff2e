package com.zenmenix.android.component_custom_channel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * A grid that shows all its rows (it sits in a scrolling page, so it never scrolls itself).
 */
open class OtherGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
