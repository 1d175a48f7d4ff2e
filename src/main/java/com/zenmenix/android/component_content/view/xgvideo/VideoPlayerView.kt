/*
 * Shows a web page based video player over the current screen. playVideo chooses the player's size
 * and placement and may first fetch ad data. showPlayerView then reveals this view, and
 * createVideoWebView adds one VideoWebView that loads the player page with an ad bridge attached.
 * The spinner stays up until the page finishes; then the close button is added and the web view is
 * shown. The back key and the close button both lead to closeVideo, which asks the page for its
 * play time, posts it and removes the web view, so the next playVideo builds a new one.
 */
package com.zenmenix.android.component_content.view.xgvideo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import app.App
import app.resources2.ContentComponent
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import app.resources2.ViewIds
import app.util.DimensionUtils
import app.util.ScreenUtils as AppScreenUtils
import app.webjs.ScreenUtils as WebScreenUtils
import base.BaseActivity
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import com.zenmenix.android.component_content.view.xgvideo.ad.VideoAdInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import videoad.AdStatusJavaScript
import videoad.VideoAdService

/***
 * 定义原生VideoPlayerView 页面，负责加载WebView以及作为播放器容器
 */
class VideoPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Every playback loads this same page. The video and ad URLs go to loadVideo as separate
     * arguments.
     */
    private val indexUrl = "$BASE_URL/index.html"

    /**
     * Width in pixels, set once in initViews. Divided by aspectRatio, it gives the player height.
     */
    private var playerWidth = 0
    private var aspectRatio = DEFAULT_RATIO

    var playerContainer: FrameLayout? = null
    var loading: ProgressBar? = null//播放器加载
    var fullScreenVideoLayout: FrameLayout? = null
    var videoWebView: VideoWebView? = null
    /**
     * Stored by playVideo and passed to loadVideo when the web view is created.
     */
    private var isFullScreen = false
    var adUrl: String? = null
        private set

    init {
        initViews()
    }

    /**
     * 初始化关闭视频按钮
     */
    private fun addCloseButton() {
        // Runs only while no button exists. closeVideo clears close, so each new video gets one
        // new button at the top end corner.
        if (close == null) {
            close = ImageView(context).apply {
                layoutParams =
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                        it.gravity = Gravity.END
                    }
                setImageResource(ResourceIds.videoCloseIcon)
                setOnClickListener {
                    onBackPressed()
                }
            }
            playerContainer!!.addView(close)
        }
    }

    fun checkWebVideoPlaying(){
        if (isWebVideoPlaying()){
            return
        }
    }
    /**
     * 关闭视频
     */
    private fun closeVideo() {
        // The spinner is shown again here so it is already up when the next video's page starts
        // loading.
        loading?.visibility = View.VISIBLE
        close?.let {
            (it.parent as ViewGroup).removeView(it)
        }
        close = null
        videoWebView?.let {
            // The play time is requested first, and the view is destroyed once its result has gone
            // to postVideoTime.
            it.evaluateJavascript("javascript:cxGetVideoTime()") { time ->
                postVideoTime(time)
                it.destroy()
            }
            // The view is detached from its container and the field cleared right away. The
            // JavaScript callback above still holds the view and destroys it later.
            val parent = it.parent as ViewGroup
            it.removeAllViews()
            parent.removeView(it)
            videoWebView = null
        }
        // After this, isShowing is false, so a second back press returns false from onBackPressed.
        visibility = View.GONE
    }




    /**
     * 创建VideoWebView并加载指定的视频播放页面
     */
    @SuppressLint("JavascriptInterface")
    private fun createVideoWebView(cxPlay: String, originalVideoUrl: String?, replaceVideoUrl: String?, fullscreenStateListener: VideoWebView.FullscreenStateListener,gravity:Int,videoAdInfo: VideoAdInfo?) {
        // Does nothing while a web view already exists.
        if (videoWebView == null) {
            videoWebView = VideoWebView(context).apply {
                // Example: playerWidth 900 and ratio 1.5 give 600; at density 2, 15dp is 30px, so
                // the height is 570.
                val height = ((playerWidth / aspectRatio).toInt() - DimensionUtils.dpToPx(15f).toInt())
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).also { it.gravity = gravity}
                // It stays hidden, with the spinner showing, until onPageFinished hides the
                // spinner, adds the close button and reveals it.
                visibility = View.GONE
                playerContainer!!.addView(this)
                loadVideo(cxPlay, originalVideoUrl.orEmpty(), replaceVideoUrl, playerContainer, fullScreenVideoLayout, isFullScreen)
                // The bridge casts the context to BaseActivity, so this view has to live in a
                // BaseActivity.
                val bridge: AdStatusJavaScript = VideoAdBridge(videoAdInfo,this@VideoPlayerView.context,this)
                // The page reaches the ad bridge under the name "zenmenix".
                addJavascriptInterface(bridge, "zenmenix")
                setPageFinishedListener(object : VideoWebView.PageFinishedListener {
                    override fun onPageFinished() {
                        // This runs when the page finishes loading, so the close button and the
                        // web view appear only after the page is ready.
                        loading!!.visibility = View.GONE
                        addCloseButton()
                        videoWebView!!.visibility = View.VISIBLE
                    }
                })
                setFullscreenStateListener(fullscreenStateListener)
            }
        }
    }

    /**
     * Adds nothing of its own. It passes the ad info, the activity and the web view to
     * AdStatusJavaScript.
     */
    class VideoAdBridge(videoAdInfo: VideoAdInfo?,context: Context,videoWebView: VideoWebView): AdStatusJavaScript(context as BaseActivity,
        videoAdInfo, videoWebView) {

    }

    private fun initViews() {
        val attachToRoot = true
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(LayoutIds.videoPlayer, this, attachToRoot).also {
            playerContainer = it.findViewById<FrameLayout>(ViewIds.playerContainer)
            loading = it.findViewById<ProgressBar>(ViewIds.loading)
            fullScreenVideoLayout = it.findViewById<FrameLayout>(ViewIds.fullScreenVideoLayout)
        }
        aspectRatio = DEFAULT_RATIO
        // The maximum content width is the default. The tablet branches below replace it.
        playerWidth = WebScreenUtils.getMaxContentWidth()
        if (WebScreenUtils.isLargeTablet()) {
            // Example: at density 2, 840dp is 1680px, and 1680 × 0.87 = 1461.6, stored as 1461.
            val padding: Double = (DimensionUtils.dpToPx(840f) * 0.87)
            playerWidth = padding.toInt()
        } else if (WebScreenUtils.isTablet()) {
            // Example: a 1200px wide screen gives a player width of 1044.
            val padding: Double = (AppScreenUtils.getScreenWidth() * 0.87)
            playerWidth = padding.toInt()
        }
    }



    /**
     * 视频组件是否被显示
     */
    fun isShowing() = visibility == View.VISIBLE

    /**
     *  网页内播放视频是否全屏了
     */
    fun isWebVideoPlaying(): Boolean {
        // Returns true only when a web view exists and reports its video as fullscreen.
        videoWebView?.apply {
            if (isVideoFullscreen()) {
                return true
            }
        }
        return false
    }

    /**
     * 监听返回键的按下，实现退出全屏，或关闭视频
     */
    fun onBackPressed(): Boolean {
        // The back press is reported as handled but nothing is done here, so the fullscreen web
        // video stays open. The close button also comes through this method.
        if (isWebVideoPlaying()) {
            return true
        }
        if (isShowing()) {
            closeVideo()
            return true
        }
        return false
    }


    /**
     * Set by addCloseButton and cleared by closeVideo.
     */
    var close: ImageView? = null


    /**
     * 初始化页面，在屏幕中央显示一个VideoWebView实例以播放视频
     */
    private fun showPlayerView(
        cxPlay: String, originalVideoUrl: String?, replaceVideoUrl: String?, fullscreenStateListener: VideoWebView.FullscreenStateListener,height:Int,gravity:Int,videoAdInfo:VideoAdInfo?
    ) {
        // Needs an Activity context. The cast fails for any other context.
        WebScreenUtils.setStatusBarMode(context as Activity, false, false)
        visibility = View.VISIBLE
        playerContainer?.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        createVideoWebView(cxPlay, originalVideoUrl, replaceVideoUrl, fullscreenStateListener,gravity,videoAdInfo)
    }
     fun playVideo(videoAdType:String?,videoUrl: String, replaceVideoUrl: String?, adTag: String, isFullscreen: Boolean, videoFullStateListener: VideoWebView.FullscreenStateListener) {
        isFullScreen = isFullscreen
        // Type "2" places a band of playerWidth / aspectRatio height at the bottom, for example
        // 900 / 1.5 = 600. Every other type, including null, fills the parent and is centred.
        val height = if (videoAdType == "2") (playerWidth / aspectRatio).toInt() else ViewGroup.LayoutParams.MATCH_PARENT
        val gravity = if (videoAdType == "2")  Gravity.BOTTOM else Gravity.CENTER
        // When clickable, the full-size player takes touches that would otherwise reach views
        // behind it. The type "2" band lets them through.
        isClickable = videoAdType != "2"
        // replaceVideoUrl is not played here; it is only the key used to request an ad. Without
        // it, the video plays with no ad.
        if (replaceVideoUrl.isNullOrEmpty()){
            showPlayerView(indexUrl, videoUrl, null, videoFullStateListener,height,gravity,null)
        }else{
            val videoAdService = VideoAdService()
            App.applicationScope.launch(Dispatchers.Main) {
                var secretMap: Map<String, String?> = mutableMapOf()
                // If the authority call fails or returns null data, an empty map is passed on.
                var authorityResult: Result<Any?> = ComponentBus.with("Authority", "getAdCode").callSync()
                if (authorityResult.isSuccess && authorityResult.data != null) secretMap = authorityResult.data as Map<String, String?>
                val result = videoAdService.getVideoAd(replaceVideoUrl,adTag,secretMap)
                // The player gets the ad URL and the ad info only when the ad result has an
                // ad_url. In every other case it plays as if no ad had been asked for.
                if (result.isSuccess && result.data != null && (result.data as VideoAdInfo).ad_url != null){
                    val videoAdInfo = result.data as VideoAdInfo
                    showPlayerView(indexUrl, videoUrl, videoAdInfo.ad_url, videoFullStateListener,height,gravity,result.data as VideoAdInfo?)
                }else  showPlayerView(indexUrl, videoUrl, null, videoFullStateListener,height,gravity,null)
            }

        }
    }

    companion object {
        private const val BASE_URL: String = "https://media.example/appchannel/video"
        private const val DEFAULT_RATIO: Float = 1.5f
        private fun postVideoTime(time: String?) {
            // "null" as text is skipped as well as null or empty, so only a real value is parsed
            // as a JSON object and posted.
            if (!time.isNullOrEmpty() && time != "null") {
                ContentComponent.mutableCloseVideoTimeLiveData().postValue(JSONObject(time))
            }
        }
    }





}
