package com.zenmenix.android.component_content.view.xgvideo

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import webchrome.VideoEnabledWebChromeClient

/**
 * WebView whose page videos can go full screen through a [VideoEnabledWebChromeClient].
 */
open class VideoEnabledWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private var videoChromeClient: VideoEnabledWebChromeClient? = null

    override fun setWebChromeClient(client: WebChromeClient?) {
        videoChromeClient = client as? VideoEnabledWebChromeClient
        super.setWebChromeClient(client)
    }

    fun isVideoFullscreen(): Boolean = videoChromeClient?.isVideoFullscreen() == true
}
