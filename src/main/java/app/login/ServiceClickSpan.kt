/*
 * Clickable span that invokes its listener on click, drawn with neither an underline nor the
 * default link color.
 */
package app.login

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ServiceClickSpan(
        private val listener: () -> Unit
) : ClickableSpan() {

    override fun onClick(widget: View) {
        listener()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
