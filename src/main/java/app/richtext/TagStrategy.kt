/*
 * Contract for a tag strategy: its tag name, HTML rewriting, and open/close span handling.
 */
package app.richtext

import android.text.Editable
import org.xml.sax.XMLReader

interface TagStrategy {

    val tag: String?

    fun handleOpenTag(output: Editable?, xmlReader: XMLReader?)

    fun handleCloseTag(output: Editable?)

    fun replaceTags(html: String): String
}
