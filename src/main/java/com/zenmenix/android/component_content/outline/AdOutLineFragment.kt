/*
 * Shows a web page or ad link inside a WebView and wraps it with native navigation, sharing,
 * refresh, night mode and article statistics. loadData picks the URL from the activity's intent
 * data or from the constructor URL, rewrites it, syncs cookies and loads it. The WebViewClient
 * then routes navigation, records load errors in needLoadPage and, once a page finishes, queries
 * it through the "zenmenix" JS interface. Back, close and back-press paths first ask the page's
 * getGoBackAction script, and the native back logic runs only when the answer is not "cancel".
 * Reading time is summed across onResume/onPause pairs and reported with other article actions
 * through ComponentBus, which also reaches routing, sharing, screenshot, audio and statistics
 * components.
 */
package com.zenmenix.android.component_content.outline

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import com.bumptech.glide.Glide
import com.zenmenix.android.component_content.outline.info.NavInfo
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import com.zenmenix.android.lib_core.base.BaseFragment
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.zenmenix.android.lib_core.utils.UtilsEventObserver
import app.AnimIds as AnimRes
import chrome.FullscreenChromeClient
import app.util.AppUtils
import app.util.DimensionUtils
import app.util.Logger2
import app.storage.PreferenceStore
import common.ScreenUtils
import app.util.StatusBarUtils
import app.util.ThrottleGate
import app.util.TimeConfig
import app.util.ToastUtils
import app.binding3.AdOutlineFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.resources2.ContentStrings
import app.device.IdGenerator
import theme.ThemeColors
import theme.ThemeState
import resolve.UrlResolveManager
import app.json.JsonUtils
import app.json.NetworkMonitor
import outline.OutLineViewModel
import app.webjs.ArticleTracker
import app.webjs.OutLineWebJsInterface
import web.ScreenHelper
import app.webjs.WebHelper

/**
 * Built through the secondary constructor, which also copies its values into arguments. The system
 * uses the primary no-argument constructor on restore, which leaves the fields at their defaults
 * until onCreate reads those arguments back.
 */
class AdOutLineFragment() : BaseFragmentExtendStatus() {
    /**
     * Fragment-scoped view model, bound into the layout as outlineState. Its LiveData drive the
     * title, progress, load status, title bar and refresh state, and they are posted from
     * callbacks throughout this class.
     */
    val viewModel: OutLineViewModel by viewModels()
    private var initialUrl: String? = null // 首页链接
    private var isAd = false // 是否是广告链接
    var isShowMore = true // 是否显示更多按钮

    //构造方法
    constructor(
        url: String?,
        isAd: Boolean,
        isShowMore: Boolean,
        title: String?,
        isShowTitleView: Boolean?
    ) : this() {
        // Fields are set directly so that a fresh instance has them before onCreate, which reads
        // arguments only when there is saved state.
        initialUrl = url
        this.isAd = isAd
        this.isShowMore = isShowMore
        this.title = title
        showTitleView = isShowTitleView
        // Kept in the arguments as well, for the fragment that the activity restores.
        arguments = bundleOf("url" to url, "isAd" to isAd, "isShowMore" to isShowMore, "title" to title, "isShowTitleView" to isShowTitleView)
    }

    /**
     * Without saved state the fields already hold the constructor values, so the arguments are
     * skipped. The fallback true for isShowMore and isShowTitleView matches the field
     * initializers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored fragment comes back through the constructor without parameters.
        if (savedInstanceState != null) arguments?.let {
            initialUrl = it.getString("url")
            isAd = it.getBoolean("isAd")
            isShowMore = it.getBoolean("isShowMore", true)
            title = it.getString("title")
            showTitleView = it.getBoolean("isShowTitleView", true)
        }
    }

    /**
     * Returns loadingContainer, the same view that is also handed to FullscreenChromeClient as its
     * loading container.
     */
    override fun getContentGroup(): ViewGroup? {
        return mBinding.loadingContainer
    }

    private var title: String? = null
    private var showTitleView: Boolean? = true   // 是否显示Bar上的title

    /**
     * Assigned in onCreateView. Every member that touches the views, onDestroy included, depends
     * on this having run first.
     */
    lateinit var mBinding: AdOutlineFragmentBinding

    /**
     * Query value that marks a link to be opened outside. isAppUrl compares the openTypeParam
     * query parameter against it.
     */
    private val appUrlScheme = "AndroidZenmenixAppUrlOpenBrowser"
    private val openTypeParam = "cxOpenType"
    /**
     * When false, every back path skips WebView history and closes the activity.
     */
    var isBackEnabled = true
    /**
     * Written by loadData, onPageFinished and shouldOverrideUrlLoading. Its isNight parameter is
     * rewritten on theme changes, and pull-to-refresh reloads it.
     */
    private var currentUrl: String? = ""    // 加载文章的链接
    /**
     * Set from initialUrl in loadData. It is the key for fetching content statistics there and for
     * removing them in onDestroy.
     */
    private var articleId: String? = ""
    /**
     * Cleared by onReceivedError and set back to true by clickRefresh. onPageFinished reads it to
     * choose between the content path and the error view.
     */
    private var needLoadPage = true
    private var jsBridge: OutLineWebJsInterface? = null
    private var webChromeClient: FullscreenChromeClient? = null
    /**
     * True only between a pull-to-refresh and the next onPageFinished, which then ends the refresh
     * animation.
     */
    private var refreshing = false
    /**
     * Limits the read-finished action (type 7) to one report for each fragment instance.
     */
    private var readFinished = false
    /**
     * Pixel value computed in onViewCreated and used by onScrollChanged.
     */
    private var scrollThreshold = 0
    /**
     * Becomes 1 only when loadData loads initialUrl without intent data. Read through
     * getLoadStatus.
     */
    private var loadStatus = 0

    /* ------------------------------ 文章打点专用字段begin ------------------------------ */
    private var index = 0      // 文章索引
    private var recordId: String? = null               // 【列表】请求唯一id
    private var expName: String? = null                   // 【列表】实验名称
    private var channelId: String? = null                 //父频道id
    /* ------------------------------ 文章打点专用字段end ------------------------------ */
    var resumeTime: Long = 0

    /**
     * 文章阅读时长
     */
    private var readingTime: Long = 0
    var logTabFrom = ""             // 【点击】来源标签
    var logImpPosition = ""         // 【点击】卡片展现位置
    var logAppChannel = ""          // 【点击】原有字段之一，标签页内二级tab
    var logIndex = 0               // 【点击】卡片位置
    var logSourceSessionId = ""     // 【点击】来源标签会话ID
    /**
     * Regenerated on each view creation and sent with share tracking.
     */
    private var sessionId = ""  //生成的sessionId
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding receives the view model, the fragment itself for click handlers, and a
        // lifecycle owner so that LiveData-bound views update.
        mBinding = AdOutlineFragmentBinding.inflate(inflater, container, false)
        mBinding.outlineState = viewModel
        mBinding.fragment = this
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    /**
     * Runs after the view is torn down but still uses mBinding, which keeps the last binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        /* ------------------------------ 截屏begin ------------------------------ */
        if (currentUrl.isNullOrEmpty().not() && currentUrl!!.contains("ceic")) {
            ComponentBus.with("ScreenShot", "setCeIcTag").params("isFromCeIc", false).callSync()
        }
        // 释放web
        mBinding.webView.apply {
            // The WebView is detached from its parent before destroy(), so the view tree no longer
            // holds it.
            visibility = View.GONE
            (parent as ViewGroup).removeView(this)
            removeAllViews()
            destroy()
        }
        // Sends action 9 with the accumulated seconds. reportArticleAction drops it if recordId
        // never arrived.
        reportArticleAction(9, readingTime.toString())
        // Removes this article's statistics entry, using the same articleId key that loadData
        // fetched with.
        val request = ComponentBus.with("Content", "removeContentTongJiInfo")
        request.params["articleId"] = articleId.toString()
        request.callSync()
    }

    override fun onPause() {
        super.onPause()
        // Adds whole seconds since the last onResume. For example, a resume at 10,000 ms and a
        // pause at 75,500 ms adds 65, because integer division drops the half second.
        readingTime += (System.currentTimeMillis() - resumeTime) / 1000
        val chromeClient = webChromeClient
        // Leaves any fullscreen custom view before the fragment goes to the background. onStop
        // does the same check again.
        if (chromeClient != null && chromeClient.isCustomViewShowing()) {
            chromeClient.hideCustomView()
        }

    }

    override fun onResume() {
        super.onResume()
        // Starting point for the next reading-time sum in onPause.
        resumeTime = System.currentTimeMillis()
        mBinding.webView.onResume()
        // Calls the page's audioPlayStatusChange function on every resume. The same script is sent
        // when the audio component reports certain states in loadData.
        mBinding.webView.loadUrl("javascript:audioPlayStatusChange()")
    }

    override fun onStart() {
        super.onStart()
        // The guard ensures that mBinding, which exists only after onCreateView, is ready before
        // the root and WebView are passed on.
        if (view != null) {
            ScreenUtils.fixKeyboard(
                mBinding.root,
                mBinding.webView
            )
        }
    }

    /**
     * Same fullscreen check as onPause, so a custom view never stays up while the fragment is
     * stopped.
     */
    override fun onStop() {
        super.onStop()
        val chromeClient = webChromeClient
        if (chromeClient != null && chromeClient.isCustomViewShowing()) {
            chromeClient.hideCustomView()
        }
    }


    /**
     * Wires the WebView in a fixed order: settings, chrome client, WebViewClient, JS interface,
     * then the download and scroll listeners. loadData runs last, so its first loadUrl is handled
     * by all of them.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        registerBackPressed()
        // A fresh session id for each view, used later in trackShare.
        sessionId = IdGenerator.instance.newUniqueId()
        // Theme changes are passed to the status bar, the page and the nav title through
        // onNightModeChanged for as long as the view lives.
        viewModel.themeLiveData().observe(viewLifecycleOwner, Observer {
            onNightModeChanged(it)
        })

        // 分享按钮一开始不可点击
        mBinding.shareIcon.isClickable = false

        val mWebView = mBinding.webView
        // Settings are applied before any client is attached or any URL is loaded.
        WebHelper.setupWebSettings(mWebView)
        // webview的操作
        val chromeClient = object : FullscreenChromeClient(
            mBinding.loadingContainer,
            mBinding.errorLayout,
            null,
            mBinding.webView,
            FullscreenChromeClient.Callback { progress ->
                onProgressChanged(
                    progress
                )
            }
        ) {
            // Uses the page title only when no title was passed in, and skips a title equal to
            // currentUrl. An accepted title is also stored in the bridge's jsData under htmlTitle.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // 列表没有传过来title时，使用网页里面的title
                if (this@AdOutLineFragment.title.isNullOrEmpty()) {
                    if (currentUrl != title) {
                        viewModel.titleLiveData().postValue(title)
                        val jsMap = jsBridge?.jsData
                        if (jsMap != null && title != null) {
                            jsMap["htmlTitle"] = title
                        }
                    }
                }
            }
        }
        // Kept in a field so that lifecycle and back paths can check for and hide the fullscreen
        // custom view.
        webChromeClient = chromeClient
        // 横竖屏切换
        chromeClient.setOnFullscreenChanged { enableScreenRotation ->
            onOrientationChanged(enableScreenRotation)
        }

        mWebView.webChromeClient = webChromeClient
        // Both load outcomes meet in onPageFinished. onReceivedError only clears needLoadPage and
        // shows the error view, and onPageFinished then keeps the error state.
        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // The finished URL becomes currentUrl, so later night-mode rewrites,
                // pull-to-refresh and share tracking act on it.
                currentUrl = url
                // URLs containing "ceic" set the screenshot component's tag to true. onDestroy
                // resets it to false under the same check.
                if (currentUrl.isNullOrEmpty().not() && currentUrl!!.contains("ceic")) {
                    ComponentBus.with("ScreenShot", "setCeIcTag").params("isFromCeIc", true)
                        .callSync()
                }
                // needLoadPage is still true unless onReceivedError flagged this load, and it
                // decides between the content path and the error view.
                if (needLoadPage) {
                    // Ends the pull-to-refresh animation started through setupRefresh.
                    if (refreshing) {
                        mBinding.refreshLayout.finishRefresh()
                        refreshing = false
                    }
                    hideStatusViews()
                    // Brings the page in line with the current theme, using the isNight value in
                    // currentUrl.
                    applyNightMode()
                    // Sharing becomes clickable only after a successful load, and every error path
                    // clears it again.
                    mBinding.shareIcon.isClickable = true
                    viewModel.loadStatusLiveData().postValue(View.VISIBLE)
                    viewModel.needLoadPageLiveData().postValue(isShowMore)
                    // Each call runs a separate script that reads one page element and passes its
                    // text to the matching method of the zenmenix interface.
                    mWebView.loadUrl("javascript:zenmenix.getOrientation(document.getElementById('__cxnewsapp_orientation').innerText)")    // 获取屏幕方向
                    mWebView.loadUrl("javascript:zenmenix.getTopbar(document.getElementById('__cxnewsapp_topbar').innerText)")
                    mWebView.loadUrl("javascript:zenmenix.getHtmlTitle(document.title)")
                    // 获取分享相关信息
                    if (currentUrl != null && currentUrl!!.contains("mp.weixin.qq.com")) {
                        // URLs containing that host get a different share-image script from all
                        // other pages.
                        WebHelper.injectMetaImageScript(mWebView)
                    } else {
                        WebHelper.injectShareImageScript(mWebView)
                    }
                    mWebView.loadUrl("javascript:zenmenix.getProductId(document.getElementById('product_id').value)")
                    mWebView.loadUrl("javascript:zenmenix.getShareMode(document.getElementById('__cxnewsapp_sharemode').innerHTML)")
                    mWebView.loadUrl("javascript:zenmenix.getShareText(document.getElementById('__cxnewsapp_sharetext').innerText)")
                    mWebView.loadUrl("javascript:zenmenix.getShareImageUrl(document.getElementById('__cxnewsapp_sharephotourl').innerText)")
                    mWebView.loadUrl("javascript:zenmenix.getShareWXUrl(document.getElementById('__cxnewsapp_sharewxurl').innerText)")
                    mWebView.loadUrl("javascript:zenmenix.getShareWXThumbUrl(document.getElementById('__cxnewsapp_sharewxthumburl').innerText)")
                    mWebView.loadUrl("javascript:zenmenix.getShareWXTitle(document.getElementById('__cxnewsapp_sharewxtitle').innerText)")
                    mWebView.loadUrl("javascript:zenmenix.getShareWXText(document.getElementById('__cxnewsapp_sharewxtext').innerText)")
                } else {
                    // Error path: sharing is disabled, the loading status is hidden, and retrying
                    // goes through clickRefresh, which sets needLoadPage back to true.
                    mBinding.shareIcon.isClickable = false
                    viewModel.loadStatusLiveData().postValue(View.GONE)
                    showErrorView { clickRefresh() }
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // While offline, every reported error, sub-resource errors included, switches to
                // the error view and clears needLoadPage.
                super.onReceivedError(view, request, error)
                // 网络不可用
                if (!NetworkMonitor.isConnected) {
                    mBinding.shareIcon.isClickable = false
                    viewModel.needLoadPageLiveData().postValue(false)
                    viewModel.loadStatusLiveData().postValue(View.GONE)
                    showErrorView { clickRefresh() }
                } else {
                    // 加载错误
                    if (request == null || error == null) {
                        // Callbacks without a request or error object return early and leave
                        // needLoadPage unchanged.
                        return
                    }
                    // Failures that are not for the main frame return here, so they neither show
                    // the error view nor clear needLoadPage.
                    if (!request.isForMainFrame) {
                        return
                    }
                    val errorCode = error.errorCode
                    // Only a positive errorCode reaches the error view below. Zero or negative
                    // codes return without flagging the load.
                    if (errorCode <= 0) {
                        return
                    }
                    mBinding.shareIcon.isClickable = false
                    viewModel.needLoadPageLiveData().postValue(false)
                    viewModel.loadStatusLiveData().postValue(View.GONE)
                    showErrorView { clickRefresh() }
                }
                // Reached only on the offline path or on a main-frame error with a positive code.
                // It keeps onPageFinished on the error path until clickRefresh resets the flag.
                needLoadPage = false
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Logger2.i("overrideUrlLoading: $url", "AdOutLine")
                if (isAppUrl(url)) {
                    //需要打开外部应用
                    openInBrowser(requireActivity(), url)
                    // The hosting activity closes once the chooser has been started.
                    requireActivity().finish()
                    return true
                }
                // js 返回特殊标记 return，finish 本地
                return if (url.startsWith("return")) {
                    requireActivity().finish()
                    true
                } else if (url.startsWith("http") && url.contains("cxapp_link=true") == false) {
                    // Recorded before the WebView loads the link, so currentUrl already points to
                    // the new page.
                    currentUrl = url
                    false // false 使用 WebView 打开
                } else {
                    // Routing is a suspend call, so it runs in lifecycleScope and true is returned
                    // at once.
                    lifecycleScope.launch {
                        resolveUrl(url)
                    }
                    true
                }
            }
        }
        //初始化html交互类
        jsBridge = OutLineWebJsInterface(this, mBinding.webView)
        // Page scripts reach the bridge as window.zenmenix, and every script sent in
        // onPageFinished depends on this name.
        mWebView.addJavascriptInterface(jsBridge!!, "zenmenix")
        // 文件下载监听
        mWebView.setDownloadListener { url, userAgent,
                                       contentDisposition,
                                       mimeType, _ ->
            onDownloadStart(url, userAgent, contentDisposition, mimeType)
        }
        // Screen height minus the status bar and 47 dp. For example, a 2400 px screen, an 80 px
        // status bar and 47 dp at density 3 (141 px) give 2179.
        scrollThreshold =
            (ScreenHelper.getScreenHeight() - ScreenUtils.getStatusBarHeight() - DimensionUtils.dp2px(47f)).toInt()
        // Only the new and old vertical offsets are passed on. The horizontal values are ignored.
        mBinding.webView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            onScrollChanged(scrollY, oldScrollY)
        }
        // Initial show-more state. onPageFinished posts it again after a successful load, and
        // error and refresh paths post false.
        viewModel.needLoadPageLiveData().postValue(isShowMore)

        // Runs after all clients and the bridge are attached, so the first loadUrl inside it goes
        // through them.
        loadData()
        lifecycleScope.launch {
            // The component's data is cast to a flow, and a null result ends this coroutine
            // without collecting anything.
            val screenShotFlow = ComponentBus.with("ScreenShot", "getScreenShotLivedata")
                .callSync()
                .data as MutableSharedFlow<Any?>? ?: return@launch
            // Each screenshot event opens the share dialog, but only on "ceic" pages and only
            // after a finished load has made sharing clickable. Collection ends when
            // lifecycleScope is cancelled.
            screenShotFlow.collect {
                if (currentUrl.isNullOrEmpty().not() && currentUrl!!.contains("ceic")) {
                    if (mBinding.shareIcon.isClickable) {
                        clickShare()
                    }
                }
            }
        }
    }

    private suspend fun resolveUrl(url: String) {
        // Suspends until the router component's call returns.
        ComponentBus.with("Router", "openUrl").params("url", url).call()
    }

    /**
     * Passes the download URL to any app that can view it. userAgent and contentDisposition are
     * not used.
     */
    private fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?
    ) {
        try {
            // Throws ActivityNotFoundException when nothing handles the URI. The catch only prints
            // it, and the page stays open.
            startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            // pdf 文件交给外部打开后关闭当前页面
            if ("application/pdf" == mimeType || url.endsWith(".pdf") || url.endsWith(".PDF")) {
                requireActivity().finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports only while scrolling down. Upward scrolls and a scrollY of 0 are ignored.
     */
    private fun onScrollChanged(scrollY: Int, oldScrollY: Int) {
        // 向下滚动到底部附近时上报阅读完成
        if (scrollY > 0 && scrollY - oldScrollY > 0) {
            val height = mBinding.webView.height
            // Compares the WebView's scrollY plus scrollThreshold with the WebView's own height.
            // For example, with a height of 1800 and a threshold of 1500, the report fires once
            // scrollY passes 300.
            if (mBinding.webView.scrollY + scrollThreshold > height && !readFinished) {
                Logger2.d("阅读完成")
                reportAction(7)
                // Set after the report, so later downward scrolls send nothing more.
                readFinished = true
            }
        }
    }

    /**
     * Progress 100 hides the bar. Any other value first makes the bar visible again if it was
     * gone, then posts the number.
     */
    private fun onProgressChanged(progress: Int) {
        if (progress == 100) {
            viewModel.progressVisibilityLiveData().postValue(View.GONE)
        } else {
            val visibility = viewModel.progressVisibilityLiveData().value
            if (visibility != null && visibility == View.GONE) {
                viewModel.progressVisibilityLiveData().postValue(View.VISIBLE)
            }
            viewModel.progressLiveData().postValue(progress)
        }
    }

    /**
     * Handles every theme value. Null or any theme other than Day and Night still updates the
     * status bar and nav colors but sends no script.
     */
    private fun onNightModeChanged(theme: ThemeColors?) {
        activity?.let {
            // Light status bar mode is used only for the Day theme.
            StatusBarUtils.setLightMode(it, theme == ThemeColors.Day)
        }
        val isNight = theme == ThemeColors.Night
        when (theme) {
            ThemeColors.Night -> mBinding.webView.loadUrl("javascript:setNightMode('night')")
            ThemeColors.Day -> mBinding.webView.loadUrl("javascript:setNightMode('day')")
            else -> {}
        }
        // Keeps the isNight parameter in currentUrl in step, so a later pull-to-refresh loads the
        // page in the new theme.
        if (!currentUrl.isNullOrEmpty() && currentUrl!!.contains("isNight")) {
            currentUrl = UrlResolveManager.replaceParams(
                currentUrl,
                mapOf("isNight" to if (isNight) "1" else "0")
            )
        }
        val info = mBinding.navInfo
        if (info != null) {
            // A navTitleType of 1 shows a logo, and any other value colors the title text.
            if (info.navTitleType != 1) {
                // The color string is split on "_". Index 1 is used at night and index 2 by day,
                // so at least three parts are needed. For example, "t_222222_FFFFFF" gives #222222
                // at night and #FFFFFF by day.
                val colors = info.navTitleColor?.split("_")
                if (!colors.isNullOrEmpty()) {
                    mBinding.titleText.setTextColor(
                        Color.parseColor("#" + if (isNight) colors[1] else colors[2])
                    )
                }
            } else {
                // The night or day logo URL is loaded into menuIcon with Glide, tied to the
                // activity.
                val logoUrl = if (isNight) info.navLogoNightUrl else info.navLogoUrl
                Glide.with(requireActivity()).asDrawable().load(logoUrl).into(mBinding.menuIcon)
            }
        }
    }

    /**
     * Fullscreen locks landscape and enters full screen. Leaving fullscreen locks portrait rather
     * than restoring any earlier orientation.
     */
    fun onOrientationChanged(fullscreen: Boolean) {
        val activity = requireActivity()
        if (fullscreen) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            ScreenHelper.setFullScreen(activity, true, true)
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            ScreenHelper.setFullScreen(activity, false, false)
        }
    }

    /**
     * 根据js返回的导航信息设置标题颜色或logo
     */
    fun updateNavInfo(jsonStr: String) {
        // Stores the parsed NavInfo in the binding, where theme changes, search and share later
        // read it. It then applies the same logo or title-color rule as onNightModeChanged, but
        // reads the theme from ThemeState. If parsing yields null, nothing is restyled.
        mBinding.navInfo = JsonUtils.fromJson<NavInfo>(jsonStr)
        if (mBinding.navInfo != null) {
            val isNight = ThemeState.mode.value == ThemeColors.Night
            if (mBinding.navInfo?.navTitleType == 1) {
                val logoUrl = if (isNight) {
                    mBinding.navInfo?.navLogoNightUrl
                } else {
                    mBinding.navInfo?.navLogoUrl
                }
                Glide.with(requireActivity()).asDrawable().load(logoUrl).into(mBinding.menuIcon)
            } else {
                val colors = mBinding.navInfo?.navTitleColor?.split("_")
                if (!colors.isNullOrEmpty()) {
                    mBinding.titleText.setTextColor(
                        Color.parseColor("#" + if (isNight) colors[1] else colors[2])
                    )
                }
            }
        }
    }

    private fun isAppUrl(url: String?): Boolean {
        if (url != null) {
            try {
                // getQueryParameter throws for non-hierarchical URIs such as "mailto:x", and the
                // catch turns that into false.
                return url.length > 0 && appUrlScheme == Uri.parse(url).getQueryParameter(openTypeParam)
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
        return false
    }

    /**
     * Open app install relative application.
     *
     * @param context The context.
     * @param appName The app name.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun openInBrowser(context: Context, appName: String) {
        // The appName parameter is parsed as the URI to view.
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(appName)
        // The chooser is shown only when some activity can handle the URI. Otherwise the method
        // only logs.
        if (intent.resolveActivity(context.packageManager) != null) {
            val componentName =
                intent.resolveActivity(context.packageManager) // 打印Log
            Logger2.d("componentName = " + componentName!!.className)
            val chooser = Intent.createChooser(intent, "请选择浏览器")
            // NEW_TASK allows the start from any Context. Both callers finish the activity right
            // after this returns.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)
        } else {
            Logger2.d("链接错误或无浏览器")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //应用内分享页通过js回调拿到token，再通过这个方法传给native
        if (resultCode == 13 && data != null) {
            // Token extra from the finished activity. It is passed back to the page as the third
            // argument.
            val token = data.getStringExtra("token")
            // 转义后再拼进js字符串
            val safeToken = token?.replace("\\", "\\\\")?.replace("'", "\\'")
            // Backslashes are escaped before quotes, so the backslash added in front of a quote is
            // not doubled. For example, a'b\c becomes a\'b\\c. A null token is sent as the text
            // null inside the quotes.
            val jsFunction =
                "javascript:cxOnAuthInfoForThird(" + 0 + ", " + 13 + ", " + "'" + safeToken + "'" + ")"
            mBinding.webView.evaluateJavascript(jsFunction) { }
        }
    }

    /**
     * 上报行为
     */
    private fun reportAction(actionType: Int) {
        // Sends the same report as reportArticleAction with an empty reading time.
        reportArticleAction(actionType, "")

    }

    /**
     * Builds a flat map from the action type, reading time, formatted log time, the list fields
     * set in loadData and article_type "6", then sends it as JSON to the statistics component.
     */
    private fun reportArticleAction(actionType: Int, readingTime: String) {
        // 当 recordId 为空时，不上报
        if (recordId.isNullOrEmpty()) {
            return
        }
        try {
            val dataMap = mutableMapOf<String, Any?>()
            dataMap["article_action_type"] = actionType
            dataMap["reading_time"] = readingTime
            dataMap["log_time"] =
                TimeConfig.formatRelativeTime(System.currentTimeMillis())
            dataMap["channel_id"] = channelId.toString()
            dataMap["article_type"] = "6"
            dataMap["record_id"] = recordId ?: ""
            dataMap["exp_name"] = expName ?: ""
            dataMap["index"] = index

            // The JSON is built outside the coroutine, so the values are captured at call time.
            val dataJson = JsonUtils.toJson(dataMap).toString()

            // GlobalScope lets the send run even when this is called from onDestroy, after
            // lifecycleScope has been cancelled.
            GlobalScope.launch(Dispatchers.Main) {
                ComponentBus.with("Statistics", "articleAction").params("data", dataJson).call()
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * The guide counts as needed whenever the stored value differs from 780, including the default
     * 0 when nothing was saved.
     */
    private fun isGuideNeeded(): Boolean {
        val userGuideVersion =
            PreferenceStore.store.getLong("isGoToGuideByVersion", 0L)
        return userGuideVersion != 780L
    }

    /**
     * A null fragment from the Launcher component does nothing. Otherwise the guide, with
     * isOutLineOpen=true in its arguments, replaces the content of this fragment's root through
     * childFragmentManager and goes on the back stack under its class name.
     */
    private fun openGuideFragment() {
        val paramsResult: Result<Any?> =
            ComponentBus.with("Launcher", "getGuideFragment").callSync()
        val fragment = paramsResult.data as BaseFragment?
        if (fragment != null) {
            val bundle = Bundle()
            bundle.putBoolean("isOutLineOpen", true)
            fragment.arguments = bundle
            childFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    AnimRes.enter,
                    AnimRes.exit,
                    AnimRes.popEnter,
                    AnimRes.popExit
                )
                .addToBackStack(
                    fragment.javaClass.simpleName
                )
                .replace(
                    mBinding
                        .root
                        .id, fragment
                ).commit()
        }
    }

    /**
     * Starts the class returned by the Main component with fade transitions, then finishes this
     * activity. A failed call leaves everything unchanged.
     */
    private fun openMainActivity() {
        val paramsResult =
            ComponentBus.with("Main", "getMainActivityClass").callSync()
        if (paramsResult.isSuccess) {
            requireActivity().run {
                startActivity(Intent(this, paramsResult.data as Class<*>?))
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                finish()
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    }

    /**
     * The page's getGoBackAction answer arrives JSON-encoded, so surrounding quotes and newlines
     * are stripped before comparing. For example, "\"cancel\"" becomes cancel and the native back
     * is skipped, while null, empty or any other answer proceeds.
     */
    override fun onBackPressed() {
        mBinding.webView.evaluateJavascript("javascript:getGoBackAction()") { value: String ->
            if ("cancel" != value.removePrefix("\"").removeSuffix("\"").replace("\\n", "").replace("\n", "")) {
                backPressed()
            }
        }
    }

    /**
     * A hidden title bar blocks back entirely. Otherwise a fullscreen view is closed first, then
     * WebView history is used, and only when neither applies does the activity finish.
     */
    fun backPressed() {
        if (viewModel.showTitleLiveData().value == false) {
            return
        }
        val chromeClient = webChromeClient
        if (chromeClient != null && chromeClient.isCustomViewShowing()) {
            webChromeClient?.hideCustomView()
        } else {
            val list = mBinding.webView.copyBackForwardList()
            val url = list.currentItem?.originalUrl
            // On the start page (an original URL equal to initialUrl or initialUrl + "/index"),
            // history is skipped and the activity closes even when back entries exist.
            if (isBackEnabled && mBinding.webView.canGoBack() && url != initialUrl && url != "$initialUrl/index") {
                // Going back to the first entry (currentIndex 1) or, while login is visible, from
                // entry 2 hides the title bar first. For example, history [A, B] at index 1 goes
                // back to A with the title hidden.
                if (!viewModel.isLoading()
                    && (list.currentIndex == 1 || (viewModel.isLoginVisible() && list.currentIndex == 2))
                ) {
                    viewModel.showTitleLiveData().postValue(false)
                }
                mBinding.webView.goBack()
                return
            }
            // Finishing runs on the main thread with the navigation pop animations.
            lifecycleScope.launch(Dispatchers.Main) {
                activity?.let {
                    it.finish()
                    ActivityNavigator.applyPopAnimationsToPendingTransition(it)
                }
            }
        }
    }

    /**
     * 启动后跳转：引导页、自定义频道页或首页
     */
    fun routeAfterLaunch() {
        // A first launch with the policy accepted goes to the guide or to the custom channel page.
        // Any other case opens the main activity.
        if (ScreenUtils.isFirstLaunch() &&
            ScreenUtils.hasAgreedPolicy()
        ) {
            if (isGuideNeeded()) {
                openGuideFragment()
            } else {
                // The custom channel page is shown synchronously, and then this activity closes.
                ComponentBus.with("CustomChannel", "showCustomChannelPage").callSync()
                requireActivity().finish()
            }
        } else {
            openMainActivity()
        }

        // Screenshot listening starts whichever branch ran.
        observeScreenShot()

    }

    /**
     * Starts the screenshot component's listener from lifecycleScope, so the call is tied to this
     * fragment's lifecycle.
     */
    fun observeScreenShot() {
        lifecycleScope.launch {
            ComponentBus.with("ScreenShot", "screenShotStartListen").call()
        }
    }

    /**
     * 返回是直接返回上级页面
     */
    fun clickBack() {
        // Makes the same decision as backPressed, except that it does not check the title bar
        // state and runs its checks in a main-thread coroutine.
        mBinding.webView.evaluateJavascript("javascript:getGoBackAction()") { value: String ->
            if ("cancel" != value.removePrefix("\"").removeSuffix("\"").replace("\\n", "").replace("\n", "")) {
                lifecycleScope.launch(Dispatchers.Main) {
                    if (webChromeClient != null) {
                        if (webChromeClient?.isCustomViewShowing() == true) {
                            webChromeClient?.hideCustomView()
                            return@launch
                        }
                    }
                    val list = mBinding.webView.copyBackForwardList()
                    val item = list.currentItem
                    val url = item?.originalUrl
                    if (isBackEnabled && mBinding.webView.canGoBack() && url != initialUrl && url != "$initialUrl/index") {
                        if (!viewModel.isLoading()
                            && (list.currentIndex == 1 || (viewModel.isLoginVisible() && list.currentIndex == 2))
                        ) {
                            viewModel.showTitleLiveData().postValue(false)
                        }
                        mBinding.webView.goBack()
                        return@launch
                    }
                    activity?.let {
                        it.finish()
                        ActivityNavigator.applyPopAnimationsToPendingTransition(it)
                    }
                }
            }
        }
    }

    /**
     * 关闭当前页面
     */
    fun clickClose() {
        // Closes the activity whenever the page does not answer "cancel". It ignores WebView
        // history and any custom view.
        mBinding.webView.evaluateJavascript("javascript:getGoBackAction()") { value: String ->
            if ("cancel" != value.removePrefix("\"").removeSuffix("\"").replace("\\n", "").replace("\n", "")) {
                activity?.let {
                    it.finish()
                    ActivityNavigator.applyPopAnimationsToPendingTransition(it)
                }
            }
        }
    }

    /**
     * All three entries are matched by their localized text, so the labels in itemList and the
     * ones compared in the callback must come from the same string resources.
     */
    fun clickMore() {
        val request = ComponentBus.with("Dialog", "showBottomListDialog")
        request.params["itemList"] = listOf(
            Pair(AppUtils.getContext().resources.getString(ContentStrings.shareImage), 1),
            Pair(AppUtils.getContext().resources.getString(ContentStrings.openInBrowser), 1),
            Pair(AppUtils.getContext().resources.getString(ContentStrings.refresh), 1)
        )
        request.params["canceledOnTouchOutside"] = true
        // The callback receives the dialog and the chosen label. Each branch dismisses the dialog
        // itself.
        request.params["itemClickCallback"] = { dialog: BaseBottomDialog, item: String ->
            val resources = AppUtils.getContext().resources
            when (item) {
                resources.getString(ContentStrings.shareImage) -> {
                    dialog.dismiss()
                    shareImage()
                }
                resources.getString(ContentStrings.openInBrowser) -> {
                    try {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        // Uses the WebView's own current URL. A null or unhandled URI ends in the
                        // toast.
                        intent.data = Uri.parse(mBinding.webView.url)
                        startActivity(intent)
                    } catch (e: Exception) {
                        ToastUtils.show("该链接地址无效")
                    }
                    dialog.dismiss()
                }
                resources.getString(ContentStrings.refresh) -> {
                    clickRefresh()
                    dialog.dismiss()
                }
            }
        }
        request.params["fragmentManager"] = childFragmentManager
        request.callSync()
    }

    /**
     * Resets the error state so that the next onPageFinished takes the content path. reload()
     * reloads the WebView's current page, not currentUrl.
     */
    fun clickRefresh() {
        hideStatusViews()
        viewModel.needLoadPageLiveData().postValue(false)
        viewModel.loadStatusLiveData().postValue(View.GONE)
        needLoadPage = true
        mBinding.webView.reload()
        // Cookie sync is keyed on the WebView's current URL and skipped when it is null.
        mBinding.webView.url?.let {
            WebHelper.syncCookies(it)
        }
    }

    fun clickSearch() {
        // Throttled. The search page opens only when NavInfo supplies a non-empty from, which
        // becomes the search type, and a null placeholder is sent as the text null.
        if (ThrottleGate.canClick()) {
            lifecycleScope.launch {
                if (!mBinding.navInfo?.from.isNullOrEmpty()) {
                    ComponentBus.with("Search", "showSearchPage")
                        .params("hotData", mBinding.navInfo?.placeholder.toString())
                        .params("searchType", mBinding.navInfo?.from.toString())
                        .callSync()
                }
            }
        }
    }

    /**
     * Throttled like clickSearch. The settings page is opened through a suspend component call.
     */
    fun clickSetting() {
        if (ThrottleGate.canClick()) {
            lifecycleScope.launch {
                ComponentBus.with("Setting", "showSettingPage").call()
            }
        }
    }

    /**
     * Share info comes only from NavInfo, and without a NavInfo title the dialog gets "{}". Null
     * fields in an otherwise filled NavInfo are sent as the text null.
     */
    fun clickShare() {
        lifecycleScope.launch {
            val jsonObject = JSONObject()
            if (!mBinding.navInfo?.title.isNullOrEmpty()) {
                jsonObject.put("title", mBinding.navInfo?.title.toString())
                jsonObject.put("articleAbstract", mBinding.navInfo?.text.toString())
                jsonObject.put("url", mBinding.navInfo?.url.toString())
                jsonObject.put("pic_url", mBinding.navInfo?.logo.toString())
            }
            val request = ComponentBus.with("Share", "showShareDialog")
            request.params["platforms"] = arrayListOf("Wechat", "WechatMoments", "SinaWeibo")
            request.params["shareType"] = 1001
            request.params["fragmentManager"] = childFragmentManager
            request.params["redPacket"] = 0
            // The JSON is passed as a string together with a fixed platform list and share type
            // 1001.
            request.params["shareInfo"] = jsonObject.toString()
            request.call()
        }
    }

    /**
     * Asks the page for its share image URL, then opens the dialog with whatever shareImgUrl the
     * bridge's jsData holds when the coroutine runs. A missing entry is sent as the text null.
     */
    fun shareImage() {
        val web = mBinding.webView
        web.loadUrl("javascript:getShareImgUrl()")
        lifecycleScope.launch {
            val request = ComponentBus.with("Share", "showShareImageDialog")
            request.params["imageUrl"] = jsBridge?.jsData?.get("shareImgUrl").toString()
            request.params["fragmentManager"] = childFragmentManager
            request.call()
        }
    }

    /**
     * 页面加载完成后，按当前日夜模式同步网页
     */
    private fun applyNightMode() {
        // A null currentUrl returns at once.
        val url = currentUrl ?: return
        val isNight = ThemeState.mode.value == ThemeColors.Night
        val start = url.indexOf("isNight=") + 8
        val pageNightMode = url.substring(start, start + 1)
        val nightMode = when (isNight) {
            true -> "1"
            false -> "0"
        }
        // Only a mismatch triggers the page script and the currentUrl rewrite.
        if (nightMode != pageNightMode) {
            if (isNight) {
                mBinding.webView.loadUrl("javascript:setNightMode('night')")
            } else {
                mBinding.webView.loadUrl("javascript:setNightMode('day')")
            }
            if (!currentUrl.isNullOrEmpty() && currentUrl!!.contains("isNight")) {
                currentUrl = UrlResolveManager.replaceParams(
                    currentUrl,
                    mapOf("isNight" to if (isNight) "1" else "0")
                )
            }
        }
    }


    /**
     * Order matters: the title and title-bar state are posted first, statistics load
     * asynchronously, and then the URL is chosen and loaded. setupRefresh runs after the catch, so
     * it sees the final currentUrl even if loading threw.
     */
    fun loadData() {
        try {
            // 频道文章列表传过来的title
            if (!title.isNullOrEmpty()) {
                viewModel.titleLiveData().postValue(title)
            }
            // When the activity's intent carries a URI, it wins over initialUrl.
            val uri = requireActivity().intent.data
            // The theme at load time decides the isNight value appended below.
            val nightMode = if (ThemeState.mode.value == ThemeColors.Night) "1" else "0"

            // A null showTitleView leaves canBack and the title bar untouched.
            showTitleView?.let {
                viewModel.canBack = it
                viewModel.showTitleLiveData().postValue(it)
            }


            // Statistics fields arrive asynchronously, and article actions reported before they do
            // are dropped while recordId is still null.
            lifecycleScope.launch {
                //从内容账中获取
                val request = ComponentBus.with("Content", "getContentTongJiInfo")
                // articleId is always the raw initialUrl, even when the page itself comes from the
                // intent URI.
                articleId = initialUrl.orEmpty()
                request.params["articleId"] = articleId.toString()
                val result = request.call()
                if (result.isSuccessAndDataNotNull()) {
                    (result.data as String?)?.let {
                        val contentTongJiData = JSONObject(it)
                        recordId =
                            contentTongJiData.optString("record_id_from_list", "")
                        expName =
                            contentTongJiData.optString("exp_name_from_list", "")
                        channelId =
                            contentTongJiData.optString("channel_id_from_list", "")
                        index = contentTongJiData.optInt("index_from_list", 0)

                        //点击增强打点字段set
                        logTabFrom =
                            contentTongJiData.optString("cx_log_tab_from", "")
                        logAppChannel =
                            contentTongJiData.optString("cx_log_app_channel", "")
                        logImpPosition =
                            contentTongJiData.optString("cx_log_imp_position", "")
                        logSourceSessionId =
                            contentTongJiData.optString("cx_log_source_session_id", "")
                        logIndex =
                            contentTongJiData.optInt("cx_log_index", 0)
                    }
                } else {
                    // The stored click log is used only when the content lookup failed and no tab
                    // source is set yet. It is removed after one read so that a later page does
                    // not pick it up.
                    if (logTabFrom.isNullOrEmpty()) {
                        //从内容账中获取失败，从sp获取
                        PreferenceStore.store.run {
                            if (getString(
                                    "cxArticleClickLog",
                                    ""
                                ).length > 0
                            ) {
                                val contentTongJiData = JSONObject(
                                    getString(
                                        "cxArticleClickLog",
                                        ""
                                    )
                                )
                                logTabFrom = contentTongJiData.optString("tab_from", "")
                                logAppChannel =
                                    contentTongJiData.optString("app_channel", "")
                                logImpPosition =
                                    contentTongJiData.optString("imp_positions", "")
                                logSourceSessionId =
                                    contentTongJiData.optString("source_session_id", "")
                                logIndex =
                                    contentTongJiData.optInt("index", 0)
                                remove("cxArticleClickLog")
                            }
                        }
                    }
                }
            }

            /* ------------------------------ 加载的URL string begin ------------------------------ */
            if (uri != null) {
                currentUrl = uri.toString()

                // http: is upgraded to https: before any other rewrite.
                if (currentUrl.toString().startsWith("http:")) {
                    currentUrl = currentUrl.toString().replace("http:", "https:")
                }

                // finish() does not stop this method, so the URL below is still rewritten and
                // loaded.
                if (isAppUrl(currentUrl)) {
                    Logger2.d("打开浏览器1")
                    openInBrowser(requireActivity(), currentUrl!!)
                    requireActivity().finish()
                }

                //去掉?后面的参数
                currentUrl = currentUrl!!.substringBefore("?")

                // The query string has already been cut from currentUrl, so protocol is read from
                // the original uri. For example, ?protocol=https selects https, and a missing or
                // empty value keeps http.
                var protocol = "http"
                val parameterValue = uri.getQueryParameter("protocol")
                if (parameterValue != null && parameterValue != "") {
                    protocol = parameterValue
                }
                // Every occurrence of that fixed marker text in the URL is replaced with the
                // chosen protocol.
                currentUrl = currentUrl!!.replace("caixinad", protocol)
                // isNight is appended only for non-ad pages outside the ad publisher host.
                // applyNightMode and theme changes later read it back.
                if (!isAd) {
                    // 广告链接不添加isNight
                    if (!currentUrl!!.contains("ad.publisher.example")) {
                        val paramsMap = mapOf(
                            "isNight" to nightMode
                        )
                        currentUrl = UrlResolveManager.appendParams(currentUrl, paramsMap)
                    }

                }
                // Cookies are synced for the final URL before it is loaded.
                currentUrl?.let {
                    WebHelper.syncCookies(it)
                }
                mBinding.webView.loadUrl(currentUrl!!)
            } else {
                // Without intent data, an empty initialUrl or one without "http" closes the
                // activity and nothing is loaded.
                if (initialUrl.isNullOrEmpty() || !initialUrl!!.contains("http")) {
                    requireActivity().finish()
                } else {
                    if (initialUrl.toString().startsWith("http:")) {
                        initialUrl = initialUrl.toString().replace("http:", "https:")
                    }
                    // Unlike the intent branch, this branch keeps the query string and does no
                    // protocol replacement.
                    currentUrl = initialUrl
                    if (isAppUrl(currentUrl)) {
                        Logger2.d("打开浏览器2")
                        openInBrowser(requireActivity(), currentUrl!!)
                        requireActivity().finish()
                    }
                    if (!isAd) {
                        // 广告链接不添加isNight
                        if (!currentUrl!!.contains("ad.publisher.example")) {
                            val paramsMap = mapOf(
                                "isNight" to nightMode
                            )
                            currentUrl = UrlResolveManager.appendParams(currentUrl, paramsMap)
                        }
                    }
                    currentUrl?.let {
                        WebHelper.syncCookies(it)
                    }
                    mBinding.webView.loadUrl(currentUrl!!)
                    // The only place that sets loadStatus.
                    loadStatus = 1
                }
            }
            // 用户注销页面，禁止截屏
            if (currentUrl != null && currentUrl!!.contains("://user.publisher.example/user/cancellation.html")) {
                // FLAG_SECURE on the activity window blocks screenshots and screen recording for
                // the account cancellation page.
                requireActivity().window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
            // Login results reach the page through handleLoginSuccess while the view lives.
            viewModel.loginLiveData().observe(viewLifecycleOwner, Observer {
                handleLoginSuccess(it)
            })
            // H5 获取当前播放音频的播放状态
            lifecycleScope.launch {
                // The audio component's LiveData is observed for the view's lifetime, and state
                // codes 0, 2, 4 and 11 make the page re-read the audio status. state.first must be
                // a Number, or the cast throws inside the observer.
                val playState = ComponentBus.with("Audio", "getPlayStateCallback").call()
                    .data as LiveData<Pair<Any?, Any?>>?
                if (playState != null) {
                    UtilsEventObserver.observe(playState, viewLifecycleOwner) { state ->
                        when ((state.first as Number).toInt()) {
                            0, 2, 4, 11 ->
                                mBinding.webView.loadUrl("javascript:audioPlayStatusChange()")
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Any exception here is only logged, so the page stays as far as loading got.
            Logger2.i(e.toString(), "loadDataException")
        }

        // Called outside the try, so refresh is configured even after a failed load.
        setupRefresh()
    }

    /**
     * False values are ignored. On login, cookies are synced for the current page before the
     * page's cxLoginSuccess script runs.
     */
    private fun handleLoginSuccess(isLogin: Boolean) {
        if (isLogin) {
            mBinding.webView.url?.let {
                WebHelper.syncCookies(it)
            }
            mBinding.webView.loadUrl("javascript:cxLoginSuccess()")
        }
    }


    /**
     * Pull-to-refresh is turned on only when currentUrl contains webWithNativeNav=1, and switched
     * off otherwise.
     */
    fun setupRefresh() {
        val shouldEnableRefresh = currentUrl?.contains("webWithNativeNav=1") ?: false
        mBinding.refreshLayout.apply {
            if (shouldEnableRefresh) {
                // The listener reloads currentUrl rather than the WebView's current page, and sets
                // refreshing so that onPageFinished ends the animation.
                setOnRefreshListener { _ ->
                    refreshing = true
                    mBinding.webView.loadUrl(currentUrl!!)
                }
                viewModel.refreshLiveData().postValue(true)
                // The divider follows the Mine component's LiveData while the view lives. A failed
                // or empty result leaves it as laid out.
                val miniShowReadResult =
                    ComponentBus.with("Mine", "getMiniShowReadLiveData")
                        .callSync()
                if (miniShowReadResult.isSuccessAndDataNotNull()) {
                    val miniShowReadLiveData =
                        miniShowReadResult.data!! as LiveData<Boolean>
                    miniShowReadLiveData.observe(viewLifecycleOwner, Observer {
                        mBinding.divider.visibility = if (it) View.VISIBLE else View.GONE
                    })
                }
            } else {
                setEnableRefresh(false)
            }
        }
    }


    /**
     * 分享结果统计
     */
    private fun trackShare(resultCode: Int, shareChanel: String, shareObject: String) {
        // Channel names map to numeric codes, for example "Email" to "5" and "More" to "6", and
        // unknown names pass through unchanged. The article type is "6", the same as in
        // reportArticleAction.
        ArticleTracker.trackArticleEvent(
            "article_share",
            "",
            "6",
            logTabFrom,
            logAppChannel,
            logImpPosition,
            logIndex,
            sessionId,
            resultCode,
            currentUrl,
            when (shareChanel) {
                "Wechat" -> "3"
                "WechatMoments" -> "4"
                "QQ" -> "1"
                "More" -> "6"
                "Email" -> "5"
                "SinaWeibo" -> "2"
                else -> shareChanel
            },
            shareObject
        )
    }

    /* Used by the page's click, share and retry helpers of this package. */
    val binding: AdOutlineFragmentBinding get() = mBinding

    /**
     * Same as clickRefresh, including the reset of needLoadPage.
     */
    fun reloadPage() = clickRefresh()

    /**
     * Forwards to the private trackShare, so share results are tracked with this fragment's log
     * fields and session id.
     */
    fun callTrackShare(resultCode: Int, shareChanel: String, shareObject: String) =
        trackShare(resultCode, shareChanel, shareObject)

    /**
     * 1 only after initialUrl was loaded without intent data, otherwise 0.
     */
    fun getLoadStatus(): Int = loadStatus

    fun callReportAction(actionType: Int) = reportAction(actionType)

    /**
     * Reflects the latest rewrite, including isNight changes, which can differ from the WebView's
     * own URL.
     */
    fun getCurrentUrl(): String? = currentUrl

    /**
     * Null until onViewCreated creates the bridge.
     */
    fun getJsBridge(): OutLineWebJsInterface? = jsBridge
}
