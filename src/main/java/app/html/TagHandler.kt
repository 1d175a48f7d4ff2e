/*
 * Contract a custom tag handler implements: markup rewrite, tag name, and open and close
 * callbacks.
 */
package app.html

import android.text.Editable
import org.xml.sax.XMLReader

interface TagHandler {

    fun replaceTags(html: String): String?

    fun getTag(): String?

    fun handleStart(output: Editable?, xmlReader: XMLReader?)

    fun handleEnd(output: Editable?)

}
