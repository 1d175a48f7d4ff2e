/*
 * Hosts a WebView page whose start address comes from the launching intent's data or from the URL
 * given to the constructor. Unless the address is on one exempt host, it gets a night-mode
 * parameter; it always gets two cookies before loading through ClickTracker. onViewCreated wires
 * the progress and fullscreen-video chrome client, a page client, the zenmenix JavaScript bridge
 * and a download handler, and only then calls loadUrlFromIntent, so binding must already exist
 * from onCreateView. The page client runs bridge scripts after a load, shows the error view and
 * routes non-http schemes. Its callbacks share currentUrl, pageLoadEnabled and refreshRequested
 * with the refresh and reload code, and backEnabled with the back handlers, which step back
 * through WebView history before finishing the activity. A separate group of methods chooses what
 * follows launch: the guide fragment, a channel page or the main activity.
 */
package com.zenmenix.android.component_content.privacy

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.DownloadListener
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import app.AnimIds
import base.BaseActivity
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_content.view.xgvideo.VideoEnabledWebView
import com.zenmenix.android.lib_core.base.BaseFragment
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.growingio.android.sdk.autoburry.VdsAgent
import app.binding3.WebPageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import resolve.UrlResolveManager
import state.PageStateViewModel
import theme.ThemeColors
import theme.ThemeState
import tracking.ClickTracker
import app.util.ActivityTracker
import app.util.AppUtils
import app.util.KeyStore
import util.LaunchState
import util.Logger
import app.util.StatusBarUtils
import webchrome.VideoEnabledWebChromeClient
import app.webjs.OutLineWebJsInterface
import app.webjs.ScreenUtils
import app.webjs.WebHelper

/**
 * The no-argument constructor must stay, because the fragment manager recreates the fragment
 * through it; onCreate then reads the values back from the arguments.
 */
class PrivacyWebViewFragment() : BaseFragmentExtendStatus() {

    /**
     * Assigned in onCreateView; any method that touches it earlier throws.
     */
    lateinit var binding: WebPageBinding

    /**
     * Also compared with the current history entry, with and without "/index", to decide whether
     * back leaves the page.
     */
    private var initialUrl: String? = null
    /**
     * Rewritten by loadUrlFromIntent, by every onPageFinished and by each http navigation;
     * pull-to-refresh reloads whatever it holds at that moment.
     */
    private var currentUrl: String? = ""
    /**
     * Cleared by a main-frame error so that the onPageFinished that follows shows the error view
     * instead of running page scripts; reloadPage sets it again.
     */
    private var pageLoadEnabled = true
    private var jsBridge: OutLineWebJsInterface? = null
    private var chromeClient: VideoEnabledWebChromeClient? = null
    private var backEnabled = true
    /**
     * Set by pull-to-refresh so that the next successful onPageFinished ends the refresh animation
     * once.
     */
    private var refreshRequested = false
    /**
     * When null, loadUrlFromIntent leaves viewModel.enabled and visibleLiveData unchanged.
     */
    private var showTitleView: Boolean? = true

    val viewModel: PageStateViewModel by viewModels()

    constructor(getUrl: String?, isShowTitleView: Boolean?) : this() {
        initialUrl = getUrl
        showTitleView = isShowTitleView
        // Kept in the arguments as well, for the fragment that the activity restores.
        arguments = bundleOf("url" to getUrl, "isShowTitleView" to isShowTitleView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored fragment comes back through the constructor without parameters.
        if (savedInstanceState != null) arguments?.let {
            initialUrl = it.getString("url")
            // A missing or null entry reads as true, which matches the field's default.
            showTitleView = it.getBoolean("isShowTitleView", true)
        }
    }

    /**
     * 根据 intent data 与 initialUrl 解析最终加载地址并加载。
     */
    fun loadUrlFromIntent() {
        // 加载网页，intent data 优先于传入的 initialUrl
        try {
            showTitleView?.let {
                // enabled decides the back path: when it is true, clickBack finishes at once, and
                // when it is false, both back handlers walk the history first.
                viewModel.enabled = it
                viewModel.visibleLiveData.postValue(it)
            }
            val uri = requireActivity().intent.data
            // isNight is "1" only under the Night theme and "0" for every other theme.
            val isNightApp = if (ThemeState.value == ThemeColors.Night) "1" else "0"
            if (uri == null) {
                if (!initialUrl.isNullOrEmpty()) {
                    val h5Url = initialUrl ?: ""
                    // An initial URL without "http" anywhere in it, like a null or empty one,
                    // closes the activity without loading anything.
                    if (h5Url.contains("http")) {
                        currentUrl = h5Url
                        // Addresses on this host are loaded exactly as given; every other address
                        // gets isNight appended through UrlResolveManager.
                        val urlLoad = if (h5Url.contains("gg.newsapp.example")) {
                            h5Url
                        } else {
                            UrlResolveManager.appendParams(
                                h5Url,
                                mapOf(Pair("isNight", isNightApp))
                            )
                        }
                        currentUrl = urlLoad
                        syncCookies(urlLoad!!)
                        ClickTracker.loadUrl(binding.webView, urlLoad!!)
                    } else {
                        requireActivity().finish()
                    }
                } else {
                    requireActivity().finish()
                }
            } else {
                currentUrl = uri.toString()
                currentUrl =
                    currentUrl?.substringBefore("?")
                val protocol = uri.getQueryParameter("protocol")
                currentUrl = if (protocol != null && protocol != "") {
                    currentUrl?.replace("newsappad", protocol)
                } else {
                    currentUrl?.replace("newsappad", "http")
                }
                val urlLoad = if (currentUrl!!.contains("gg.newsapp.example")) {
                    currentUrl!!
                } else {
                    UrlResolveManager.appendParams(
                        currentUrl!!, mapOf(
                            Pair(
                                "isNight",
                                isNightApp
                            )
                        )
                    )
                }
                currentUrl = urlLoad
                syncCookies(urlLoad!!)
                ClickTracker.loadUrl(binding.webView, urlLoad!!)
            }
            // FLAG_SECURE blocks screenshots of this page; nothing in this class clears it
            // afterwards.
            if (currentUrl?.contains("://u.newsapp.example/user/cancellation.html") == true) {
                requireActivity().window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        } catch (e: Exception) {
            // Any exception along the way is only logged, and the refresh layout is still
            // configured below.
            Logger.logError(e.toString(), "loadDataException")
        }
        updateRefreshLayout()
    }

    fun updateRefreshLayout() {
        // Pull-to-refresh is enabled only for addresses carrying webWithNativeNav=1; for all
        // others it is turned off.
        if (currentUrl?.contains("webWithNativeNav=1") == true) {
            binding.refreshLayout.setOnRefreshListener {
                refreshRequested = true
                ClickTracker.loadUrl(binding.webView, currentUrl!!)
            }
        } else {
            binding.refreshLayout.setEnableRefresh(false)
        }
    }

    fun setBackEnabled(enabled: Boolean) {
        backEnabled = enabled
    }

    fun syncCookies(url: String) {
        // CookieSyncManager.getInstance requires createInstance first; startSync and sync bracket
        // the two writes below.
        CookieSyncManager.createInstance(AppUtils.instance.appContext)
        val cookieManager = CookieSyncManager.getInstance()
        cookieManager.startSync()
        // Max-Age 86400 is one day. The first domain fragment that matches the URL picks the
        // cookie Domain, and the default applies when neither matches.
        var suffix = ";Max-Age=86400;Domain=.newsapp.example;Path=/"
        if (url.contains(".newsdata.example")) {
            suffix = ";Max-Age=86400;Domain=.newsdata.example;Path=/"
        } else if (url.contains(".newsapp-global.example")) {
            suffix = ";Max-Age=86400;Domain=.newsapp-global.example;Path=/"
        }
        val cookieManagerInstance = CookieManager.getInstance()
        cookieManagerInstance.setAcceptCookie(true)
        cookieManagerInstance.setCookie(url, "appType=22$suffix")
        cookieManagerInstance.setCookie(url, "SA_USER_DEVICE_TYPE=${WebHelper.deviceType}$suffix")
        cookieManager.sync()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.registerBackPressed()
        // A light status-bar style is used only for the Day theme.
        viewModel.themeLiveData.observe(viewLifecycleOwner, object : Observer<ThemeColors> {
            override fun onChanged(t: ThemeColors) {
                activity?.run {
                    StatusBarUtils.setStatusBarStyle(this, t == ThemeColors.Day)
                }
            }
        })
        val mWebView = binding.webView
        WebHelper.setupWebSettings(mWebView)
        // At progress 100, 8 is posted to countLiveData. Below 100, the count goes back to 0 only
        // if it was 8, and the progress is posted to statusLiveData; for example, a reload that
        // reports 10 after a finished load posts count 0 and status 10.
        chromeClient = ProgressChromeClient(
            binding.webContainer, binding.videoContainer, binding.webView
        ) { progress ->
            if (progress == 100) {
                viewModel.countLiveData.postValue(8)
            } else {
                if (viewModel.countLiveData.value == 8) viewModel.countLiveData.postValue(0)
                viewModel.statusLiveData.postValue(progress)
            }
        }
        // Entering fullscreen video switches to landscape, and leaving it switches back to
        // portrait.
        chromeClient!!.setFullScreenListener(object : VideoEnabledWebChromeClient.FullScreenListener {
            override fun onFullScreenChanged(isFullScreen: Boolean) {
                applyOrientation(isFullScreen)
            }
        })
        mWebView.webChromeClient = chromeClient
        mWebView.webViewClient = object : WebViewClient() {
            // onPageFinished also fires after a failed load, so pageLoadEnabled decides between
            // running scripts and showing the error view.
            override fun onPageFinished(view2: WebView?, url: String?) {
                super.onPageFinished(view2, url)
                currentUrl = url
                if (pageLoadEnabled) {
                    if (refreshRequested) {
                        binding.refreshLayout.finishRefresh()
                        refreshRequested = false
                    }
                    hideStatusViews()
                    viewModel.indexLiveData.postValue(View.VISIBLE)
                    // Each script reads an element of the page and hands its text to the zenmenix
                    // bridge registered below, so these calls only make sense once the page has
                    // finished.
                    ClickTracker.loadUrl(
                        mWebView,
                        "javascript:zenmenix.getOrientation(document.getElementById('__cxnewsapp_orientation').innerText)"
                    )
                    ClickTracker.loadUrl(
                        mWebView,
                        "javascript:zenmenix.getTopbar(document.getElementById('__cxnewsapp_topbar').innerText)"
                    )
                    ClickTracker.loadUrl(
                        mWebView,
                        "javascript:zenmenix.getHtmlTitle(document.title)"
                    )
                    // Pages on the matched host get the meta-image script; every other page gets
                    // the share-image script.
                    val isWXEnv = currentUrl?.contains("mp.weixin.qq.com") == true
                    if (isWXEnv) {
                        WebHelper.injectMetaImageScript(mWebView)
                    } else {
                        WebHelper.injectShareImageScript(mWebView)
                    }
                    ClickTracker.loadUrl(
                        mWebView,
                        "javascript:zenmenix.getProductId(${"document.getElementById"}('product_id').value)"
                    )
                } else {
                    viewModel.indexLiveData.postValue(View.GONE)
                    showErrorView {
                        reloadPage()
                    }
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Only main-frame failures count; errors on subresources leave the page as it is.
                if (request != null && error != null && request.isForMainFrame) {
                    viewModel.indexLiveData.postValue(View.GONE)
                    showErrorView {
                        reloadPage()
                    }
                    // Cleared after the error view is shown, so the onPageFinished for the failed
                    // load takes the error branch too.
                    pageLoadEnabled = false
                }
            }

            // Returning true keeps the WebView from loading. "return…" closes the activity,
            // http(s) addresses are loaded by the WebView and recorded in currentUrl, and any
            // other scheme goes to the Router component through ComponentBus inside a coroutine.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("return")) {
                    requireActivity().finish()
                } else if (url.startsWith("http")) {
                    currentUrl = url
                    return false
                } else { // 其它协议交给路由解析
                    lifecycleScope.launch {
                        ComponentBus.with("Router", "urlResolve").apply {
                            this.params["activity"] = requireActivity()
                            this.params["url"] = url
                        }.call()
                    }
                }
                return true
            }
        }

        // Registered before loadUrlFromIntent runs, so the first page can already reach the bridge
        // under the name zenmenix.
        jsBridge = OutLineWebJsInterface(this, binding.webView)
        mWebView.addJavascriptInterface(jsBridge!!, "zenmenix")
        mWebView.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(
                url: String,
                userAgent: String?,
                contentDisposition: String?,
                mimetype: String?,
                contentLength: Long
            ) {
                try {
                    // Every download is handed to ACTION_VIEW. If no app can open it, the
                    // exception is caught and printed.
                    val uri = Uri.parse(url) //下载路径
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                    // PDF 交给外部应用打开后关闭当前页面
                    if ("application/pdf" == mimetype || url.endsWith(".pdf") || url.endsWith(".PDF")
                    ) {
                        // After a PDF, recognised by MIME type or by file extension, is handed
                        // off, this page is closed.
                        requireActivity().finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        loadUrlFromIntent()
    }

    /**
     * Fullscreen requests landscape and passes true, true to the status-bar mode; leaving
     * fullscreen requests portrait and passes false, false.
     */
    fun applyOrientation(isFullScreen: Boolean) {
        if (isFullScreen) {
            val statusBarVisible = true
            val translucentStatusBar = true
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            ScreenUtils.setStatusBarMode(requireActivity(), statusBarVisible, translucentStatusBar)
        } else {
            val statusBarVisible = false
            val translucentStatusBar = false
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            ScreenUtils.setStatusBarMode(requireActivity(), statusBarVisible, translucentStatusBar)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        // Calls a function that the page defines, on every resume.
        ClickTracker.loadUrl(binding.webView, "javascript:audioPlayStatusChange()")
    }

    override fun onPause() {
        super.onPause()
        // Leaving the fullscreen custom view when the fragment pauses or stops keeps the video
        // view from staying attached in the background.
        chromeClient?.run {
            if (this.isVideoFullscreen()) {
                this.hideCustomView()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        chromeClient?.run {
            if (this.isVideoFullscreen()) {
                this.hideCustomView()
            }
        }
    }

    override fun onBackPressed() {
        // Once visibleLiveData is false, every later back press is ignored.
        if (viewModel.visibleLiveData.value == false) {
            return
        }
        if (chromeClient != null && chromeClient?.isVideoFullscreen() == true) {
            chromeClient?.hideCustomView()
        } else {
            val mWebBackForwardList = binding.webView.copyBackForwardList()
            val originalUrl = mWebBackForwardList.currentItem?.originalUrl
            if (backEnabled && binding.webView.canGoBack()
                && originalUrl != initialUrl
                && originalUrl != initialUrl + "/index"
            ) {
                // With the title view disabled, going back to index 0 (from 1, or from 2 while
                // refreshing) posts false to visibleLiveData, which then blocks further back
                // presses.
                if (!viewModel.enabled && (mWebBackForwardList.currentIndex == 1 || viewModel.refreshing && mWebBackForwardList.currentIndex == 2)) {
                    viewModel.visibleLiveData.postValue(false)
                }
                binding.webView.goBack()
                return
            }
            // Finishing is launched on the main dispatcher, and the navigation pop animations are
            // applied to the transition.
            lifecycleScope.launch(Dispatchers.Main) {
                activity?.run {
                    finish()
                    ActivityNavigator.applyPopAnimationsToPendingTransition(this)
                }
            }
        }
    }

    /**
     * Handles the toolbar back button. Unlike onBackPressed, it has no visibleLiveData guard, and
     * it finishes directly whenever viewModel.enabled is true.
     */
    fun clickBack() {
        lifecycleScope.launch(Dispatchers.Main) {
            chromeClient?.run {
                if (this.isVideoFullscreen()) {
                    this.hideCustomView()
                    return@launch
                }
            }
            if (viewModel.enabled) {
                activity?.run {
                    finish()
                    ActivityNavigator.applyPopAnimationsToPendingTransition(this)
                }
            } else {
                val mWebBackForwardList = binding.webView.copyBackForwardList()
                if (isBackEnabled() && binding.webView.canGoBack()
                    && mWebBackForwardList.currentItem?.originalUrl != initialUrl
                    && mWebBackForwardList.currentItem?.originalUrl != initialUrl + "/index"
                ) {
                    // Unlike onBackPressed, this branch is reached only when enabled is false, so
                    // no extra enabled check is needed.
                    if (mWebBackForwardList.currentIndex == 1 || viewModel.refreshing && mWebBackForwardList.currentIndex == 2) {
                        viewModel.visibleLiveData.postValue(false)
                    }
                    binding.webView.goBack()
                } else {
                    activity?.run {
                        finish()
                        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
                    }
                }
            }
        }
    }

    /**
     * Hides the status views, resets pageLoadEnabled so that the next finish runs the page
     * scripts, then reloads; cookies are synced again only if the WebView has a current URL.
     */
    fun reloadPage() {
        hideStatusViews()
        viewModel.indexLiveData.postValue(View.GONE)
        pageLoadEnabled = true
        binding.webView.reload()
        binding.webView.url?.run {
            this@PrivacyWebViewFragment.syncCookies(this)
        }
    }

    /**
     * After one second, finishes every tracked BaseActivity whose pageName is
     * "LauncherContainerActivity". The coroutine is cancelled if the fragment's lifecycle ends
     * first.
     */
    fun finishLauncherContainerActivity() {
        lifecycleScope.launch {
            delay(1000)
            ActivityTracker.activityStack.forEach {
                if (it is BaseActivity && it.pageName == "LauncherContainerActivity") {
                    it.finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is hidden, detached from its parent, stripped of child views and then
        // destroyed; the visibility change is also reported to VdsAgent.
        binding.webView.run {
            this.visibility = View.GONE
            VdsAgent.onSetViewVisibility(this, View.GONE)
            (this.parent as ViewGroup).removeView(this)
            this.removeAllViews()
            this.destroy()
        }
    }

    /**
     * Hands the loading container to the base class as its content group.
     */
    override fun getContentGroup(): ViewGroup {
        return binding.loadingContainer
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout receives both the view model and this fragment for data binding; the root
        // returned is toolbarLayout, whose id also hosts the guide fragment.
        binding =
            WebPageBinding.inflate(inflater, container, false).apply {
                this.setViewModel(this@PrivacyWebViewFragment.viewModel)
                this.setPrivacyFragment(this@PrivacyWebViewFragment)
                this.lifecycleOwner = this@PrivacyWebViewFragment
            }
        return binding.toolbarLayout
    }

    fun isBackEnabled(): Boolean {
        return backEnabled
    }

    fun shouldShowGuide(): Boolean {
        // A missing key reads as 0, so the guide shows unless exactly 780 is stored.
        return KeyStore.getLong("isGoToGuideByVersion", 0L) != 780L
    }

    fun jumpToMainActivity() {
        // The main activity class is looked up through ComponentBus; if the call fails, nothing
        // happens.
        val result = ComponentBus.with("Main", "getMainActivityClass").callSync()
        if (result.isSuccess) {
            requireActivity().run {
                startActivity(
                    Intent(this, result.data as Class<*>)
                )
                // The fade transition is set both after starting the new activity and after
                // finishing this one.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                finish()
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    }

    fun showGuideFragment() {
        val result = ComponentBus.with("Launcher", "getGuideFragment").callSync()
        // A null result leaves the screen unchanged.
        val fragment = result.data as BaseFragment?
        if (fragment != null) {
            val bundle = Bundle()
            bundle.putBoolean("isOutLineOpen", true)
            // The fragment's arguments are replaced by a bundle that holds only isOutLineOpen =
            // true.
            fragment.arguments = bundle
            val holderView = binding.toolbarLayout
            // The transaction runs on the child fragment manager, uses the shared animation ids
            // and is added to the back stack under the fragment's simple class name.
            val transaction = childFragmentManager.beginTransaction().setCustomAnimations(
                AnimIds.enter, AnimIds.exit,
                AnimIds.popEnter, AnimIds.popExit
            ).addToBackStack(fragment.javaClass.simpleName)
            val replaced = transaction.replace(holderView.id, fragment)
            // The replace is also reported to VdsAgent before commit.
            VdsAgent.onFragmentTransactionReplace(transaction, holderView.id, fragment, replaced)
            replaced.commit()
        }
    }

    fun navigateOnLaunch() {
        // Only when privacy is accepted and it is the first launch is the guide or the channel
        // page shown; in every other case the main activity opens.
        if (LaunchState.isPrivacyAccepted() && LaunchState.isFirstLaunch()) {
            if (shouldShowGuide()) {
                showGuideFragment()
            } else {
                ComponentBus.with("CustomChannel", "showCustomChannelPage").callSync()
                requireActivity().finish()
            }
        } else {
            jumpToMainActivity()
        }
        // Always runs, whatever branch was taken above, so the launcher container is finished
        // after navigation.
        finishLauncherContainerActivity()
    }

    /**
     * Passes null as the third constructor argument to VideoEnabledWebChromeClient; apart from
     * that it only adds VdsAgent hooks.
     */
    private class ProgressChromeClient(
        binding: FrameLayout,
        videoBinding: FrameLayout,
        webView: VideoEnabledWebView,
        listener: VideoEnabledWebChromeClient.ProgressListener?
    ) :
        VideoEnabledWebChromeClient(binding, videoBinding, null, webView, listener) {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // VdsAgent is notified before and after the parent class handles the progress.
            VdsAgent.onProgressChangedStart(view, newProgress)
            super.onProgressChanged(view, newProgress)
            VdsAgent.onProgressChangedEnd(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            // Only delegates to the parent class.
            super.onReceivedTitle(view, title)
        }
    }
}
