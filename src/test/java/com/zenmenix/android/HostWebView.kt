package com.zenmenix.android

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * The device's WebView in the host: a "javascript:" address runs in the page shown and leaves that page's address as
 * it is, where the host's shadow took it for a new page. With this shadow (named in the tests' Robolectric config)
 * the start reports the page that the app loaded.
 */
@Implements(WebView::class)
class HostWebView : ShadowWebView() {

    @Implementation
    override fun loadUrl(url: String?, additionalHttpHeaders: MutableMap<String, String>?) {
        if (url?.startsWith("javascript:") != true) super.loadUrl(url, additionalHttpHeaders)
    }
}
