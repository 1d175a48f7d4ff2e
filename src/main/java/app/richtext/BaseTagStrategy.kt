/*
 * Holds the tag name that every strategy shares and reads a start tag's attributes.
 * Html.TagHandler passes no attributes to a handler, so the values are read by reflecting into the
 * XMLReader's internal fields.
 */
package app.richtext

import org.xml.sax.XMLReader

/**
 * 处理的标签的基类处理
 */
abstract class BaseTagStrategy : TagStrategy {

    var tagName: String? = null

    override val tag: String?
        get() = tagName

    /**
     * 获取属性
     */
    open fun getAttribute(xmlReader: XMLReader, property: String): String? {
        try {
            var field = xmlReader.javaClass.getDeclaredField("theNewElement")
            field.isAccessible = true
            val element = field[xmlReader]

            field = element.javaClass.getDeclaredField("theAtts")
            field.isAccessible = true
            val attributes = field[element]

            field = attributes.javaClass.getDeclaredField("data")
            field.isAccessible = true
            val data = field[attributes] as Array<String>

            field = attributes.javaClass.getDeclaredField("length")
            field.isAccessible = true
            val len = field[attributes] as Int

            // The attribute strings sit five to an entry in one array, with the name at offset 1
            // and the value at offset 4, so the second attribute's value is data[9]. The method
            // returns null if no name matches or if any reflection step throws.
            for (i in 0 until len) {
                if (property == data[i * 5 + 1]) {
                    return data[i * 5 + 4]
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
