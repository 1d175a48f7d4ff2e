/*
 * Hosts a WebView that loads a URL passed through newInstance, tagged with the current day or
 * night theme, and links it to the rest of the app. onCreateView inflates the data-binding layout
 * and binds this fragment and a NightModeViewModel into it. onViewCreated then sets up the
 * WebView: it pushes scroll, progress and theme changes out through LiveData, hands every link
 * click to the component bus router, and forwards certain audio player states to page JavaScript.
 * scrollToTop may be called at any time, even before the view exists.
 */
package com.zenmenix.android.component_content.dataplus

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.binding3.DataPlusWebViewBinding
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.base.BaseFragment
import com.zenmenix.android.lib_core.utils.UtilsEventObserver
import app.resources2.ContentComponent
import app.resources2.LayoutIds
import kotlinx.coroutines.launch
import theme.ThemeColors
import app.util.DimensionUtils
import app.dataplus.viewmodel.NightModeViewModel
import app.webjs.WebHelper
import app.webjs.WebJsInterface

class DataPlusWebViewFragment : BaseFragment() {

    companion object {

        /**
         * The url is stored under the "url" key, which onViewCreated reads back; a null url is
         * stored as null.
         */
        fun newInstance(url: String?): DataPlusWebViewFragment {
            return DataPlusWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                }
            }
        }
    }

    /**
     * Assigned in onCreateView, so scrollToTop checks isInitialized before touching it.
     */
    private lateinit var mBinding: DataPlusWebViewBinding
    private val viewModel by viewModels<NightModeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.data_plus_web_view_content,
            container,
            false
        )
        mBinding.fragment = this
        mBinding.viewModel = viewModel
        // Setting the lifecycle owner lets the layout observe ViewModel LiveData such as
        // progressVisibility.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.webView.let { webView ->
            WebHelper.setupWebSettings(webView)
            webView.setOnScrollChangedCallback { scrollX, scrollY ->
                when {
                    // Scrolling more than 10dp down hides the tab layout, and overscrolling more
                    // than 10dp above the top shows it; values in between change nothing. For
                    // example, if 10dp is 30px, scrollY 31 hides, -31 shows and 0 is ignored.
                    scrollY > DimensionUtils.dpToPx(10F) -> {
                        ContentComponent.mutableShowTabLayoutLiveData().postValue(false)
                    }
                    scrollY + DimensionUtils.dpToPx(10F) < 0F -> {
                        ContentComponent.mutableShowTabLayoutLiveData().postValue(true)
                    }
                    else -> {
                        // ignore
                    }
                }
            }
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    val progress = newProgress
                    if (progress == 100) {
                        // 8 and 0 are the values of View.GONE and View.VISIBLE, so the bar hides
                        // only at full progress.
                        viewModel.progressVisibility.postValue(8)
                    } else {
                        viewModel.progressVisibility.postValue(0)
                        viewModel.fontSize.postValue(newProgress)
                    }
                }
            }
            webView.webViewClient = object : WebViewClient() {
                // Every navigation goes to the "Router"/"urlResolve" bus call with the host
                // activity and URL; returning true stops the WebView from loading it itself.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    lifecycleScope.launch {
                        val request = ComponentBus.with("Router", "urlResolve")
                        request.params["activity"] = activity as Activity
                        request.params["url"] = url
                        request.call()
                    }
                    return true
                }
            }

            // Page scripts reach WebJsInterface through the global name "zenmenix".
            webView.addJavascriptInterface(WebJsInterface(this, webView), "zenmenix")
            //再加载新的Url
            val theme = if (viewModel.themeMode.value == ThemeColors.Night) "1" else "0"
            // The theme flag is "1" only when the current themeMode is Night, otherwise "0", and
            // is combined with the url by appendNightMode.
            val webUrl = viewModel.appendNightMode(arguments?.getString("url"), theme)
            // Cookies are synced before loadUrl so the first request can carry them.
            WebHelper.syncCookies(webUrl)
            webView.loadUrl(webUrl)
            // Later theme changes call the page's setNightMode function instead of reloading;
            // LiveData also delivers the current value once the view is active.
            viewModel.themeMode.observe(viewLifecycleOwner) {
                when (it) {
                    ThemeColors.Night -> {
                        mBinding.webView.loadUrl("javascript:setNightMode('night')")
                    }
                    ThemeColors.Day -> {
                        mBinding.webView.loadUrl("javascript:setNightMode('day')")
                    }
                    else -> {
                        // ignore
                    }
                }
            }

            //注册播放器状态的js JsApi
            lifecycleScope.launch {
                // The bus result is cast to a nullable LiveData of pairs whose first element is a
                // state code; when it is null nothing is observed.
                val data = ComponentBus.with("Audio", "getPlayStateCallback")
                    .call().data as LiveData<Pair<Number, Any?>>?
                data?.let {
                    UtilsEventObserver.observeEvent(it, viewLifecycleOwner) { state ->
                        // notify the page when the player reaches one of these states
                        when (state.first.toInt()) {
                            // Only state codes 0, 2, 4 and 11 call the page's
                            // audioPlayStatusChange function.
                            0, 2, 4, 11 -> {
                                mBinding.webView.loadUrl("javascript:audioPlayStatusChange()")
                            }
                            else -> {
                                //do nothing
                            }
                        }
                    }
                }
            }
        }
    }

    fun scrollToTop() {
        if (::mBinding.isInitialized) {
            mBinding.webView.scrollTo(0, 0)
        }
    }
}
