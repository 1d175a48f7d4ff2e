/*
 * Turns <a> elements into clickable, underlined spans. replaceTags renames them to custom_a, so
 * Html.fromHtml passes them to the tag handler instead of treating them as its own links.
 * handleOpenTag records the start offset, the href and any style colour on stacks, and
 * handleCloseTag pops these to cover the text in between. Clicks go to the optional
 * LinkClickListener, with the href as the URL.
 */
package app.richtext

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.TextPaint
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import org.xml.sax.XMLReader
import java.util.Stack
import java.util.regex.Pattern

/**
 * Link标签
 */
class LinkTagStrategy(val mLinkClickListener: LinkClickListener?) : BaseTagStrategy() {

    /**
     * These stacks let nested tags close in reverse order. A start is pushed on every open tag,
     * but a URL and a colour only when present.
     */
    private val startStack = Stack<Int>()
    private val urlStack = Stack<String>()
    private val colorStack = Stack<Int>()

    init {
        tagName = "custom_a"
    }

    override fun handleOpenTag(output: Editable?, xmlReader: XMLReader?) {
        startStack.push(output!!.length)

        val style = getAttribute(xmlReader!!, "style")
        style?.let {
            // Each declaration is matched on its own, so "font-size:12px; color:#ff0000" yields
            // "#ff0000" from the second part.
            val split = Regex(";").split(style, 0)
            for (s in split) {
                val matcher = foregroundColorPattern.matcher(s)
                if (matcher.find()) {
                    try {
                        val parseColor = Color.parseColor(matcher.group(1))
                        if (parseColor != -1) {
                            colorStack.push(parseColor)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        val href = getAttribute(xmlReader, "href")
        href?.let { urlStack.push(href) }
    }

    override fun handleCloseTag(output: Editable?) {
        if (startStack.isNotEmpty()) {
            val start = startStack.pop()

            if (urlStack.isNotEmpty()) {
                val href = urlStack.pop()
                val linkSpan = LinkClickableSpan(href)
                // The span runs from the recorded start to the current end, which covers the
                // link's text.
                output!!.setSpan(linkSpan, start, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            if (colorStack.isNotEmpty()) {
                val foregroundColor: Int = colorStack.pop()
                //操作区域：start - output.length
                val linkUnderlineSpan = LinkColorUnderlineSpan(foregroundColor)
                //EXCLUSIVE_EXCLUSIVE：表示在 Span 范围后输入的内容不应用这个 Style
                output!!.setSpan(linkUnderlineSpan, start, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                // With no parsed colour, the link is drawn blue and underlined.
                val linkUnderlineSpan = LinkUnderlineSpan()
                output!!.setSpan(linkUnderlineSpan, start, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    override fun replaceTags(html: String): String {
        // "<a" cannot match "</a", so closing tags need their own replacement.
        var content = Regex("<a").replace(html, "<$tagName")
        content = Regex("</a>").replace(content, "</$tagName>")

        content = Regex("<A").replace(content, "<$tagName")
        content = Regex("</A>").replace(content, "</$tagName>")
        return content
    }

    inner class LinkClickableSpan(url: String) : URLSpan(url) {
        @Instrumented
        override fun onClick(widget: View) {
            VdsAgent.onClick(this, widget)
            // url is the href passed to the constructor.
            mLinkClickListener?.onLinkClick(url)
        }
    }

    class LinkUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.BLUE
            ds.isUnderlineText = true
        }
    }

    class LinkColorUnderlineSpan(private val color: Int) : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = true
        }
    }

    /**
     * The leading whitespace-or-start group keeps "background-color" from matching, because
     * "color" there follows a hyphen.
     */
    private val foregroundColorPattern: Pattern
        get() {
            return Pattern.compile("(?:\\s+|\\A)color\\s*:\\s*(\\S*)\\b")
        }

    interface LinkClickListener {

        fun onLinkClick(url: String)
    }
}
