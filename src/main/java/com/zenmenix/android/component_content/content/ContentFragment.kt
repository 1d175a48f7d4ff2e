package com.zenmenix.android.component_content.content

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.ContentFragmentBinding
import app.content.R
import app.content.ui.AudioListAdapter
import app.content.ui.ContentViewModel
import app.environment.AppUrlConfig
import app.json.ServerOverride
import app.resources2.LayoutIds
import app.util.ScreenUtils
import app.webjs.ArticleTracker
import cn.britelor.component_bus.ComponentBus
import app.webjs.WebHelper
import com.zenmenix.android.component_content.content.dialog.AiReadLoginDialog
import com.zenmenix.android.component_content.content.dialog.ErrorCorrectionDialog
import com.zenmenix.android.component_content.content.info.JsArticleInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import resolve.UrlResolveManager
import java.util.UUID

/**
 * The article page of the content graph: shows the article's "url" argument (or its page by id) in the web view and
 * reports the load progress to the view model, which the binding turns into the loading bar. The
 * page talks to the app through ContentWebInterface ("zenmenix"); its links go through
 * UrlResolveManager (videos, underlined words, return).
 */
open class ContentFragment : BaseFragment() {

    lateinit var binding: ContentFragmentBinding

    val viewModel: ContentViewModel by viewModels()

    var url: String? = null
    var articleId: String? = null
    var articleType: String? = null

    var columnId = ""
    var columnName = ""
    var subColumnName = ""
    var articleChannel = 0
    var contentSource = ""
    var refererPage = ""
    var pageName = "content"
    val uuid = UUID.randomUUID().toString()

    /** The article as the page hands it over (ContentWebInterface.setArticleInfo). */
    var articleInfo: JsArticleInfo? = null
    var isPaid = false
    var isVipArticle = false
    var visibleToUser = false
    var pendingCount = 0
    var videoAdIds = ""
    var views: MutableList<View>? = null
    var audioTag: String? = null
    /** The related audios of the article. */
    var themeMode: AudioListAdapter? = null

    private var articleTag: String? = null
    private var pageType = 0
    private var retryCount = 0
    private var sourceTag = ""
    private var position = 0
    private var listPosition = 0
    private val tagList = ArrayList<String>()
    private var jsArticleCallback: ((JsArticleInfo) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContentFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        articleId = arguments?.getString("articleId")
        // Opened by id: the id itself when isHttp says it is a link, else the article's page beside its data (ContentService)
        url = arguments?.getString("url") ?: articleId?.let {
            if (arguments?.getInt("isHttp") == 1) it
            else (ServerOverride.server() ?: AppUrlConfig.mappsUrl.trimEnd('/')) + "/articlev5/${it.takeLast(4)}/$it.html"
        }
        articleType = arguments?.getString("articleType")
        articleTag = arguments?.getString("articleContentTag")
        refererPage = arguments?.getString("referrer") ?: ""
        audioTag = articleId
        val webView = binding.nestedWebView
        WebHelper.setupWebSettings(webView)
        webView.addJavascriptInterface(ContentWebInterface(this, webView, null), "zenmenix")
        webView.menuItems = listOf(getString(R.string.content_ai_read_menu), getString(R.string.content_error_correction_menu))
        webView.onMenuItemSelected = { title, selectText ->
            if (title == getString(R.string.content_error_correction_menu)) {
                ErrorCorrectionDialog(articleId ?: "", selectText).show(childFragmentManager, "ErrorCorrectionDialog")
            } else {
                lifecycleScope.launch { aiReadCheckCoroutine("1", this@ContentFragment, selectText) }
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val link = request.url.toString()
                // Only a page of the article page's own origin (scheme, host and port) loads in this web view, which
                // carries the app's bridge; a page of any other origin goes to the router below and opens outside it.
                if (link.startsWith("http") && Uri.parse(url.orEmpty()).let { it.scheme == request.url.scheme && it.authority == request.url.authority }) return false
                UrlResolveManager.overrideUrl(this@ContentFragment, link, PageInfoHandler(link, this@ContentFragment))
                return true
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                viewModel.progress.postValue(newProgress)
            }
        }
        viewModel.articleScrollOffset().observe(viewLifecycleOwner) { pendingCount = it }
        viewModel.audioSubjectVisible().observe(viewLifecycleOwner) {
            binding.audioColumnLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.contentInfoResult.observe(viewLifecycleOwner) { result ->
            val audios = result.data?.related_audio_info
            if (result.isSuccess && !audios.isNullOrEmpty()) {
                themeMode = AudioListAdapter(LayoutIds.component_content_item_content_audio, null, audioTag ?: "", this, viewModel)
                binding.recyclerView2.layoutManager = LinearLayoutManager(requireContext())
                binding.recyclerView2.adapter = themeMode
                binding.recyclerView2.visibility = View.VISIBLE
                lifecycleScope.launch { relationAudiosLoader(audios) }
            }
        }
        lifecycleScope.launch {
            val flow = ComponentBus.with("ScreenShot", "getScreenShotLivedata")
                .callSync()
                .data as MutableSharedFlow<Boolean>? ?: return@launch
            flow.collect(ScreenshotPosterCollector(this@ContentFragment))
        }
        (ComponentBus.with("Ad", "loadAdForContent").apply {
            params["activity"] = requireActivity()
            params["channelId"] = articleChannel
            params["width"] = ScreenUtils.getScreenWidth()
            params["referrer"] = refererPage
        }.callSync().data as LiveData<LiveData<Triple<String, Any?, View>>>?)?.observe(viewLifecycleOwner) { ad ->
            ad.observe(viewLifecycleOwner) { lifecycleScope.launch { adCallbackCoroutine(it) } }
        }
        retryRun()
        articleId?.let { viewModel.getContentInfo(it, null, articleType) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshEvent.value = Unit
    }

    /** Loads the article again (the retry button of the error page). */
    fun retryRun() {
        url?.let {
            retryCount++
            binding.nestedWebView.loadUrl(it)
        }
    }

    /** The page's article data: kept, and handed to whoever waits for it. */
    fun onJsArticleInfo(info: JsArticleInfo) {
        articleInfo = info
        jsArticleCallback?.invoke(info)
    }

    fun setJsArticleCallback(callback: (JsArticleInfo) -> Unit) {
        jsArticleCallback = callback
        articleInfo?.let(callback)
    }

    fun setPageType(type: Int) {
        pageType = type
        isVipArticle = type > 0
    }

    /** The reading power the page reports, checked with the Authority component. */
    fun applyArticlePower(ranking: Int, payType: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            powerCheckCoroutine(articleInfo?.red_packet ?: "0", ranking)
            viewModel.canGeneratePoster().postValue(isPaid)
        }
    }

    fun injectFont() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.nestedWebView.evaluateJavascript(
                "javascript:(function(){var s=document.createElement('style');" +
                    "s.innerHTML=\"@font-face{font-family:'FZYanSJ_Zhong';src:url('file:///android_asset/fonts/FZYanSJ_Zhong.OTF');}\";" +
                    "document.head.appendChild(s);})()", null
            )
        }
    }

    fun setArticleSource(tag: String?) {
        sourceTag = tag ?: ""
    }

    /** An ad view for ad position [index] (1 is the first of the page's ad frames). */
    fun onItemClick(index: Int, view: View) {
        val slots = listOf(binding.frameLayout1, binding.frameLayout2, binding.frameLayout3, binding.frameLayout4,
            binding.frameLayout5, binding.frameLayout6, binding.frameLayout7, binding.frameLayout8, binding.frameLayout9,
            binding.frameLayout10, binding.frameLayout11, binding.frameLayout12, binding.frameLayout13)
        val slot: FrameLayout = slots.getOrNull(index - 1) ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        slot.removeAllViews()
        slot.addView(view)
        slot.visibility = View.VISIBLE
    }

    fun openAiReadPage(selectText: String) {
        AiReadLoginDialog(isPaid, { lifecycleScope.launch { subscribeCallback() } }, {})
            .show(childFragmentManager, "AiReadLoginDialog")
    }

    fun clickBack() {
        if (binding.nestedWebView.canGoBack()) binding.nestedWebView.goBack() else requireActivity().finish()
    }

    /** Share of the screenshot poster: reported as an article share (type 19), done or failed. */
    fun getImageShareCallback() = { result: ApiResult<Unit>, shareChannelName: String?, _: String? ->
        ArticleTracker.trackArticleEvent(
            "article_share", articleId ?: "", articleType ?: "", columnId, columnName, subColumnName,
            articleChannel, contentSource, if (result.isSuccess) 1 else 2, null, shareChannelName, "19"
        )
    }

    fun getArticleTag() = articleTag
    fun getStatus() = ScreenUtils.getStatusBarHeight()
    fun getChannelId() = articleInfo?.channel_id
    fun getVideoId() = articleInfo?.xgvid
    fun getSourceTag() = sourceTag
    fun getRetryCount() = retryCount - 1
    fun getTagList() = tagList

    /** The page's scroll position while a video goes full screen, and the offset the video was scrolled to. */
    fun getLineCount() = binding.nestedWebView.scrollY
    fun getPosition() = position
    fun setPosition(position: Int) {
        this.position = position
    }
    fun getCount() = listPosition
    fun updateListPosition(y: Int) {
        if (y < 0) return
        listPosition = y
        binding.nestedWebView.scrollTo(0, y)
    }

    override fun onDestroyView() {
        binding.nestedWebView.destroy()
        super.onDestroyView()
    }
}
