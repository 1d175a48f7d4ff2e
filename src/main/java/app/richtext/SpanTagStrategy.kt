/*
 * Applies inline CSS from <span style> as text spans. replaceTags renames span to custom_span so
 * the tag handler receives it. handleOpenTag parses foreground colour, background colour,
 * text-decoration and font-weight into four value stacks, plus a stack of start offsets.
 * handleCloseTag pops one entry from each stack and sets the matching span from that start to the
 * current end. Placeholders keep the stacks in step, so nested spans close against their own
 * values.
 */
package app.richtext

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import org.xml.sax.XMLReader
import java.util.Stack
import java.util.regex.Pattern

/**
 * 支持标签 <span>
 */
class SpanTagStrategy : BaseTagStrategy() {

    /**
     * Every stack grows on every open tag; a colour stack holds -1 and a text stack "" when no
     * valid declaration is found.
     */
    private val startStack = Stack<Int>()
    private val foregroundColorStack = Stack<Int>()
    private val backgroundColorStack = Stack<Int>()
    private val decorationStack = Stack<String>()
    private val fontWeightStack = Stack<String>()

    init {
        tagName = "custom_span"
    }

    override fun handleOpenTag(output: Editable?, xmlReader: XMLReader?) {
        // The start offset is the current output length, so the span begins at the first character
        // written inside the tag.
        startStack.push(output!!.length)
        // The sizes are recorded before parsing so that any stack that did not grow can get its
        // placeholder afterwards.
        val foregroundDepth = foregroundColorStack.size
        val depths = intArrayOf(backgroundColorStack.size, decorationStack.size, fontWeightStack.size)

        val style = getAttribute(xmlReader!!, "style")
        style?.let {
            // Each declaration is tried against all four patterns: "color:red; font-weight:bold"
            // pushes red, then "bold".
            val split = Regex(";").split(style, 0)
            for (s in split) {
                val foregroundMatcher = foregroundColorPattern.matcher(s)
                //解析Color
                if (foregroundMatcher.find()) {
                    try {
                        // Color.parseColor throws on unknown names or malformed hex. The exception
                        // is logged and the colour is left out, so the placeholder is pushed
                        // instead.
                        val parseColor = Color.parseColor(foregroundMatcher.group(1))
                        if (parseColor != -1) {
                            foregroundColorStack.push(parseColor)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                //解析背景色 background-color
                val backgroundMatcher = backgroundColorPattern.matcher(s)
                if (backgroundMatcher.find()) {
                    try {
                        val parseColor = Color.parseColor(backgroundMatcher.group(1))
                        if (parseColor != -1) {
                            backgroundColorStack.push(parseColor)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                //解析text-decoration 值: line-through, underline
                val decorationMatcher = textDecorationPattern.matcher(s)
                if (decorationMatcher.find()) {
                    // The raw value is kept, and only "line-through" and "underline" have an
                    // effect on close.
                    decorationStack.push(decorationMatcher.group(1))
                }
                //解析font-weight
                val fontWeightMatcher = fontWeightPattern.matcher(s)
                if (fontWeightMatcher.find()) {
                    fontWeightStack.push(fontWeightMatcher.group(1))
                }
            }
        }
        // A span with only "font-weight:bold" leaves this stack unchanged, so -1 is pushed here
        // and no colour span is set on close.
        if (foregroundColorStack.size == foregroundDepth) {
            foregroundColorStack.push(-1)
        }
        if (backgroundColorStack.size == depths[0]) backgroundColorStack.push(-1)
        if (decorationStack.size == depths[1]) decorationStack.push("")
        if (fontWeightStack.size == depths[2]) fontWeightStack.push("")
    }

    override fun handleCloseTag(output: Editable?) {
        // A close with no recorded start is ignored.
        if (startStack.isNotEmpty()) {
            val start = startStack.pop()

            //设置字体颜色
            if (foregroundColorStack.isNotEmpty()) {
                // -1 is the placeholder for no colour, so no ForegroundColorSpan is set for it.
                val color = foregroundColorStack.pop()
                val colorSpan = ForegroundColorSpan(color)
                //EXCLUSIVE_EXCLUSIVE：表示在 Span 范围后输入的内容不应用这个 Style
                if (color != -1) output!!.setSpan(colorSpan, start, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            //设置背景色
            if (backgroundColorStack.isNotEmpty()) {
                val color = backgroundColorStack.pop()
                val backgroundColorSpan = BackgroundColorSpan(color)
                if (color != -1) output!!.setSpan(backgroundColorSpan, start, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            //设置文字效果
            if (decorationStack.isNotEmpty()) {
                val decorationText = decorationStack.pop()
                // Any other value, including the "" placeholder, sets nothing.
                when (decorationText) {
                    "line-through" -> {
                        val strikeThroughSpan = StrikethroughSpan()
                        output!!.setSpan(strikeThroughSpan, start, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    "underline" -> {
                        val underline = UnderlineSpan()
                        output!!.setSpan(underline, start, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            //font-weight
            if (fontWeightStack.isNotEmpty()) {
                val weightText = fontWeightStack.pop()
                //判断是否为 bold
                when (weightText) {
                    "bold" -> {
                        val styleSpan = StyleSpan(Typeface.BOLD)
                        output!!.setSpan(styleSpan, start, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }

        }
    }

    override fun replaceTags(html: String): String {
        // Opening and closing forms are replaced separately, because "<span" cannot match
        // "</span".
        var content = Regex("<span").replace(html, "<$tagName")
        content = Regex("</span>").replace(content, "</$tagName>")

        content = Regex("<SPAN").replace(content, "<$tagName")
        content = Regex("</SPAN>").replace(content, "</$tagName>")
        return content
    }

    private val foregroundColorPattern: Pattern
        get() {
            return Pattern.compile("(?:\\s+|\\A)color\\s*:\\s*(\\S*)\\b")
        }

    private val backgroundColorPattern: Pattern
        get() {
            // Both background and background-color are accepted. The value is the run of non-space
            // characters ending at a word boundary, so "background: #eee" gives "#eee".
            return Pattern.compile("(?:\\s+|\\A)background(?:-color)?\\s*:\\s*(\\S*)\\b")
        }

    private val textDecorationPattern: Pattern
        get() {
            return Pattern.compile("(?:\\s+|\\A)text-decoration\\s*:\\s*(\\S*)\\b")
        }

    private val fontWeightPattern: Pattern
        get() {
            // Spaces around the colon are allowed, so "font-weight : bold" gives "bold".
            return Pattern.compile("(?:\\s+|\\A)font-weight\\s*:\\s*(\\S*)\\b")
        }

}
