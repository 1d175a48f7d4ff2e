/*
 * Hosts a web view that shows one channel's page, whose URL comes from the "channel" argument
 * parsed as JSON into ChannelInfo. The page loads through loadDataUrl only after onViewCreated has
 * set created and onResume has set visibleToUser, and needLoad stops onResume from loading again
 * once a load has run. The web view client finishes pull-to-refresh, hands link taps to the Router
 * over ComponentBus, and shows an error view when the network is down. Observers for theme, login,
 * user info, audio state and cookie clearing push JavaScript calls or reloads into the page for as
 * long as the view lives.
 */
package com.zenmenix.android.component_content.rennelix

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.binding3.RenneLixWebViewBinding
import app.json.JsonUtils
import app.json.NetworkMonitor
import app.json.TypeToken
import app.resources2.LayoutIds
import app.util.DimensionUtils
import app.util.Logger2
import rennelix.RenneLixViewModel
import webchrome.ContentWebChromeClient
import tracking.ClickTracker
import app.webjs.WebHelper
import app.webjs.WebJsInterface
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_content.view.ExtendedWebView
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.zenmenix.android.lib_core.refresh.NewsListRefreshHeader
import com.zenmenix.android.lib_core.utils.UtilsEventObserver
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.launch
import theme.ThemeColors
import java.lang.reflect.Type
import java.util.UUID
import kotlin.math.abs

/**
 * The constructor argument goes to the base class, and newInstance passes the channel name there.
 */
class RenneLixWebViewFragment(sign: String = "") :
    BaseFragmentExtendStatus(sign) {
    val viewModel: RenneLixViewModel by viewModels()
    private lateinit var mBinding: RenneLixWebViewBinding

    /**
     * Set from ChannelInfo and then given the night-mode parameter; it is used for loading, cookie
     * sync and the override check.
     */
    private var dataUrl = ""

    private var channelName = ""

    /**
     * While false, the scroll listener does not show or hide the tab.
     */
    private var resumed = false
    /**
     * Stays true until loadDataUrl first gets past its checks, so onResume triggers a load only
     * until one has happened.
     */
    private var needLoad = true

    private var created = false

    /**
     * Made true only by onResume when the hint is visible and a load is pending, and loadDataUrl
     * needs it.
     */
    private var visibleToUser = false
    /**
     * Marks a pull-to-refresh reload, so that onPageFinished ends the refresh instead of making
     * the web view visible.
     */
    private var reloadPedding = false
    /**
     * Created again on each onViewCreated and handed to the JavaScript bridge.
     */
    private lateinit var uuid: String

    private lateinit var mChannelInfo: ChannelInfo
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, LayoutIds.renneLixWebView, container, false)
        mBinding.fragment = this
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this

        return mBinding.root
    }

    /**
     * Clearing both flags makes any later loadDataUrl call return without loading.
     */
    override fun onDestroy() {
        super.onDestroy()
        created = false
        visibleToUser = false
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * The showTab request is sent on every resume, so a tab hidden by scrolling comes back.
     */
    override fun onResume() {
        super.onResume()
        ComponentBus.with("News", "showTab").callSync()
        resumed = true
        if (userVisibleHint && needLoad) {
            visibleToUser = true
            loadDataUrl()
        } else {
            visibleToUser = false
        }
    }

    companion object Factory {
        /**
         * The channel argument must be JSON that the ChannelInfo adapter can parse, because
         * onViewCreated reads it without a fallback.
         */
        fun newInstance(channel: String, channelName: String): RenneLixWebViewFragment {
            val fragment = RenneLixWebViewFragment(channelName)

            val data = Bundle()
            data.putString("channel", channel)
            data.putString("channel_name", channelName)

            fragment.arguments = data
            return fragment
        }
    }

    /**
     * Added to the page under the name "zenmenix" and gives scripts the channel name.
     */
    inner class RenneLixJsInterface(view: ExtendedWebView, uuid: String) :
        WebJsInterface(this@RenneLixWebViewFragment, view, uuid) {
        @JavascriptInterface
        fun getCurrentMiniTabName(): String {
            return channelName
        }
    }

    /**
     * A subclass is needed so its type carries the ChannelInfo type argument for the Moshi
     * adapter.
     */
    class ChannelInfoTypeToken : TypeToken<ChannelInfo>()

    @SuppressLint("AddJavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        created = true

        /**
         * The cast throws if the argument is missing, and the !! below throws if the parse gives
         * null.
         */
        val channel = arguments?.get("channel") as String
        val type: Type? = ChannelInfoTypeToken().type
        val parsed = if (type != null) JsonUtils.getMoshi().adapter<ChannelInfo>(type).fromJson(channel) else null
        mChannelInfo = parsed!! as ChannelInfo
        dataUrl = mChannelInfo.data_url
        arguments?.getString("channel_name", "")?.let {
            channelName = it
        }
        uuid = UUID.randomUUID().toString()
        mBinding.refreshLayout.apply {
            setRefreshHeader(NewsListRefreshHeader(this@apply.context))
            setEnableLoadMore(false)
            // The reload sets reloadPedding first, so that the finished page closes the refresh
            // header.
            setOnRefreshListener {
                reloadPedding = true
                mBinding.webView.reload()
                WebHelper.syncCookies(dataUrl)
            }
        }
        mBinding.webView.setBackgroundColor(Color.TRANSPARENT)
        mBinding.webView.apply {
            WebHelper.setupWebSettings(this)
            WebHelper.bindLongClickListener(requireActivity(), mBinding.webView, childFragmentManager)
            // The page scrolls in steps. When the step is larger than dpToPx(5), a step with dy 40
            // at scrollY 200 hides the tab, dy 10 at scrollY 50 shows it, and dy -40 shows it at
            // any position.
            refreshStateListener = object : ExtendedWebView.ScrollListener {
                override fun scrolledBy(dx: Int, dy: Int) {
                    if (resumed && abs(dy) > DimensionUtils.dpToPx(5).toInt()) {
                        val scrollY = mBinding.webView.scrollY
                        if (dy > 30 && scrollY > 90) {
                            ComponentBus.with("News", "hideTab").callSync()
                        }
                        if (dy > 5 && scrollY < 90) {
                            ComponentBus.with("News", "showTab").callSync()
                        }
                        if (dy < -30) {
                            ComponentBus.with("News", "showTab").callSync()
                        }
                    }

                }

                // Pull-to-refresh is allowed only while the page is over-scrolled at its top.
                override fun overScrolled(topOverScrolled: Boolean) {
                    mBinding.refreshLayout.setEnableRefresh(topOverScrolled)
                }

            }
            val chromeClient = ContentWebChromeClient()
            webChromeClient = chromeClient
            VdsAgent.setWebChromeClient(this, chromeClient)
            webViewClient = object : WebViewClient() {
                // True from page start to page finish. During that time, http URLs whose hit-test
                // type is unknown, which means no tap was seen, load in place.
                var waitForLoadUrl = true
                override fun onPageFinished(view: WebView?, url: String?) {
                    waitForLoadUrl = false
                    if (reloadPedding) {
                        mBinding.refreshLayout.finishRefresh()
                        reloadPedding = false
                    } else {
                        val web: View = mBinding.webView
                        web.visibility = View.VISIBLE
                        VdsAgent.onSetViewVisibility(web, View.VISIBLE)
                    }

                    super.onPageFinished(view, url)
                }


                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    waitForLoadUrl = true
                }

                // No error view is shown for mini channels or while the network is connected. Its
                // retry action clears the status views, reloads and syncs cookies.
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    if (mChannelInfo.isMini)
                        return
                    if (NetworkMonitor.isConnected)
                        return
                    showErrorView {
                        hideStatusViews()
                        mBinding.webView.reload()
                        WebHelper.syncCookies(dataUrl)
                    }
                }

                // The method returns false only in the in-load case above. For every other URL it
                // returns true, the web view does not navigate, and any URL other than dataUrl
                // goes to Router urlResolve with the host activity.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    Logger2.log(url, "RenneLixOverrideUrl")
                    if (url.startsWith("http", true) &&
                        view.hitTestResult.type == WebView.HitTestResult.UNKNOWN_TYPE &&
                        waitForLoadUrl
                    ) {
                        return false
                    }
                    if (url != dataUrl) {
                        lifecycleScope.launch {
                            ComponentBus.with("Router", "urlResolve").apply {
                                params["activity"] = activity as Activity
                                params["url"] = url
                            }.call()
                        }
                    }
                    return true
                }
            }

            addJavascriptInterface(RenneLixJsInterface(this, uuid), "zenmenix")
        }

        /**
         * The download URL is handed to any app that can view it, and failures such as having no
         * handler are only printed.
         */
        mBinding.webView.setDownloadListener { url: String?, _: String?, _: String?, _: String?, _: Long ->
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                requireActivity().startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Appended to the URL before the first load, "1" for night and "0" for any other theme.
         */
        var isNightMode = "0"
        if (viewModel.themeColors().value == ThemeColors.Night) {
            isNightMode = "1"
        }
        dataUrl = viewModel.appendIsNightParam(dataUrl, isNightMode)
        WebHelper.syncCookies(dataUrl)
        loadDataUrl()

        lifecycleScope.launch {
            // The callback runs only if Audio returns data. Play-state codes 0, 2, 4 and 11 tell
            // the page through audioPlayStatusChange.
            ComponentBus.with("Audio", "getPlayStateCallback").call().data?.let { data ->
                UtilsEventObserver
                    .observe(data as LiveData<Pair<Int, Bundle?>>, viewLifecycleOwner) {
                        if (it.first == 0 || it.first == 2 || it.first == 4 || it.first == 11) {
                            mBinding.webView.trackLoadUrl("javascript:audioPlayStatusChange()")
                        }
                    }

            }

        }

        /**
         * Only Night and Day reach the page, and any other theme value is skipped.
         */
        viewModel.themeColors().observe(viewLifecycleOwner) {
            val key = when (it) {
                ThemeColors.Night -> "javascript:setNightMode('night')"
                ThemeColors.Day -> "javascript:setNightMode('day')"
                else -> {
                    return@observe
                }
            }
            mBinding.webView.trackLoadUrl(key)
        }

        /**
         * Goes through loadDataUrl, so its checks decide whether the page actually reloads.
         */
        viewModel.userInfo.observe(viewLifecycleOwner) {
            WebHelper.syncCookies(dataUrl)
            loadDataUrl()
        }

        /**
         * Cookies are synced before the login or logout callback runs, so the page sees the new
         * session.
         */
        viewModel.isLogin.observe(viewLifecycleOwner) {
            WebHelper.syncCookies(dataUrl)
            val key = if (it) {
                "javascript:cxLoginSuccess()"
            } else {
                "javascript:cxLogoutSuccess()"
            }
            mBinding.webView.trackLoadUrl(key)
        }
        /**
         * If the call succeeds, each emission syncs cookies and loads dataUrl directly, without
         * loadDataUrl's checks.
         */
        val result = ComponentBus.with("Content", "clearCookiesCallBack").callSync()
        if (result.isSuccess) {
            (result.data as LiveData<String>?)?.observe(viewLifecycleOwner) {
                WebHelper.syncCookies(dataUrl)
                mBinding.webView.trackLoadUrl(dataUrl)
            }
        }

    }

    /**
     * Does nothing until the view exists and the fragment is marked visible, and on success it
     * clears needLoad.
     */
    fun loadDataUrl() {
        if (!created || !visibleToUser)
            return
        needLoad = false
        mBinding.webView.trackLoadUrl(dataUrl)
    }

    // Loads the url through the load hook and the analytics agent
    private fun ExtendedWebView.trackLoadUrl(url: String) {
        // Every URL load in this fragment goes through this helper, javascript: calls included,
        // but reload() calls do not.
        ClickTracker.loadUrl(this, url)
        VdsAgent.loadUrl(this, url)
    }
}
