/*
 * Writes one tracking log line per UI event, tagged with the class name of the page that was last
 * resumed. Pages report themselves through resume, pause and the hidden or visibility callbacks,
 * which keep only a weak reference so a page can still be collected. The click, focus, touch and
 * seek methods only format a description of their view. The web methods record first and then call
 * the matching WebView load method, so callers use them in place of the WebView calls.
 */
package tracking

import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import app.util.Logger2
import java.lang.ref.WeakReference

/**
 * 点击与页面曝光埋点：每次点击、焦点、开关、页面显隐都连同当前页面记入埋点日志。
 * 网页加载类方法替代 WebView 的原调用：先记录，再真正加载。
 */
object ClickTracker {
    private const val TAG = "ClickTracker"

    private var currentPage: WeakReference<Any>? = null

    /**
     * Shows "-" when no page is set or the page has been collected.
     */
    private fun pageName(): String = currentPage?.get()?.javaClass?.simpleName ?: "-"

    private fun describe(view: View?): String {
        if (view == null) return "null"
        // Resolves the id to its resource entry name, falling back to the number when there is no
        // entry. A view without an id gets no suffix, so the result reads like Button#submit or
        // plain TextView.
        val idName = if (view.id != View.NO_ID) {
            try {
                view.resources.getResourceEntryName(view.id)
            } catch (e: Resources.NotFoundException) {
                view.id.toString()
            }
        } else {
            null
        }
        return view.javaClass.simpleName + (idName?.let { "#$it" } ?: "")
    }

    private fun record(event: String, detail: String) {
        Logger2.logTracking("$event page=${pageName()} $detail", TAG)
    }

    // ---- clicks ----

    @JvmStatic
    fun trackClick(view: View?) = record("click", describe(view))

    /**
     * Forwards to trackDialogClick; this overload serves dialog button callbacks.
     */
    @JvmStatic
    fun trackClick(dialog: Any?, which: Int) = trackDialogClick(dialog, which)

    @JvmStatic
    fun track(view: View?) = trackClick(view)

    @JvmStatic
    fun trackViewClick(view: View?) = trackClick(view)

    @JvmStatic
    fun onViewClicked(view: View?) = trackClick(view)

    @JvmStatic
    fun onViewClick(view: View?) = trackClick(view)

    @JvmStatic
    fun onClick(view: View?) = trackClick(view)

    @JvmStatic
    fun recordClick(view: View?) = trackClick(view)

    @JvmStatic
    fun trackDialogClick(dialog: Any?, which: Int) =
        record("dialogClick", "${dialog?.javaClass?.simpleName} which=$which")

    @JvmStatic
    fun trackItemClick(parent: View?, view: View?, position: Int, id: Long) =
        record("itemClick", "${describe(parent)} item=${describe(view)} position=$position id=$id")

    @JvmStatic
    fun trackCompoundButton(buttonView: View?, isChecked: Boolean) =
        record("checked", "${describe(buttonView)} checked=$isChecked")

    // ---- focus, touch, seek ----

    @JvmStatic
    fun trackFocusChange(view: View?, hasFocus: Boolean) =
        record("focus", "${describe(view)} hasFocus=$hasFocus")

    @JvmStatic
    fun onFocusChanged(view: View?, hasFocus: Boolean) = trackFocusChange(view, hasFocus)

    @JvmStatic
    fun onFocusChange(view: View?, hasFocus: Boolean) = trackFocusChange(view, hasFocus)

    /**
     * Only the finger going down is recorded; moves and lifts of the same touch are not.
     */
    @JvmStatic
    fun trackTouch(event: MotionEvent?) {
        if (event != null && event.actionMasked == MotionEvent.ACTION_DOWN) {
            // rawX and rawY are screen coordinates, truncated to whole pixels.
            record("touch", "x=${event.rawX.toInt()} y=${event.rawY.toInt()}")
        }
    }

    @JvmStatic
    fun recordTouch(event: MotionEvent?) = trackTouch(event)

    @JvmStatic
    fun recordSeek(seekBar: View?) = record("seek", describe(seekBar))

    // ---- pages ----

    @JvmStatic
    fun resume(page: Any) {
        currentPage = WeakReference(page)
        record("pageShow", page.javaClass.simpleName)
    }

    @JvmStatic
    fun pause(page: Any) {
        record("pageHide", page.javaClass.simpleName)
        // Clears the page only if it is still the current one, so a pause that arrives after
        // another page's resume keeps that newer page.
        if (currentPage?.get() === page) currentPage = null
    }

    /**
     * hidden true counts as a pause and false as a resume, so toggling a fragment logs pageHide
     * and then pageShow.
     */
    @JvmStatic
    fun hiddenChanged(page: Any, hidden: Boolean) = if (hidden) pause(page) else resume(page)

    @JvmStatic
    fun userVisibleHint(page: Any, isVisibleToUser: Boolean) = if (isVisibleToUser) resume(page) else pause(page)

    // ---- web pages: recorded, then loaded ----

    @JvmStatic
    fun trackProgressChanged(client: Any?, view: WebView?, progress: Int) {
        // Only the final progress of 100 is logged, with an empty string when the view or its URL
        // is null.
        if (progress == 100) record("pageLoaded", view?.url ?: "")
    }

    @JvmStatic
    fun onProgressChanged(client: Any?, view: WebView?, progress: Int) = trackProgressChanged(client, view, progress)

    @JvmStatic
    fun loadUrl(webView: WebView, url: String) {
        // Scripts run in the page are not page views.
        if (!url.startsWith("javascript:")) record("loadUrl", url)
        // Loads even when the record was skipped for a javascript: URL.
        webView.loadUrl(url)
    }

    /**
     * A script goes through loadUrl, so one starting with javascript: is loaded but not recorded.
     */
    @JvmStatic
    fun loadScript(webView: WebView, script: String) = loadUrl(webView, script)

    @JvmStatic
    fun onLoadUrl(webView: WebView, url: String) = loadUrl(webView, url)

    @JvmStatic
    fun trackLoadUrl(webView: WebView, url: String) = loadUrl(webView, url)

    @JvmStatic
    fun loadDataWithBaseURL(
        webView: WebView,
        baseUrl: String?,
        data: String,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?
    ) {
        // Records only the base URL, not the HTML data; a null base URL is recorded as an empty
        // string.
        record("loadData", baseUrl ?: "")
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }
}
