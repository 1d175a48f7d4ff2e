package com.zenmenix.android.component_content.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import app.binding3.ContentFragmentBinding
import app.content.ui.ContentViewModel
import app.webjs.WebHelper
import com.zenmenix.android.lib_core.base.BaseFragment

/**
 * The article page of the content graph: shows the article's "url" argument in the web view and
 * reports the load progress to the view model, which the binding turns into the loading bar.
 */
open class ContentFragment : BaseFragment() {

    lateinit var binding: ContentFragmentBinding

    val viewModel: ContentViewModel by viewModels()

    var url: String? = null
    var articleId: String? = null
    var articleType: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContentFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        url = arguments?.getString("url")
        articleId = arguments?.getString("articleId")
        articleType = arguments?.getString("articleType")
        val webView = binding.nestedWebView
        WebHelper.setupWebSettings(webView)
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                viewModel.progress.postValue(newProgress)
            }
        }
        retryRun()
    }

    /** Loads the article again (the retry button of the error page). */
    fun retryRun() {
        url?.let { binding.nestedWebView.loadUrl(it) }
    }

    override fun onDestroyView() {
        binding.nestedWebView.destroy()
        super.onDestroyView()
    }
}
