/*
 * Renders HTML into a TextView. It registers fresh link and span strategies and lets each one
 * rename its tag to a custom name. It then parses the result with Html.fromHtml and a dispatcher
 * that sends those custom tags back to the strategies, and finally clears the map. The renderer is
 * a singleton created on first use, so the map is rebuilt on every call.
 */
package app.richtext

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView
import cn.britelor.component_bus.ComponentBus

/**
 * 具体渲染处理样式
 */
class HtmlRenderer private constructor() {

    private val strategies = HashMap<String, TagStrategy>()

    private fun applyStrategies(html: String): String {
        var content = html
        // Each strategy rewrites the output of the one before it.
        for (strategy in strategies.values) {
            content = strategy.replaceTags(content)
        }
        return content
    }

    fun setHtml(context: Context?, textView: TextView, html: String) {

        registerStrategy(LinkTagStrategy(ContextLinkClickListener(
            context
        )))

        registerStrategy(SpanTagStrategy())


        // The link spans receive clicks only with LinkMovementMethod set.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(applyStrategies(html), Html.FROM_HTML_MODE_LEGACY, null, HtmlTagHandlerDispatcher(strategies))
        } else {
            Html.fromHtml(applyStrategies(html), null, HtmlTagHandlerDispatcher(strategies))
        }
        // Clearing drops the strategies and their stacks, so the next call starts empty.
        strategies.clear()
    }

    private fun registerStrategy(strategy: TagStrategy) {
        strategies[strategy.tag!!] = strategy
    }

    private class ContextLinkClickListener(private val context: Context?) : LinkTagStrategy.LinkClickListener {

        override fun onLinkClick(url: String) {
            val request = ComponentBus.with("Router", "urlResolve")
            request.params["activity"] = context as Activity
            request.params["url"] = url
            request.callSync()
        }
    }

    companion object {

        private var instance: HtmlRenderer? = null

        fun getInstance(): HtmlRenderer? {
            if (instance == null) {
                instance = HtmlRenderer()
            }
            return instance
        }
    }
}
