/*
 * Connects the content page's H5 script to its ContentFragment. Methods marked
 * @JavascriptInterface receive article rights, scroll offsets, summaries, article info and toolbar
 * requests. Some act on the fragment directly, and others first switch to the main thread through
 * the fragment's lifecycleScope, because bridge calls arrive on a WebView background thread.
 * Several methods query other components through ComponentBus and post the answers to the
 * fragment's view-model LiveData. A few return strings to the script: a login type label, an AB
 * config value and stored payment goods info.
 */
package com.zenmenix.android.component_content.content

import android.webkit.JavascriptInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_depend.widgets.webview.CustomMenuWebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.KeyStore
import app.json.JsonUtils
import com.zenmenix.android.component_content.content.info.JsArticleInfo
import app.util.DefaultHandler
import app.webjs.ArticleTracker
import app.webjs.WebJsInterface

/**
 * The fragment is kept as a ContentFragment override so that the bridge methods can reach its
 * content-specific members, while the view and the menu callback go straight to WebJsInterface.
 */
internal class ContentWebInterface(
    override val fragment: ContentFragment,
    view: CustomMenuWebView,
    menuCallBack: String?
) :
    WebJsInterface(fragment, view, menuCallBack) {

    /**
     * H5回传文章阅读权限
     */
    @JavascriptInterface
    fun articlePower(ranking: Int, payType: String?) {
        // The same ranking is passed to applyArticlePower after the read event is tracked.
        fragment.setPageType(ranking)
        //文章阅读埋点
        ArticleTracker.trackArticleRead(
            fragment.articleId ?: "",
            fragment.articleType ?: "",
            fragment.columnId,
            fragment.columnName,
            fragment.subColumnName,
            fragment.articleChannel,
            fragment.contentSource,
            if (fragment.getRetryCount() < 0) {
                -1
            } else if (fragment.getRetryCount() < 1) {
                // The retry count sets the tracked value: below zero gives -1, exactly zero gives
                // 2, and one or more (for example 3) gives 1. getRetryCount() is called again for
                // each branch that is tested.
                2
            } else {
                1
            },
            fragment.refererPage, fragment.pageName, 0
        )
        fragment.applyArticlePower(ranking, payType)
    }

    /**
     * 返回给Android的滑动视图scrollY
     */
    @JavascriptInterface
    fun articleScrollOffset(offset: Int) {
        // Launching in lifecycleScope moves the work to the main thread and ties it to the
        // fragment's lifecycle, so it is cancelled once that lifecycle is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            articleScrollOffsetCoroutine(fragment, offset)
        }
    }

    /**
     * 记录H5传入的摘要内容
     */
    @JavascriptInterface
    fun getSummarys(tags: String?) {
        // A null argument returns at once, and trimming characters at or below a space is used
        // only to test for blank input.
        val trimmed = (tags ?: return).trim { it <= ' ' }
        if (trimmed != "" && tags != "undefined") {
            fragment.getTagList().addAll(
                tags.split(Regex("#\\u007C#")).toTypedArray()
            )
        }
    }

    @JavascriptInterface
    fun setArticleAudioStatus(data: String) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            articleAudioStatusCoroutine(data, fragment)
        }
    }

    /**
     * H5回传文章信息
     */
    @JavascriptInterface
    fun setArticleInfo(json: String) {
        // JSON that fails to parse ends the call without touching the fragment. Parsing runs on
        // the bridge thread, and only the fragment update moves to the main thread.
        val info = JsonUtils.fromJson<JsArticleInfo>(JsArticleInfo::class.java, json) ?: return
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.onJsArticleInfo(info)
        }
    }

    @JavascriptInterface
    fun setRightContent(sourceTag: String?) {
        //设置右侧内容
        fragment.setArticleSource(sourceTag)
    }

    /**
     * h5字体加载
     */
    @JavascriptInterface
    fun injectFZYanSJZhongFont() {
        fragment.injectFont()
    }

    @JavascriptInterface
    fun runOnAndroidJavaScript(str: String) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            imagePreviewCoroutine(str, fragment)
        }
    }

    @JavascriptInterface
    fun setNativeBarIcons(type: String, status: String) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // Download rights are checked only when the page asks to show the download icon and
            // the fragment has an article id.
            if (type == "download" && status == "show") {
                val articleId = fragment.articleId
                if (articleId != null) {
                    val imDownloadPower =
                        ComponentBus.with("Authority", "isHaveDownloadPower").callSync().data == true
                    if (imDownloadPower) {
                        fragment.viewModel.downloadPower().postValue(true)
                        // The suspend state is posted only when this Download call reports
                        // success, and its data is passed on unchanged.
                        val result = ComponentBus.with("Download", "isDownloadSuspend")
                            .apply { params.put("articleId", articleId) }.call()
                        if (result.isSuccess) {
                            (fragment.viewModel.downloadSuspend() as MutableLiveData<Any?>).postValue(result.data)
                        }
                    }
                }
            }
            if (type == "audio" && status == "show") {
                fragment.viewModel.audioStatus().postValue(true)
                val id = ComponentBus.with("Audio", "getCurrentMediaId")
                    .call().data as String?
                val state = if (id == fragment.articleId || id == fragment.getArticleTag()) {
                    when (ComponentBus.with("Audio", "getPlayState")
                        .callSync().data as Int) {
                        1 -> 1
                        2 -> 2
                        else -> 0
                    }
                } else {
                    0
                }
                fragment.viewModel.audioPlayState().postValue(state)
            }
        }
    }

    @JavascriptInterface
    fun currentLoginType(): String {
        // Maps the stored login code to a label for the page. A missing key or any unlisted code
        // is reported as phone-number login.
        when (KeyStore.getNullableString("Auth.Login")) {
            "2" -> return "微博"
            "3" -> return "QQ"
            "4" -> return "微信"
            "0" -> return "邮箱"
            "9" -> return "华为"
            "13" -> return "云帆国际"
            "14" -> return "小米"
            else -> return "手机号"
        }
    }

    @get:JavascriptInterface
    val firstLoginABConfig: String
        get() {
            val ab = ComponentBus.with("AbTest", "getAbConfig")
                .apply { params.put("key", "AFirstlogin") }
                .callSync()
            // The AB data is returned as text only when the call succeeds with non-null data,
            // otherwise "0".
            return if (ab.isSuccessAndDataNotNull) {
                "${ab.data}"
            } else {
                "0"
            }
        }

    /**
     * 获取App端支付完成的商品信息
     */
    @JavascriptInterface
    fun getPaySuccessGoodsInfo(): String {
        // Reads the value stored under goodsInfoForH5, passing an empty string as the default.
        return DefaultHandler.getString("goodsInfoForH5", "")
    }

    /**
     * h5点击订阅，埋点
     */
    @JavascriptInterface
    fun clickArticleSubscritb() {
        // Sends the same article fields as the read event, with a missing id or type sent as an
        // empty string.
        ArticleTracker.trackArticleEvent(
            "article_subscribe_click",
            fragment.articleId ?: "",
            fragment.articleType ?: "",
            fragment.columnId,
            fragment.columnName,
            fragment.subColumnName,
            fragment.articleChannel,
            fragment.contentSource
        )
    }
}
