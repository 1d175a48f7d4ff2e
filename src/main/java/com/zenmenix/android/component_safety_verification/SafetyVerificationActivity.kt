/*
 * Shows a fixed web page in a window just under screen width and hands the page a JavaScript
 * bridge built from the launching intent's extras. onCreate sizes the window, then setupWebView
 * wires the error view, configures the WebView and loads the start page. Navigation stays on the
 * start page's scheme, host and port, and a load error swaps the page for a tap-to-retry layout.
 */
package com.zenmenix.android.component_safety_verification

import android.annotation.SuppressLint
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import base.BaseActivity
import app.safety.verification.LayoutIds
import app.safety.verification.SafetyVerificationJsBridge
import app.safety.verification.ViewIds
import ui.DensityUtils

class SafetyVerificationActivity : BaseActivity() {

    lateinit var webview:WebView
    lateinit var errorLayout: LinearLayout
    lateinit var reload: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity)
        val lp = window.attributes
        // Width is the display width in pixels minus what DensityUtils returns for 10f; if that is
        // 30, a 1080 display gives 1050.
        lp.width = (windowManager.defaultDisplay.width - DensityUtils.dpToPx(10f))
        window.attributes = lp
        setupWebView()
    }

    /**
     * Uri.getPort returns -1 when no port is written, so an address with an explicit :443 does not
     * match the start page.
     */
    private fun isSameOrigin(url: String): Boolean {
        val target = Uri.parse(url)
        val home = Uri.parse("https://files.newsapp.example/pkg/app/tcaptcha/")
        return target.scheme.equals(home.scheme, ignoreCase = true) &&
            target.host.equals(home.host, ignoreCase = true) &&
            target.port == home.port
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {

        val phoneAreaCode = intent.getStringExtra("phoneAreaCode")
        val phoneNumber = intent.getStringExtra("phoneNumber")
        val type = intent.getIntExtra("type",0)
        val isVoice = intent.getBooleanExtra("isVoice",false)
        val isLoginByGlobal = intent.getBooleanExtra("isLoginByGlobal",false)

        webview = findViewById(ViewIds.webview)
        errorLayout = findViewById(ViewIds.errorLayout)
        reload = findViewById(ViewIds.reload)
        reload.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Tapping the error layout undoes the swap in onReceivedError and retries the start page.
        errorLayout.setOnClickListener {
            webview.visibility = View.VISIBLE
            errorLayout.visibility = View.GONE
            webview.loadUrl("https://files.newsapp.example/pkg/app/tcaptcha/")
        }
        val webViewSetting = webview.settings
        webViewSetting.useWideViewPort = true      // 将图片调整到适合webView的大小
        webViewSetting.loadWithOverviewMode = true // 缩放至屏幕的大小
        // Every load goes to the network rather than the cache.
        webViewSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        webview.webViewClient = object : WebViewClient() {

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // This overload is also called for failed subresources, so any failed request
                // hides the page.
                super.onReceivedError(view, request, error)
                webview.visibility = View.GONE
                errorLayout.visibility = View.VISIBLE
            }

            // 覆盖url
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                // Returning true in both cases means non-matching URLs are not loaded at all, not
                // even by another app.
                if (url != null && isSameOrigin(url)) {
                    view.loadUrl(url)
                }
                return true
            }
        }

        webViewSetting.javaScriptEnabled = true
        // String extras may be null, and missing numbers or flags arrive as 0 or false. The bridge
        // is added before the first loadUrl so the start page can reach it.
        webview.addJavascriptInterface(
            SafetyVerificationJsBridge(
                this@SafetyVerificationActivity,
                phoneAreaCode,
                phoneNumber,
                type,
                isVoice,
                isLoginByGlobal
            ),
            "zenmenix"
        )

        webview.loadUrl("https://files.newsapp.example/pkg/app/tcaptcha/")
    }
}
