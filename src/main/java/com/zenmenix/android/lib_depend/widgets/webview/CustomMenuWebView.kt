package com.zenmenix.android.lib_depend.widgets.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

open class CustomMenuWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr)
