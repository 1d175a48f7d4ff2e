/*
 * Turns the inline style of HTML span tags into Android text spans. replaceTags first renames span
 * tags to the tag name set in init, so this handler receives them. handleStart records where the
 * tag's text begins and pushes at least one entry onto each of four property stacks. handleEnd
 * pops those entries and applies spans from that start to the current end of the text. The stacks
 * are shared across tags, so start and end calls must nest: the innermost open tag closes first.
 */
package app.html

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import java.util.Stack
import java.util.regex.Pattern
import org.xml.sax.XMLReader

class SpanTagHandler : BaseTagHandler() {

    /**
     * Holds one text offset per open tag; the four property stacks below are popped alongside it
     * in handleEnd.
     */
    private val startIndices = Stack<Int>()
    private val foregroundColors = Stack<Int>()
    private val backgroundColors = Stack<Int>()
    private val decorations = Stack<String>()
    private val fontWeights = Stack<String>()

    override fun handleStart(editable: Editable?, reader: XMLReader?) {
        startIndices.push(editable!!.length)
        // Stack sizes before parsing, so the fill-in step at the end can tell whether this tag
        // pushed a value for each property.
        val depths = intArrayOf(foregroundColors.size, backgroundColors.size, decorations.size, fontWeights.size)
        val style = getAttributeValue(reader!!, "style")
        if (style != null) {
            // For example, "color: #ff0000; text-decoration: underline" splits into "color:
            // #ff0000" and " text-decoration: underline"; the leading space in the second still
            // matches the patterns' (?:\s+|\A) prefix.
            for (property in style.split(";".toRegex()).toTypedArray()) {
                val foregroundColorMatcher = foregroundColorPattern.matcher(property)
                if (foregroundColorMatcher.find()) {
                    try {
                        // Color.parseColor throws on an unknown name or format; the catch keeps
                        // one bad value from ending the tag, nothing is pushed, and the fill-in
                        // step below pushes -1.
                        val color = Color.parseColor(foregroundColorMatcher.group(1))
                        // white (-1) is skipped
                        if (color != -1) {
                            foregroundColors.push(color)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val backgroundColorMatcher = backgroundColorPattern.matcher(property)
                if (backgroundColorMatcher.find()) {
                    try {
                        val color = Color.parseColor(backgroundColorMatcher.group(1))
                        if (color != -1) {
                            backgroundColors.push(color)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val textDecorationMatcher = textDecorationPattern.matcher(property)
                if (textDecorationMatcher.find()) {
                    // Only the first non-space run is kept, so "underline dotted" pushes
                    // "underline".
                    val decoration = textDecorationMatcher.group(1)
                    decorations.push(decoration)
                }
                val fontWeightMatcher = fontWeightPattern.matcher(property)
                if (fontWeightMatcher.find()) {
                    val fontWeight = fontWeightMatcher.group(1)
                    fontWeights.push(fontWeight)
                }
            }
        }
        // A tag without a property pushes -1 or "" for it, so its close pops its own entries only.
        if (foregroundColors.size == depths[0]) foregroundColors.push(-1)
        if (backgroundColors.size == depths[1]) backgroundColors.push(-1)
        if (decorations.size == depths[2]) decorations.push("")
        if (fontWeights.size == depths[3]) fontWeights.push("")
    }

    /**
     * Each property stack is popped once, taking the entry its opening tag pushed; -1 and "" set no
     * span. With no recorded start, nothing is popped.
     */
    override fun handleEnd(editable: Editable?) {
        if (!startIndices.isEmpty()) {
            val startIndex = startIndices.pop()
            if (!foregroundColors.isEmpty()) { // Check if there is a foreground color to handle
                val foregroundColor = foregroundColors.pop()
                if (foregroundColor != -1) editable!!.setSpan(
                    ForegroundColorSpan(foregroundColor),
                    startIndex,
                    editable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (!backgroundColors.isEmpty()) { // Check if there is a background color to handle
                val backgroundColor = backgroundColors.pop()
                if (backgroundColor != -1) editable!!.setSpan(
                    BackgroundColorSpan(backgroundColor),
                    startIndex,
                    editable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (!decorations.isEmpty()) {
                val decoration = decorations.pop()
                // Only these two values map to a span; any other decoration, such as "overline",
                // is popped and ignored.
                val span = when (decoration) {
                    "underline" -> UnderlineSpan()
                    "line-through" -> StrikethroughSpan()
                    else -> null
                }
                if (span != null) {
                    editable!!.setSpan(span, startIndex, editable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            if (!fontWeights.isEmpty()) {
                val fontWeight = fontWeights.pop()
                // Only the keyword "bold" sets a span; numeric weights such as "700" set none.
                val span = when (fontWeight) {
                    "bold" -> StyleSpan(Typeface.BOLD)
                    else -> null
                }
                if (span != null) {
                    editable!!.setSpan(span, startIndex, editable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    override fun replaceTags(html: String): String {
        // Only all-lowercase and all-uppercase forms are rewritten; a mixed-case tag such as
        // "<Span" keeps its name.
        var modifiedHtml = html.replace("<span".toRegex(), "<${getTagName()}")
        modifiedHtml = modifiedHtml.replace("</span>".toRegex(), "</${getTagName()}>")
        modifiedHtml = modifiedHtml.replace("<SPAN".toRegex(), "<${getTagName()}")
        modifiedHtml = modifiedHtml.replace("</SPAN>".toRegex(), "</${getTagName()}>")
        return modifiedHtml
    }

    /**
     * Each read compiles a new Pattern. Both "background:" and "background-color:" match, and
     * group 1 is the value up to the last word boundary.
     */
    val backgroundColorPattern: Pattern
        get() = Pattern.compile(
            "(?:\\s+|\\A)background(?:-color)?\\s*:\\s*(\\S*)\\b"
        )

    val fontWeightPattern: Pattern
        get() = Pattern.compile(
            "(?:\\s+|\\A)font-weight\\s*:\\s*(\\S*)\\b"
        )

    /**
     * The prefix must be whitespace or the start of the property, so "background-color: red" does
     * not match here, because "color" follows "-".
     */
    val foregroundColorPattern: Pattern
        get() = Pattern.compile(
            "(?:\\s+|\\A)color\\s*:\\s*(\\S*)\\b"
        )

    val textDecorationPattern: Pattern
        get() = Pattern.compile(
            "(?:\\s+|\\A)text-decoration\\s*:\\s*(\\S*)\\b"
        )

    init {
        // Sets the name that replaceTags writes into the HTML, so renamed tags are matched to this
        // handler.
        setTagName("custom_span")
    }
}
