package com.zenmenix.android.component_content.content

/**
 * Calls the page's getSubscribe() script function.
 */
suspend fun ContentFragment.subscribeCallback() {
    // The callback is null, so the script's return value is dropped. WebView calls must be made on
    // the UI thread.
    binding.nestedWebView.evaluateJavascript("javascript:getSubscribe()", null)
}
