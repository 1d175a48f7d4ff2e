/*
 * Helpers for rewriting and routing urls. Three methods add or set query params through OkHttp's
 * HttpUrl builder, and one opens a url in a browser chooser. overrideUrl sorts a url by its text:
 * video, slideout and return urls go back to the caller's listener as PageInfo, and all other urls
 * go to the Router component's urlResolve over ComponentBus. resolveUnderLine asks ResolveService
 * for a link and hands the listener either that link or the url with a leading link turned into
 * http.
 */
package resolve

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.App
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_content.resolve.PageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * url中转解析
 */
object UrlResolveManager {

    /**
     * Only video, slideout and returnUrl are used here, as PageInfo tags in overrideUrl; http
     * replaces a leading link in resolveUnderLine.
     */
    val content = "content"
    val outline = "outline"
    val audioContent = "audioContent"
    val video = "video"
    val slideout = "slideout"
    val returnUrl = "return"
    val http = "http"

    fun appendParams(url: String?, params: Map<String, Any>): String? {
        // A null or unparseable url yields null instead of a url.
        if (url?.toHttpUrlOrNull() == null) {
            return null
        }
        val builder = url.toHttpUrlOrNull()!!.newBuilder()
        if (params.isNotEmpty()) {
            for (key in params.keys) {
                var value = ""
                // A value that is not a String makes the cast throw, which is caught and leaves
                // value empty. Blank values are skipped too, so {"a" to 1, "b" to "x"} adds only
                // b=x.
                try {
                    value = params[key] as String
                } catch (e: Exception) {
                }

                if (value.isNotBlank()) {
                    // addQueryParameter appends, so a key already in the url ends up with two
                    // values.
                    builder.addQueryParameter(key, value)
                }
            }
        }
        return builder.build().toString()
    }

    /** Sets each String param on the url, replacing a value it already has; null for a bad url. */
    fun replaceParams(url: String?, params: Map<String, Any>): String? {
        val builder = url?.toHttpUrlOrNull()?.newBuilder() ?: return null
        for ((key, value) in params) {
            if (value is String) {
                builder.setQueryParameter(key, value)
            }
        }
        return builder.build().toString()
    }

    fun appendEncodedParams(url: String?, params: Map<String, Any>): String? {
        if (url?.toHttpUrlOrNull() == null) {
            return null
        }
        val builder = url.toHttpUrlOrNull()!!.newBuilder()
        if (params.isNotEmpty()) {
            for (key in params.keys) {
                var value = ""
                try {
                    value = params[key] as String
                } catch (e: Exception) {
                }

                if (value.isNotBlank()) {
                    // Unlike appendParams, the value is taken as already percent-encoded.
                    builder.addEncodedQueryParameter(key, value)
                }
            }
        }
        return builder.build().toString()
    }

    /**
     * 打开浏览器
     *
     * @param url：目标网站
     * @param activity：Activity
     */
    fun openInBrowser(url: String, activity: Activity) {
        val browserIntent = Intent()
        browserIntent.action = Intent.ACTION_VIEW
        browserIntent.data = Uri.parse(url)
        // If no app handles VIEW for this uri, nothing is started and the call does nothing.
        if (browserIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(Intent.createChooser(browserIntent, "请选择浏览器"))
        }
    }

    /**
     * url解析转发
     *
     * @param fragment：当前 fragment
     * @param url：url地址，
     */
    fun overrideUrl(fragment: Fragment, url: String, listener: (PageInfo) -> Unit) {
        //1.(视频)
        if (url.startsWith("byteVideo://player") ||
            url.contains("bytevideo://player") || url.contains("https://live.byteoc.com") ||
            url.contains(".mp4") || url.contains(".MP4") || url.contains(".Mp4") ||
            url.contains(".rtmp") || url.contains("rtmp://") || url.contains(".m3u8") ||
            url.contains(".flv")
        ) {
            val pageInfo = PageInfo(video, url)
            listener(pageInfo)
        } else if (url.startsWith("link")) { //2. (详情)
            // display=slideout is only checked for urls starting with link.
            if (url.contains("display=slideout")) {
                val pageInfo = PageInfo(slideout, url)
                listener(pageInfo)
            } else {
                App.state.launch {
                    ComponentBus.with<Unit>("Router", "urlResolve").apply {
                        params["activity"] = fragment.requireActivity()
                        params["url"] = url
                    }.call()
                }
            }
        } else if (url.startsWith("return://")) {
            //返回上一级
            val pageInfo = PageInfo(returnUrl)
            // The return tag carries no url.
            listener(pageInfo)
        } else { //4.(浏览器，手机浏览器)
            // Non-slideout link urls and every other url take the same router call.
            App.state.launch {
                ComponentBus.with<Unit>("Router", "urlResolve").apply {
                    params["activity"] = fragment.requireActivity()
                    params["url"] = url
                }.call()
            }
        }
    }

    /**
     * url解析划词
     */
    fun resolveUnderLine(fragment: Fragment, url: String, listener: (String) -> Unit) {
        // The listener is invoked on an IO thread, so UI work in it must switch threads.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            val result = ResolveService().underLineInfo(url)
            if (result.isSuccess) {
                // A success with null data calls the listener not at all.
                result.data?.let {
                    listener.invoke(
                        if (TextUtils.isEmpty(it.link)) {
                            Regex("^link").replace(url, http)
                        } else {
                            it.link!!
                        }
                    )
                }
            } else {
                listener.invoke(Regex("^link").replace(url, http))
            }
        }

    }
}
