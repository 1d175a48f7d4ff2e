/*
 * Implements Html.TagHandler by lowercasing each tag name and forwarding open and close events to
 * the strategy registered under that name. Tags with no strategy are ignored.
 */
package app.richtext

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader
import java.util.Locale

/**
 * 分发请求给具体处理的策略
 */
class HtmlTagHandlerDispatcher(
    private val mStrategyMap: HashMap<String, TagStrategy>
) : Html.TagHandler {

    private fun dispatchOpenTag(tag: String, output: Editable, xmlReader: XMLReader) {
        val realTag = tag.lowercase(Locale.ROOT)

        // Lowercasing matches the lowercase custom names that the strategies register, so
        // CUSTOM_SPAN still reaches the span strategy.
        if (mStrategyMap.containsKey(realTag)) {
            val strategy = mStrategyMap[realTag]!!
            strategy.handleOpenTag(output, xmlReader)
        }
    }

    private fun dispatchCloseTag(tag: String, output: Editable) {
        val realTag = tag.lowercase(Locale.ROOT)
        if (mStrategyMap.containsKey(realTag)) {
            val strategy = mStrategyMap[realTag]!!
            strategy.handleCloseTag(output)
        }
    }

    override fun handleTag(
        opening: Boolean,
        tag: String,
        output: Editable,
        xmlReader: XMLReader
    ) {
        if (opening) {
            dispatchOpenTag(tag, output, xmlReader)
        } else {
            dispatchCloseTag(tag, output)
        }
    }

}
