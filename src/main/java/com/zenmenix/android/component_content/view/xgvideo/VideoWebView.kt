/*
 * Hosts a video page in a WebView and, once the page has loaded, calls its initPlayer script with
 * the size, address, title and autoplay flag stored by loadVideo. loadVideo must run first: it
 * applies the settings, records these values, installs the page and chrome clients, and then loads
 * the page. When a page finishes, the page-finished listener is told and then the player script is
 * sent. When the chrome client reports a fullscreen toggle, the fullscreen listener hears of it
 * before the host activity's orientation and status bar are switched.
 */
package com.zenmenix.android.component_content.view.xgvideo

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import webclient.FullscreenChromeClient
import app.json.JsonUtils
import app.webjs.ScreenUtils
import app.webjs.WebHelper
import tracking.ClickTracker
import java.lang.reflect.Type

// 视频WebView：加载视频并处理全屏切换
class VideoWebView(context: Context) : VideoEnabledWebView(context) {
    private var width: String? = null
    private var height: String? = null
    private var videoUrl: String? = null
    private var title: String? = null
    private var autoPlay: Boolean = false

    private var chromeClient: FullscreenChromeClient? = null
    private var pageFinishedListener: PageFinishedListener? = null
    private var fullscreenListener: FullscreenStateListener? = null

    interface PageFinishedListener { fun onPageFinished() }
    interface FullscreenStateListener { fun onFullscreenChanged(fullscreen: Boolean) }

    /**
     * Builds a javascript: URL whose argument is the stored fields serialized as VideoWebInfo
     * JSON, with autoplay written as "1" or "0"; if the type token yields no type, the argument
     * text is null.
     */
    private fun getJavascriptVideoInfoJson(): String {
        val info = VideoWebInfo(width, height, null, null, if (autoPlay) "1" else "0", videoUrl, title)
        val type: Type? = VideoWebInfoType().type
        return "javascript:initPlayer(" + (if (type != null) JsonUtils.getMoshi().adapter<VideoWebInfo>(type).toJson(info) else null) + ")"
    }

    fun setFullscreen(fullscreen: Boolean) {
        // The view's context must be an Activity, because orientation and status bar mode are
        // changed on it.
        val activity = context as Activity
        if (fullscreen) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            ScreenUtils.setStatusBarMode(activity, true, true)
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            ScreenUtils.setStatusBarMode(activity, false, false)
        }
    }

    fun configureSettings() {
        val settings = settings
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // The helper's suffix is added to the end of the WebView's current user agent.
        settings.userAgentString = settings.userAgentString + WebHelper.getUserAgentSuffix()
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        settings.setJavaScriptEnabled(true)
        settings.setSupportZoom(true)
        settings.setBuiltInZoomControls(true)
        settings.setDisplayZoomControls(false)
        settings.setMediaPlaybackRequiresUserGesture(false)
        settings.loadWithOverviewMode = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.domStorageEnabled = true
    }

    fun loadVideo(info: String?, url: String, title: String?, activityNonVideoView: View?, activityVideoView: ViewGroup?, autoPlay: Boolean) {
        configureSettings()
        // Height keeps a 3:2 ratio to the screen width, so a width of 1080 gives a height of 720;
        // both are stored as strings for the player JSON.
        val videoWidth = ScreenUtils.getScreenWidth()
        val videoHeight = (videoWidth / 1.5).toInt()
        this.width = videoWidth.toString()
        this.height = videoHeight.toString()
        this.videoUrl = url
        this.title = title
        this.autoPlay = autoPlay
        setBackgroundColor(Color.TRANSPARENT)
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                (pageFinishedListener)?.onPageFinished()
                ClickTracker.loadUrl(this@VideoWebView, getJavascriptVideoInfoJson())
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                this@VideoWebView.settings.useWideViewPort = true
            }
        }
        // The chrome client swaps between the given non-video view and video container when
        // fullscreen video starts or ends.
        chromeClient = FullscreenChromeClient(activityNonVideoView, activityVideoView, null, this, null)
        chromeClient!!.setOnFullscreenToggled { fullscreen -> fullscreenListener?.onFullscreenChanged(fullscreen); setFullscreen(fullscreen) }
        setWebChromeClient(chromeClient)
        // The page is loaded from info, which must not be null here; the stored fields are used
        // only later, when loading finishes.
        ClickTracker.loadUrl(this, info!!)
    }

    /**
     * Reports false until loadVideo has created the chrome client.
     */
    fun isVideoFullscreen(): Boolean = chromeClient?.isVideoFullscreen() ?: false

    fun setFullscreenStateListener(listener: FullscreenStateListener?) {
        fullscreenListener = listener
    }

    fun setPageFinishedListener(listener: PageFinishedListener?) {
        pageFinishedListener = listener
    }
}
