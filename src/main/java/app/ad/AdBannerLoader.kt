/*
 * Builds banner ad views and connects them to a presenter whose LiveData reports ad events.
 * Constructing the loader first sets up the shared device-id helper. After that, loadBanner
 * creates a view and observeAd attaches listeners to it.
 */
package app.ad

import android.app.Activity
import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import app.ads.DeviceIdHelper
import com.quabevik.main.QuabevikBannerAd

/**
 * 横幅广告加载
 */
class AdBannerLoader(publishId: String, mSlot: Int, debug: Boolean) {

    /**
     * Default slot for loadBanner, copied from the constructor argument in init.
     */
    var slot = 0


    init {
        slot=mSlot
        DeviceIdHelper.initOaid(publishId)
        DeviceIdHelper.setReady(true)
        DeviceIdHelper.setDebug(debug)
        DeviceIdHelper.initialized = true
    }


    @MainThread
    fun loadBanner(
        activity: Activity,
        adID:String,
        width: Int,
        height: Int,
        params: MutableMap<String, String>? = null,
        slot:Int = this.slot
    ): QuabevikBannerAd {
        // A slot of zero or below uses the constructor that takes no slot.
        val quabeVikBanner =// 1. 创建
            if (slot > 0) {
                QuabevikBannerAd(activity,adID, width, height,slot)
            } else{
                QuabevikBannerAd(activity,adID, width, height)
            }

        // 2. 请求扩展参数添加，可根据需求设置
        params?.forEach { (k, v) -> quabeVikBanner.q0(k, v) }

        return quabeVikBanner
    }

    fun observeAd(adView:QuabevikBannerAd) : MutableLiveData<AdResult>{
        return BannerAdPresenter(adView).state
    }
}
