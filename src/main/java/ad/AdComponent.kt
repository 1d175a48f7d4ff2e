/*
 * Exposes ad actions on the component bus. Ad ids are looked up in the ad lists held by
 * ChannelRepo, banner views are built through one shared AdBannerLoader, and each AdResult stream
 * becomes LiveData of Triple(label, payload, view). Shared state is the environment-driven adId, a
 * persisted slot number and headAdHeight, which content ads at position 1 feed. Every loader
 * follows the same order: create the banner with merged request params, set preLoad, autoPause and
 * checkVideoShow, then observe and map the results. Clicks go on to user point reporting and
 * routing.
 */
package ad

import app.ad.AdBannerLoader
import app.ad.AdResult
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.App
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.quabevik.main.QuabevikBannerAd
import com.zenmenix.android.component_ad.service.AdExtInfo
import app.environment.Environment2
import app.environment.EnvironmentManager
import app.json.JsonUtils
import app.json.TypeToken
import kotlinx.coroutines.launch
import repository.ChannelRepo
import app.util.ActivityTracker
import app.util.AppUtils
import app.util.ChannelStore
import app.util.KeyStore
import app.util.Logger2
import app.util.ScreenUtils

@Component(componentName = "Ad")
object AdComponent {
    // 根据环境选择对应的广告位ID
    private var adId: String = ""

    /**
     * Source of every ad list below; when getAdListInfo() returns null, each lookup ends in an
     * error result or an empty stream.
     */
    private var channelRepo = ChannelRepo()

    /**
     * Built once when the object initialises; the stored slot is reused on later launches, so the
     * loader keeps the same slot number across runs.
     */
    private val adManager = let {
        val store = KeyStore
        // 广告位 slot 只生成一次并持久化
        val slot = if (store.containsKey("AdSlotKey")) {
            store.getInt("AdSlotKey", 0)
        } else {
            ScreenUtils.randomInRange(2000, 999999).also { store.putInt("AdSlotKey", it) }
        }
        AdBannerLoader("36", slot, AppUtils.isDebug)
    }

    // 一些共用的初始化方法
    init {
        // adId stays empty until this callback delivers an environment; loadLauncherAd reads adId
        // directly, so it uses whatever value is set at call time.
        EnvironmentManager.registerEnvironmentCallback {
            adId = when (it) {
                Environment2.QuasiProduction, Environment2.Test ->
                    "3361"
                else ->
                    "3363"
            }
        }
    }

    init {
        channelRepo.load()
    }

    @Action("getAudioPreAdId")
    fun findAdId(categoryId: Int, channelId: Int, mode: Int, ad_position: Int, ad_type: Int): Result<Int> {
        // mode 0 matches on category_id, any other mode on channel_id; ad_position and ad_type
        // must match as well, and the first match in list order is returned.
        channelRepo.getAdListInfo()?.list_audio?.let { list ->
            if (mode == 0) {
                list.forEach {
                    if (it.category_id == categoryId
                        && it.ad_position == ad_position
                        && it.ad_type == ad_type
                    ) return Result.resultSuccess(it.ad_id)
                }
            } else
                list.forEach {
                    if (it.channel_id == channelId
                        && it.ad_position == ad_position
                        && it.ad_type == ad_type
                    ) return Result.resultSuccess(it.ad_id)
                }
        }
        return Result.resultError(msg = "")
    }

    @Action("selectVideoAdId")
    fun selectVideoAdId(categoryId: String, channelId: String): Result<String> {
        channelRepo.getAdListInfo()?.list520_video?.let { list ->
            list.forEach {
                // Ids are compared as strings, so category_id 5 matches "5" but not "05".
                if (it.category_id.toString() == categoryId && it.channel_id.toString() == channelId) return Result.resultSuccess(it.ad_id.toString())
            }
        }
        return Result.resultError(msg = "没有找到视频广告ID")
    }

    /**
     * Views that are not QuabevikBannerAd are ignored.
     */
    @Action("adViewRelease")
    fun releaseAdView(adView: View) {
        (adView as? QuabevikBannerAd)?.O0()
    }

    /**
     * Posted from loadContentAd whenever a position-1 content ad reports any result, including a
     * failure.
     */
    private val headAdHeight = MutableLiveData<Int>()

    @Action("getHeadADHeightLiveData")
    fun getHeadAdHeightLiveData(): LiveData<Int> = headAdHeight

    // 通用的方法
    @Action("loadAdForId")
    fun loadAdById(
        activity: Activity,
        width: Int,
        height: Int,
        id: String,
        slot: Int?,
        adTag: String?,
    ): LiveData<Triple<String, Any?, View>> {
        // A null slot falls through to createBannerAd's -1 default, so the loader is called
        // without a slot; a null adTag becomes "" and filterNonEmpty then drops the key.
        val ad = if (slot != null)
            createBannerAd(activity, id, width, height, slot, mapOf("_adtag" to (adTag ?: "")))
        else
            createBannerAd(activity, id, width, height, params = mapOf("_adtag" to (adTag ?: "")))
        ad.preLoad = true
        ad.autoPause = true
        ad.checkVideoShow = false
        // The mapping runs once for every AdResult the loader emits for this view.
        return adManager.observeAd(ad).map { adResult2Data(ad, it, id) }
    }

    @Action("showAdImage")
    fun resizeAdView(adView: View, width: Int, height: Int) {
        // Unlike releaseAdView, this cast throws ClassCastException for any other view type.
        with(adView as QuabevikBannerAd) {
            // Video playback is cancelled and released before the view is resized.
            videoControl.apply {
                onCancel()
                onRelease()
            }
            layoutParams.let {
                it.width = width
                it.height = height
            }
            // Only the banner, its direct children and the children of ViewGroup children get the
            // new size, e.g. all become 300x200; deeper descendants keep their own params.
            repeat(childCount) {
                getChildAt(it).run {
                    layoutParams.width = width
                    layoutParams.height = height
                    if (this is ViewGroup) {
                        repeat(childCount) {
                            getChildAt(it).run {
                                layoutParams.width = width
                                layoutParams.height = height
                            }
                        }
                    }
                }
            }
        }
    }

    @Action("loadAdForContent")
    fun loadContentAd(
        activity: Activity,
        channelId: Int,
        width: Int,
        adTag: String?,
        referrer: String?
    ): LiveData<LiveData<Triple<String, Any?, View>>> {
        // Emits one inner LiveData per accepted list entry and emits nothing when the ad info or
        // list513 is null.
        return liveData {
            val adListInfo = channelRepo.getAdListInfo() ?: return@liveData
            val list = adListInfo.list513 ?: return@liveData
            // Entries for the requested channel are used when any exist; otherwise the default
            // entries for channel 20000 are used.
            val tagList = if (list.any { it.channel_id == channelId } && list.isNotEmpty()) list.filter {
                it.channel_id == channelId
            } else {
                list.filter { // 默认位
                    it.channel_id == 20000
                }
            }
            tagList.forEach { adData ->
                val ad_position = adData.ad_position
                // Only positions 1 to 14 are accepted; ad_type 4 and entries whose proportion does
                // not parse as a number are skipped.
                if (ad_position < 1 || ad_position > 14) return@forEach
                if (adData.ad_type == 4) return@forEach
                val o = adData.proportion?.toDoubleOrNull() ?: return@forEach
                // Height is width times proportion, truncated: width 1080 with "0.5625" gives
                // 607.5, so 607.
                val height = (width * o).toInt()
                val id = adData.ad_id.toString()
                Logger2.log("_referrerID:$referrer", "AdComponent")
                val ad = createBannerAd(
                    activity, id, width, height, params = mapOf(
                        "_adtag" to (adTag ?: ""),
                        "_referrer" to (referrer ?: "")
                    )
                )
                ad.preLoad = true
                ad.autoPause = true
                ad.checkVideoShow = false
                val data = adManager.observeAd(ad).map {
                    if (ad_position == 1) headAdHeight.postValue(height)
                    // The payload is the ad position, so receivers can tell which slot a result
                    // belongs to.
                    adResult2Data(ad, it, id, ad_position)
                }
                emit(data)
            }
        }
    }

    @Action("loadAdForLauncher")
    fun loadLauncherAd(
        activity: Activity,
        width: Int,
        height: Int
    ): LiveData<Triple<String, Any?, View>> {
        // The launcher ad bypasses createBannerAd, so it gets no channel or authority params and
        // passes null params to the loader.
        val ad = adManager.loadBanner(activity, adId, width, height, null)
        ad.preLoad = true
        ad.autoPause = true
        ad.checkVideoShow = false
        return adManager.observeAd(ad).map { adResult2Data(ad, it, adId) }
    }

    @Action("loadAdForMain")
    fun loadMainAd(activity: Activity): Result<LiveData<Triple<String, Any?, View>>> {
        // The main page ad is the list520_channel entry for channel 134.
        val data = channelRepo.getAdListInfo()?.list520_channel?.find {
            it.channel_id == 134
        }
        if (data != null) {
            // Width is 1408/1920 of the screen width and height keeps the 1408:792 ratio; a 1080
            // wide screen gives 792 by 445.
            val width = ScreenUtils.getScreenWidth() * 1408 / 1920
            val height = width * 792 / 1408
            val id = data.ad_id.toString()
            val ad = createBannerAd(activity, id, width, height)
            ad.preLoad = true
            ad.autoPause = true
            ad.checkVideoShow = false
            return Result.resultSuccess(adManager.observeAd(ad).map { adResult2Data(ad, it, id) })
        }
        return Result.resultError(msg = "没有发现 Main 页的广告")
    }

    @Action("loadAudioAdForId")
    fun loadAudioAdById(
        activity: Activity,
        width: Int,
        height: Int,
        categoryId: Int,
        channelId: Int,
        mode: Int,
        ad_position: Int,
        ad_type: Int
    ): Result<LiveData<Triple<String, Any?, View>>> {
        // 音频广告的 ID
        val id = channelRepo.getAdListInfo()?.list520_audio?.find { adData ->
            if (mode == 0)
                // Same matching rule as findAdId, applied to list520_audio, but the result is used
                // to build and observe a banner.
                adData.category_id == categoryId
                        && adData.ad_position == ad_position
                        && adData.ad_type == ad_type
            else
                adData.channel_id == channelId
                        && adData.ad_position == ad_position
                        && adData.ad_type == ad_type
        }?.ad_id
        if (id != null) {
            val theId = id.toString()
            val ad = createBannerAd(activity, theId, width, height)
            ad.preLoad = true
            ad.autoPause = true
            ad.checkVideoShow = false
            val data = adManager.observeAd(ad).map { adResult2Data(ad, it, theId) }
            return Result.resultSuccess(data)
        }
        return Result.resultError(msg = "")
    }

    /**
     * Labels do not mirror result names: Clicked maps to "ClickClose", Finished to "Completion",
     * Dismissed to "Finished" and Paused to "LoadFail". Success carries data (Unit or the ad
     * position), Failed carries the error code and Click carries the url.
     */
    private fun adResult2Data(
        ad: View,
        it: AdResult,
        adId: String,
        data: Any = Unit
    ): Triple<String, Any?, View> {
        Logger2.log("$adId: $it", "")
        return when (it) {
            is AdResult.Success -> Triple("Success", data, ad)
            is AdResult.Failed -> Triple("Failed", it.code, ad)
            is AdResult.Click -> {
                Logger2.log("$adId AdUrl: ${it.url}", "ClickAd")
                // Each Click result triggers a new tracking and routing run.
                trackAdClick(it.url, it.ext)
                Triple("Click", it.url, ad)
            }
            is AdResult.SwitchAd -> Triple("SwitchAd", Unit, ad)
            AdResult.Clicked -> Triple("ClickClose", Unit, ad)
            AdResult.Finished -> Triple("Completion", Unit, ad)
            AdResult.Dismissed -> Triple("Finished", Unit, ad)
            AdResult.Paused -> Triple("LoadFail", Unit, ad)
        }
    }

    private fun createBannerAd(
        activity: Activity,
        adId: String,
        width: Int,
        height: Int,
        slot: Int = -1,
        params: Map<String, String>? = null
    ): QuabevikBannerAd {
        // Later puts overwrite earlier keys, so the channel and authority values win over caller
        // params with the same name.
        val map = mutableMapOf<String, String>()

        // 额外的参数
        params?.filterNonEmpty()?.let {
            map.putAll(it)
        }

        // 渠道参数
        map["_support_channel"] = ChannelStore.getChannel()
        // A synchronous bus call is made for each banner created.
        val requestParams = ComponentBus.with("Authority", "getAdCode").callSync()
        // 其余的参数
        if (requestParams.isSuccess() && requestParams.data != null) map.putAll(requestParams.data!! as MutableMap<String, String>)

        // -1 marks "no slot", so the loader overload without a slot argument is chosen.
        return if (slot == -1)
            adManager.loadBanner(activity, adId, width, height, map)
        else
            adManager.loadBanner(activity, adId, width, height, map, slot)
    }

    /**
     * Drops entries with empty values and returns null if none remain, e.g. {"_adtag": ""} gives
     * null, so nothing is merged.
     */
    private fun Map<String, String>.filterNonEmpty(): Map<String, String>? {
        val map = mutableMapOf<String, String>()
        forEach {
            if (it.value.isNotEmpty()) map[it.key] = it.value
        }
        return if (map.isEmpty()) null else map
    }

    private fun trackAdClick(url: String, extStr: String?) {
        // The try covers JSON parsing and launching the coroutine; failures inside the launched
        // block happen later and fall outside it.
        try {
            val ext: AdExtInfo? = if (extStr != null) {
                val type = object : TypeToken<AdExtInfo>() {}.type
                if (type != null) JsonUtils.fromJson<AdExtInfo>(type, extStr) else null
            } else {
                null
            }

            App.applicationScope.launch {
                // User points are reported before any navigation starts.
                ComponentBus.with("Usercenter", "sendUserPointSuspend") {
                    it.params["code"] = ""
                }.call()

                // The other app is opened only when isOpenApp is 1 and the scheme is not blank;
                // otherwise the click url is resolved against the current activity.
                if (ext != null && ext.isOpenApp == 1 && !ext.scheme.isBlank()) {
                    ComponentBus.with("Router", "openOtherAPP") {
                        it.params["scheme"] = ext.scheme
                    }.callSync()
                } else {
                    ComponentBus.with("Router", "urlResolve") {
                        it.params["activity"] = ActivityTracker.getCurrentActivity().get() as Activity
                        it.params["url"] = url
                    }.call()
                }
            }
        } catch (e: Exception) {
            Logger2.logError(e.stackTraceToString())
        }
    }
}
