/*
 * Turns event strings posted by the video web page into native actions. videoCallback switches on
 * the event: an ad start awards points and then reports the ad monitor, an ad tap opens the click
 * URL in OutLineActivity, a play start asks the page for its current time and posts it as JSON,
 * and the two paywall events post a paywall mode to a LiveData. Background work runs on
 * App.applicationScope rather than on a scope tied to the activity. Ad events need adInfo to be
 * non-null, and unmatched or null events do nothing.
 */
package videoad

import android.content.Intent
import android.webkit.JavascriptInterface
import app.App
import app.resources2.ContentComponent
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_content.outline.OutLineActivity
import com.zenmenix.android.component_content.view.xgvideo.VideoWebView
import com.zenmenix.android.component_content.view.xgvideo.ad.VideoAdInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.BaseActivity
import org.json.JSONObject

open class AdStatusJavaScript(
    private val activity: BaseActivity,
    private var adInfo: VideoAdInfo?,
    val videoWebView: VideoWebView,
) {

    /**
     * These values must match exactly the strings the page passes to videoCallback, since the when
     * matches by equality.
     */
    private val startPlayAdEvent = "startPlayAD"
    private val tapAdEvent = "tapAD"
    private val startPlayEvent = "startPlay"
    private val playVideoCompleteEvent = "playVideoComplete"

    private val trialVideoCompleteEvent = "trialVideoCompleteShowPaywall"
    private val noTrialVideoEvent = "noTrialVideoShowPaywall"

    /**
     * 视频页原生界面交互回调
     */
    @JavascriptInterface
    fun videoCallback(event: String?) {
        when (event) {
            startPlayAdEvent -> {
                // Without ad info nothing is sent, not even the points request.
                if (adInfo == null) {
                    return
                }
                val videoAdService = VideoAdService()
                App.applicationScope.launch(Dispatchers.IO) {
                    val request = ComponentBus.with("Usercenter", "sendUserPointSuspend")
                    request.params["code"] = "cxVideoAdClick"
                    request.call()
                    // The points request has already been made here, so a null or empty ad_monitor
                    // skips only the monitor report.
                    val adMonitor = adInfo?.ad_monitor
                    if (adMonitor.isNullOrEmpty()) {
                        return@launch
                    }
                    videoAdService.videoAdShow(adMonitor)
                }
            }
            tapAdEvent -> {
                // If there is no click URL, the method returns without opening a page.
                val adPage = adInfo?.ad_click_url ?: return
                val intent = Intent(activity, OutLineActivity::class.java)
                intent.putExtra("url", adPage)
                intent.putExtra("isAd", true)
                activity.startActivity(intent)
            }
            startPlayEvent -> {
                // WebView calls such as evaluateJavascript have to run on the main thread, while
                // JavascriptInterface methods are invoked on a WebView background thread.
                App.applicationScope.launch(Dispatchers.Main) {
                    videoWebView.evaluateJavascript("javascript:cxGetVideoTime()") {
                        postPlayTime(it)
                    }
                }
            }
            trialVideoCompleteEvent -> {
                App.applicationScope.launch(Dispatchers.Main) {
                    // The two paywall events differ only in the mode string they post.
                    ContentComponent.mutableVideoShowPaywallLiveData().postValue("TRIAL_PAY_WALL")
                }
            }
            noTrialVideoEvent -> {
                App.applicationScope.launch(Dispatchers.Main) {
                    ContentComponent.mutableVideoShowPaywallLiveData().postValue("NO_TRIAL_PAY_WALL")
                }
            }
            // The event is recognised but has no action.
            playVideoCompleteEvent -> {
            }
        }
    }

    private fun postPlayTime(timeText: String?) {
        // evaluateJavascript passes the literal text "null" when the script yields no value, so
        // that case is dropped along with empty input. Any other text must parse as a JSON object.
        if (timeText.isNullOrEmpty() || timeText == "null") {
            return
        }
        ContentComponent.mutableStartVideoTimeLiveData().postValue(JSONObject(timeText))
    }
}
