/*
 * Turns banner callbacks into AdResult values posted to one LiveData. Creating the presenter
 * registers it as the view's ad, close, ordered and media player listener, so it should be built
 * before the banner loads. Lifecycle stop and destroy map to Paused and Finished. The shown,
 * click, failure and error callbacks map to the matching results.
 */
package app.ad

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.ads.QuabevikListener
import app.ads.LifecycleListener
import app.ads.ResultCodeProvider
import com.quabevik.main.QuabevikBannerAd
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import tracking.ClickTracker

class BannerAdPresenter(private val adView: QuabevikBannerAd) : QuabevikListener, ResultCodeProvider,
    LifecycleListener, View.OnClickListener {

    val state = MutableLiveData<AdResult>()

    init {
        // 设置监听
        adView.setAdListener(this)
        adView.setOnCloseListener(this)
        adView.setOrderedAdListener(this)
        adView.setAdMediaPlayerCallback(this)
    }

    override fun onCreate() {
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
        state.postValue(AdResult.Paused)
    }

    override fun onDestroy() {
        state.postValue(AdResult.Finished)
    }

    /**
     * Returning a code also posts Dismissed, and postValue lets this run off the main thread.
     */
    override fun code(): Int {
        state.postValue(AdResult.Dismissed)
        return 0
    }

    @Instrumented
    override fun onClick(v: View) {
        ClickTracker.trackViewClick(v)
        VdsAgent.onClick(this, v)
        state.postValue(AdResult.Clicked)
    }


    override fun onAdLoaded(adView: QuabevikBannerAd) {
    }

    override fun onAdShown(adView: QuabevikBannerAd) {
        state.postValue(AdResult.Success(adView))
    }

    override fun onAdClick(url: String?): Boolean {
        url?.let {
            state.postValue(AdResult.Click(it, adView.getExtInfo()))
        }

        // True only for a non-empty url. An empty url still posts Click but returns false.
        return !TextUtils.isEmpty(url)
    }

    override fun onAdFailed(adView: QuabevikBannerAd) {
        // A failed load is reported as SwitchAd carrying the view, not as Failed.
        state.postValue(AdResult.SwitchAd(adView))
    }

    override fun onAdClosed() {
    }

    override fun onAdError(adView: QuabevikBannerAd, code: Int) {
        state.postValue(AdResult.Failed(code))
        adView.O0()
    }
}
