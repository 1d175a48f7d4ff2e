package app.html

import android.graphics.Color
import android.text.Html
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Span tags of an HTML text, rendered through [HtmlTagDispatcher] with a [SpanTagHandler]. */
@RunWith(RobolectricTestRunner::class)
class SpanTagHandlerTest {

    @Test
    fun outerColourCoversTheTextAroundAnUnstyledInnerSpan() {
        val handler = SpanTagHandler()
        val html = handler.replaceTags("<span style=\"color:#ff0000\">red <span>inner</span> still red</span>")
        val text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, HtmlTagDispatcher(hashMapOf(handler.getTag()!! to handler)))
        val colours = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            .map { Triple(it.foregroundColor, text.getSpanStart(it), text.getSpanEnd(it)) }
        assertEquals(listOf(Triple(Color.parseColor("#ff0000"), 0, "red inner still red".length)), colours)
    }
}
