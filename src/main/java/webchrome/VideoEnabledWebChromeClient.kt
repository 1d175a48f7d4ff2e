/*
 * Moves a page's full-screen video between layouts. onShowCustomView hides the normal layout, adds
 * the supplied container to the video layout and records the callback. onHideCustomView undoes
 * those steps, tells the WebView through the callback and clears the state. One flag,
 * videoFullscreen, answers both queries and guards hiding, and the full-screen listener hears each
 * change. Progress updates pass straight to the progress listener.
 */
package webchrome

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * Chrome client that shows a page's full-screen video in [videoLayout] in place of
 * [nonVideoLayout], and reports the load progress to [progressListener].
 */
open class VideoEnabledWebChromeClient(
    private val nonVideoLayout: View?,
    private val videoLayout: ViewGroup?,
    private val loadingView: View?,
    private val webView: WebView?,
    private val progressListener: ProgressListener? = null
) : WebChromeClient() {

    fun interface ProgressListener {
        fun onProgressChanged(progress: Int)
    }

    fun interface FullScreenListener {
        fun onFullScreenChanged(isFullScreen: Boolean)
    }

    private var videoFullscreen = false
    private var videoViewContainer: FrameLayout? = null
    private var videoViewCallback: CustomViewCallback? = null
    private var fullScreenListener: FullScreenListener? = null

    fun isVideoFullscreen(): Boolean = videoFullscreen

    fun setFullScreenListener(listener: FullScreenListener?) {
        fullScreenListener = listener
    }

    /**
     * This setter and the next both wrap a lambda as the single stored listener, replacing any
     * earlier one.
     */
    fun setOnFullscreenChanged(listener: (Boolean) -> Unit) = setFullScreenListener(FullScreenListener(listener))

    fun setOnFullscreenToggled(listener: (Boolean) -> Unit) = setFullScreenListener(FullScreenListener(listener))

    fun isCustomViewShowing(): Boolean = videoFullscreen

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // Only a FrameLayout is taken; any other view or null is ignored and leaves the state
        // unchanged.
        val container = view as? FrameLayout ?: return
        videoFullscreen = true
        videoViewContainer = container
        videoViewCallback = callback
        nonVideoLayout?.visibility = View.INVISIBLE
        videoLayout?.addView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        videoLayout?.visibility = View.VISIBLE
        fullScreenListener?.onFullScreenChanged(true)
    }

    override fun onHideCustomView() {
        // A second hide, or one without a prior show, does nothing, so the callback is notified
        // once.
        if (!videoFullscreen) return
        videoLayout?.visibility = View.INVISIBLE
        videoViewContainer?.let { videoLayout?.removeView(it) }
        nonVideoLayout?.visibility = View.VISIBLE
        videoViewCallback?.onCustomViewHidden()
        videoFullscreen = false
        videoViewContainer = null
        videoViewCallback = null
        fullScreenListener?.onFullScreenChanged(false)
    }

    /**
     * Falls back to the platform default when no loading view was supplied.
     */
    override fun getVideoLoadingProgressView(): View? = loadingView ?: super.getVideoLoadingProgressView()

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        progressListener?.onProgressChanged(newProgress)
    }

    /** Leaves full screen, as the back key does; true when a video was full screen. */
    fun hideCustomView(): Boolean {
        if (!videoFullscreen) return false
        onHideCustomView()
        return true
    }
}
