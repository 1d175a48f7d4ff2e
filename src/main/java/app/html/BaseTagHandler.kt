package app.html

import org.xml.sax.XMLReader

abstract class BaseTagHandler : TagHandler {

	private var tagName: String? = null

	/**
	 * Same value as getTagName; set by subclasses through setTagName.
	 */
	override fun getTag(): String? {
		return tagName
	}

	fun setTagName(name: String?) {
		this.tagName = name
	}

	fun getTagName(): String? {
		return tagName
	}

	// Reads an attribute of the element being parsed through the reader's internal fields;
	// each attribute takes five entries in the data array (name at +1, value at +4).
	open fun getAttributeValue(xmlReader: XMLReader, property: String): String? {
		// Any missing field or unexpected field type is caught, and null is returned instead.
		try {
			val elementField = xmlReader.javaClass.getDeclaredField("theNewElement")
			elementField.isAccessible = true
			val element = elementField[xmlReader]
			val attsField = element.javaClass.getDeclaredField("theAtts")
			attsField.isAccessible = true
			val atts = attsField[element]
			val dataField = atts.javaClass.getDeclaredField("data")
			dataField.isAccessible = true
			val data = dataField[atts] as Array<String>
			val lengthField = atts.javaClass.getDeclaredField("length")
			lengthField.isAccessible = true
			val len = lengthField[atts] as Int
			var i = 0
			// Names compare case-sensitively, and the first matching attribute wins.
			while (i < len) {
				if (property == data[i * 5 + 1]) {
					return data[i * 5 + 4]
				}
				i++
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
		return null
	}

}
