package com.zenmenix.android.lib_core.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

/**
 * The rolling (vertically flipping) news strip of the list; a [ViewFlipper] that keeps
 * flipping only while it is attached.
 */
class GabrielleViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    override fun onDetachedFromWindow() {
        // ViewFlipper can throw when stopping after its children were removed; stop first.
        runCatching { stopFlipping() }
        super.onDetachedFromWindow()
    }
}
