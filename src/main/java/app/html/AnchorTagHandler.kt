/*
 * Turns anchor elements into clickable, underlined spans while Android's HTML parser builds an
 * Editable. replaceTags must run on the markup first so anchors reach this handler under the
 * custom tag name. handleStart records the start offset, href and style color on stacks, and
 * handleEnd pops them to set spans over the enclosed text.
 */
package app.html

import android.graphics.Color
import android.text.Editable
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import org.xml.sax.XMLReader
import java.util.Stack
import java.util.regex.Pattern

class AnchorTagHandler(private val listener: LinkClickListener?) : BaseTagHandler() {

	/**
	 * Start offsets, hrefs and colors are kept on separate stacks so nested anchors close in
	 * last-in-first-out order.
	 */
	private val starts = Stack<Int>()
	private val urls = Stack<String>()
	private val colors = Stack<Int>()

	init {
		setTagName("custom_a")
	}

	override fun handleEnd(output: Editable?) {
		if (!starts.isEmpty()) {
			val start = starts.pop()
			if (!urls.isEmpty()) {
				output!!.setSpan(LinkSpan(urls.pop()), start, output.length, SPAN_EXCLUSIVE_EXCLUSIVE)
			}
			if (!colors.isEmpty()) {
				output!!.setSpan(UnderlineColorSpan(colors.pop()), start, output.length, SPAN_EXCLUSIVE_EXCLUSIVE)
			} else {
				// When no color was pushed, the link is drawn blue and underlined.
				output!!.setSpan(BlueUnderlineSpan(), start, output.length, SPAN_EXCLUSIVE_EXCLUSIVE)
			}
		}
	}

	override fun handleStart(output: Editable?, xmlReader: XMLReader?) {
		starts.push(output!!.length)
		val style = getAttributeValue(xmlReader!!, "style")
		if (style != null) {
			// Each semicolon-separated declaration is tested, so a style that names color twice
			// pushes two entries.
			for (fontStyle in Regex(";").split(style, 0).toTypedArray()) {
				val m = getForegroundColorPattern().matcher(fontStyle)
				if (m.find()) {
					try {
						val color = Color.parseColor(m.group(1))
						if (color != Color.WHITE) {
							colors.push(color)
						}
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}
			}
		}
		val url = getAttributeValue(xmlReader, "href")
		if (url != null) {
			urls.push(url)
		}
	}

	override fun replaceTags(html: String): String {
		var html2 = html
		// For example, <a href=x>hi</a> becomes <custom_a href=x>hi</custom_a>, and only the exact
		// lowercase and uppercase forms are replaced.
		html2 = Regex("<a").replace(html2, "<" + getTagName())
		html2 = Regex("</a>").replace(html2, "</" + getTagName() + ">")
		html2 = Regex("<A").replace(html2, "<" + getTagName())
		return Regex("</A>").replace(html2, "</" + getTagName() + ">")
	}

	fun getForegroundColorPattern(): Pattern {
		// Group 1 is the value after color:, so 'color: red' yields red; the pattern is compiled
		// again on each call.
		return Pattern.compile("(?:\\s+|\\A)color\\s*:\\s*(\\S*)\\b")
	}

	fun getListener(): LinkClickListener? {
		return listener
	}

	class UnderlineColorSpan(private val color: Int) : UnderlineSpan() {

		override fun updateDrawState(ds: TextPaint) {
			ds.color = color
			ds.isUnderlineText = true
		}

	}

	class BlueUnderlineSpan : UnderlineSpan() {
		override fun updateDrawState(ds: TextPaint) {
			ds.color = Color.BLUE
			ds.isUnderlineText = true
		}
	}

	inner class LinkSpan(url: String) : URLSpan(url) {
		@Instrumented
		override fun onClick(widget: View) {
			VdsAgent.onClick(this, widget)
			// URLSpan's default click handling is not called, so the URL only goes to the listener
			// and nothing happens when the listener is null.
			getListener()?.onLinkClick(url)
		}
	}

	interface LinkClickListener {
		fun onLinkClick(url: String)
	}

}
