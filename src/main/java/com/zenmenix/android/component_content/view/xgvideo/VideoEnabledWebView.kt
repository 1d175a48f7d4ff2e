package com.zenmenix.android.component_content.view.xgvideo

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView whose page videos can go full screen through a webchrome.VideoEnabledWebChromeClient.
 */
open class VideoEnabledWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr)
