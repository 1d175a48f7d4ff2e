/*
 * Turns HTML into a Spanned for the "Web" bus component and hands custom tags to strategies kept
 * in a map keyed by tag name. getHtml registers a link strategy that wraps the caller's click
 * callback, along with a span strategy. It then rewrites the source through each strategy's
 * replaceTags and parses the result with Html.fromHtml and a dispatcher over the same map. setHtml
 * passes rendering to HtmlRenderer instead.
 */
package web.component

import android.app.Activity
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.widget.TextView
import app.richtext.HtmlRenderer
import app.richtext.HtmlTagHandlerDispatcher
import app.richtext.LinkTagStrategy
import app.richtext.SpanTagStrategy
import app.richtext.TagStrategy
import app.util.ActivityTracker
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component

@Component(componentName = "Web")
object WebComponent {

    private val handlers = hashMapOf<String, TagStrategy>()

    @Action(actionName = "getHtml")
    fun getHtml(html: String?, intercept: ((url: String) -> Unit)?): Spanned {
        // Registering on each call replaces any earlier strategy stored under the same tag, so the
        // handlers map holds the strategy from the latest getHtml call.
        register(LinkTagStrategy(UrlClickCallback(intercept)))
        register(SpanTagStrategy())
        val spanned: Spanned
        val sdk = Build.VERSION.SDK_INT
        val src = applyHtmlFilters(html)
        // From Android N onward, fromHtml takes a mode flag; legacy mode keeps the older parsing
        // behaviour.
        spanned = if (sdk >= Build.VERSION_CODES.N) {
            Html.fromHtml(src, Html.FROM_HTML_MODE_LEGACY, null,
                HtmlTagHandlerDispatcher(handlers))
        } else {
            Html.fromHtml(src, null, HtmlTagHandlerDispatcher(handlers))
        }
        return spanned
    }

    /**
     * Null input is returned as null; otherwise every registered strategy rewrites the text in
     * turn, in the iteration order of the HashMap.
     */
    fun applyHtmlFilters(html: String?): String? {
        var filteredHtml = html
        if (filteredHtml != null) {
            for (strategy in handlers.values) {
                filteredHtml = strategy.replaceTags(filteredHtml!!)
            }
        }
        return filteredHtml
    }

    @Action(actionName = "setHtml")
    fun setHtml(
        activity: Activity?,
        tv: TextView,
        html: String
    ) {
        val currentActivity = ActivityTracker.getCurrentActivity().get()
        // An activity passed in explicitly takes priority; otherwise the one from ActivityTracker
        // is used.
        val activityContext = activity ?: currentActivity
        HtmlRenderer.getInstance()?.setHtml(activityContext, tv, html)
    }

    fun register(strategy: TagStrategy) {
        // A strategy whose tag is null throws NullPointerException here.
        val tag: String = strategy.tag!!
        handlers[tag] = strategy
    }

    /**
     * URL 点击操作
     *
     */
    class UrlClickCallback(private val userCallback: ((url: String) -> Unit)?) : LinkTagStrategy.LinkClickListener {
        override fun onLinkClick(url: String) {
            userCallback?.invoke(url)
        }
    }
}
