/*
 * Always reports focus, so TextView marquee scrolling, which needs a focused or selected view,
 * runs without real focus.
 */
package com.zenmenix.android.component_fm.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class TextViewMarquee(context: Context, attributeSet: AttributeSet) : AppCompatTextView(context, attributeSet) {
    override fun isFocused() = true
}
