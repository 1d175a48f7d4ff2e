package chrome

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import webchrome.VideoEnabledWebChromeClient

/** The full-screen video chrome client, with its progress reported to a [Callback]. */
open class FullscreenChromeClient(
    nonVideoLayout: View?,
    videoLayout: ViewGroup?,
    loadingView: View?,
    webView: WebView?,
    callback: Callback?
) : VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, webView,
    callback?.let { ProgressListener { progress -> it.onProgress(progress) } }) {

    fun interface Callback {
        fun onProgress(progress: Int)
    }
}
