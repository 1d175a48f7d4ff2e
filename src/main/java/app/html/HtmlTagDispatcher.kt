/*
 * Routes Android Html tag callbacks to a TagHandler looked up by the lowercased tag name. Opening
 * tags call handleStart and closing tags call handleEnd. Tags without a map entry are ignored, so
 * the map keys must be lowercase.
 */
package app.html

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader
import java.util.HashMap
import java.util.Locale

class HtmlTagDispatcher(private val strategyMap: HashMap<String, TagHandler>) : Html.TagHandler {

	override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
		if (opening) {
			dispatchStart(tag, output, xmlReader)
		} else {
			dispatchEnd(tag, output)
		}
	}

	private fun dispatchEnd(tag: String, output: Editable) {
		if (strategyMap.containsKey(tag.lowercase(Locale.ROOT))) {
			strategyMap[tag.lowercase(Locale.ROOT)]!!.handleEnd(output)
		}
	}

	private fun dispatchStart(tag: String, output: Editable, xmlReader: XMLReader) {
		if (strategyMap.containsKey(tag.lowercase(Locale.ROOT))) {
			strategyMap[tag.lowercase(Locale.ROOT)]!!.handleStart(output, xmlReader)
		}
	}

}
