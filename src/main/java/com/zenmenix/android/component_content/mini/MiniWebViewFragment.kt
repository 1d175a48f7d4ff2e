/*
 * Shows one web page in a tab, loading the URL from the fragment arguments with a night flag taken
 * from the view model's theme. A WebViewClient switches between a loading layout, the page and an
 * error layout. The shared isLoadPending flag makes pull-to-refresh keep the page visible and only
 * end the refresh animation. Links the page follows are sent to the Router component over
 * ComponentBus. Theme changes, user-info changes and some audio play states reach the page as
 * script calls or reloads, and page scripts read the tab name through the "zenmenix" bridge.
 */
package com.zenmenix.android.component_content.mini

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_content.view.NestedScrollWebView
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.zenmenix.android.lib_core.utils.UtilsEventObserver
import com.growingio.android.sdk.autoburry.VdsAgent
import app.binding3.MiniWebViewBinding
import kotlinx.coroutines.launch
import app.json.NetworkMonitor
import resources.R
import theme.ThemeColors
import tracking.ClickTracker
import app.webjs.WebHelper
import app.webjs.WebJsInterface
import mini.webview.MiniWebViewModel

class MiniWebViewFragment : BaseFragmentExtendStatus(TAG) {

    private lateinit var mBinding: MiniWebViewBinding
    private val viewModel: MiniWebViewModel by viewModels()

    /**
     * True only between a pull-to-refresh and the next onPageFinished. While it is set,
     * onPageStarted leaves the page shown and onPageFinished ends the refresh instead of removing
     * the loading layout. Reloads from onUserInfoChanged or the error retry leave it false, so
     * those show the loading layout.
     */
    private var isLoadPending = false

    /** 当前 URL */
    private var url: String = ""

    /** 子 Tab 标识，供 JS 注入获取 */
    private var tabName: String = ""

    companion object {
        private const val TAG = "MiniWebViewFragment"

        /**
         * Both values go into the arguments bundle, which the fragment keeps across recreation,
         * and are read back in onViewCreated.
         */
        fun newInstance(url: String, tabName: String): MiniWebViewFragment =
            MiniWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putString("tabName", tabName)
                }
            }
    }

    /**
     * Rebuilt on every refresh so the night flag follows the current theme. A Night value gives
     * "1", while Day or a theme not yet set gives "0", and addNightParam joins it to the URL from
     * the arguments.
     */
    private fun buildUrl(): String {
        val originUrl = arguments?.getString("url").toString()
        var night = "0"
        if (viewModel.themeColors().value == ThemeColors.Night) {
            night = "1"
        }
        return viewModel.addNightParam(originUrl, night)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.component_content_mini_webview_fragment, container, false)
        mBinding.fragment = this
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun getContentGroup(): ViewGroup = mBinding.container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabName = arguments?.getString("tabName").toString()
        url = buildUrl()

        // The refresh rebuilds the URL before loading, unlike onUserInfoChanged, which reuses the
        // last built url.
        mBinding.refreshLayout.setOnRefreshListener {
            isLoadPending = true
            url = buildUrl()
            loadCurrentUrl()
        }

        mBinding.webView.apply {
            setBackgroundColor(Color.TRANSPARENT)
            WebHelper.setupWebSettings(this)
            val chromeClient = WebChromeClientImpl()
            webChromeClient = chromeClient
            VdsAgent.setWebChromeClient(this, chromeClient)
            // This client reads and clears isLoadPending, so its two load callbacks depend on the
            // flag set by the refresh listener.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    if (isLoadPending) {
                        mBinding.refreshLayout.finishRefresh()
                        isLoadPending = false
                    } else {
                        removeLoadingLayout()
                        mBinding.webView.visibility = View.VISIBLE
                        VdsAgent.onSetViewVisibility(mBinding.webView, View.VISIBLE)
                    }
                    super.onPageFinished(view, url)
                }
                
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    if (!isLoadPending) {
                        mBinding.webView.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(mBinding.webView, View.GONE)
                        showLoadingLayout()
                    }
                }
                
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    super.onReceivedError(view, request, error)
                    // Errors while NetworkMonitor reports a connection are ignored here. Only an
                    // error while offline shows the error layout, and its retry hides the page,
                    // shows loading and reloads.
                    if (!NetworkMonitor.isConnected) {
                        showErrorLayout {
                            removeErrorLayout()
                            showLoadingLayout()
                            mBinding.webView.visibility = View.GONE
                            VdsAgent.onSetViewVisibility(mBinding.webView, View.GONE)
                            mBinding.webView.reload()
                        }
                    }
                }

                // Returning true stops the WebView from navigating by itself, and the link goes to
                // the Router's urlResolve call with the host activity. If the fragment is detached
                // when the coroutine runs, activity is null and the link is dropped.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    lifecycleScope.launch {
                        val fragActivity = activity ?: return@launch
                        ComponentBus.with("Router", "urlResolve").apply {
                            params.put("activity", fragActivity)
                            params.put("url", url)
                        }.call()
                    }
                    return true
                }
            }
            // Page scripts reach the bridge under the name "zenmenix".
            addJavascriptInterface(JsBridge(this@MiniWebViewFragment, this), "zenmenix")
        }

        WebHelper.syncCookies(url)
        loadCurrentUrl()

        // observe delivers the current value at once, so the theme script and the user-info reload
        // both run when the view is created, not only on later changes.
        viewModel.themeColors().observe(viewLifecycleOwner) { onNightModeChanged(it) }
        viewModel.getUserInfo().observe(viewLifecycleOwner) { onUserInfoChanged(it) }

        lifecycleScope.launch {
            val result = ComponentBus.with("Audio", "getPlayStateCallback").call()
            // If the Audio component returns no LiveData, no play-state observer is set up. Only
            // first values 0, 2, 4 and 11 make the page run audioPlayStatusChange; other values
            // are ignored.
            val liveData = result.data as LiveData<Pair<Int, Bundle?>>?
            if (liveData != null) {
                UtilsEventObserver.observe(liveData, viewLifecycleOwner) {
                    when (it.first) {
                        0, 2, 4, 11 -> {
                            ClickTracker.loadUrl(mBinding.webView, "javascript:audioPlayStatusChange()")
                            VdsAgent.loadUrl(mBinding.webView, "javascript:audioPlayStatusChange()")
                        }
                    }
                }
            }
        }
    }

    /**
     * Each load passes the same URL to both ClickTracker.loadUrl and VdsAgent.loadUrl.
     */
    private fun loadCurrentUrl() {
        ClickTracker.loadUrl(mBinding.webView, url)
        VdsAgent.loadUrl(mBinding.webView, url)
    }

    private fun onNightModeChanged(theme: ThemeColors?) {
        // Only Day and Night reach the page; a null or other theme returns without running a
        // script.
        val url = when (theme) {
            ThemeColors.Day -> "javascript:setNightMode('day')"
            ThemeColors.Night -> "javascript:setNightMode('night')"
            else -> return
        }
        ClickTracker.loadUrl(mBinding.webView, url)
        VdsAgent.loadUrl(mBinding.webView, url)
    }

    /**
     * The map is not read. Any user-info emission resyncs cookies and reloads the current url, and
     * it shows the loading layout because isLoadPending is not set.
     */
    private fun onUserInfoChanged(map: Map<String?, String?>?) {
        WebHelper.syncCookies(url)
        loadCurrentUrl()
    }

    /** 子 Fragment 版本的 JsBridge，额外暴露 tab name */
    private class JsBridge(
        override val fragment: MiniWebViewFragment,
        webView: NestedScrollWebView,
    ) : WebJsInterface(fragment, webView) {

        /**
         * Reads tabName at call time, and onViewCreated sets it before the bridge is registered.
         */
        @JavascriptInterface
        fun getCurrentMiniTabName(): String = fragment.tabName
    }

    /**
     * For each progress update, ClickTracker is called first, and then VdsAgent wraps the normal
     * WebChromeClient handling with start and end calls.
     */
    private class WebChromeClientImpl : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            ClickTracker.onProgressChanged(this, view, newProgress)
            VdsAgent.onProgressChangedStart(view, newProgress)
            super.onProgressChanged(view, newProgress)
            VdsAgent.onProgressChangedEnd(view, newProgress)
        }
    }
}
