/*
 * Holds the state of an audio playback screen and relays statistics and user-center requests
 * through ComponentBus. Callers set fields such as articleId, articleType, tabFrom, index and
 * sessionId, and reportShare later copies them into a share report. saveAudioCensus and
 * saveCensusInfo do not use those fields: they fetch the current audio as JSON from the "Audio"
 * component, parse it into AudioMediaItem and send a map to the "Statistics" component. The init
 * block fills the paywall hint texts from the app info's "paywall" JSON. Login state and
 * red-packet results are exposed as LiveData.
 */
package app.audio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.init.LibInitializer
import app.util.Logger2
import audio.service.AudioService
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.info.AudioMediaItem
import com.zenmenix.android.component_fm.info.AudioRedPacketInfo
import com.zenmenix.android.lib_core.api.ApiResult
import model.BaseViewModel
import kotlinx.coroutines.launch
import app.json.JsonUtils
import android.text.TextUtils

/**
 * 音频
 */
class AudioPlayViewModel : BaseViewModel() {


    /**
     * 是否有分享权限
     */
    var sharePermitted: Boolean = false

    /**
     * 播放方式
     */
    var playbackMode: Int = 0

    /**
     * 开始播放的时间
     */
    var playPosition: Long = 0

    /**
     * 是否立即播放
     */
    var autoPlay: Boolean = false

    /**
     * 音频文章类型
     */
    var articleType: Int = 0

    /**
     * 当前播放下标
     */
    var currentIndex: Int = -1

    /**
     * 文章ID
     */
    var articleId = ""

    /**
     * 音频源页面
     */
    var sourcePage: String = ""

    /**
     * 音频获取 Audio 的 id
     */
    var playingAudioId: String = ""

    /**
     * 当前页面播放音频的频道 ID
     */
    var audioChannel: String = ""


    /**
     * 当前播放音频权益提示
     */
    var paywallHint: String = ""

    /**
     * 观察登录状态
     */
    val loginLiveData: LiveData<Boolean> = liveData {
        // The block runs once loginLiveData first gets an active observer. If the call succeeds,
        // the LiveData mirrors the user-center's LiveData through emitSource; if it fails, it
        // emits false once.
        val request = ComponentBus.with("Usercenter", "isLoginLiveData")
        val result = request.call()
        if (result.isSuccess()) {
            // A successful call that returns null data emits nothing, so observers get no value at
            // all.
            val data = result.data as LiveData<Boolean>?
            if (data != null) {
                emitSource(data)
            }
        } else {
            emit(false)
        }
    }

    /**
     * 未登录
     */
    var audioUnLoginBtnText: String? = ""
    var audioUnLoginText: String? = ""

    /**
     * 登录但未关联
     */
    var audioEnterpriseUnLoginBtnText: String? = ""
    var audioEnterpriseUnLoginText: String? = ""

    /**
     * 免费
     */
    var audioFreeBtnText: String? = ""
    var audioFreeText: String? = ""


    /**
     * This block must stay below the hint-text fields. Kotlin runs property initialisers and init
     * blocks in source order, so a field declared after this block with = "" would overwrite the
     * value set here.
     */
    init {


        // 音频权益提示
        val paywallConfig = LibInitializer.getAppInfo()?.run {
            // A missing "paywall" key yields the default "". If getAppInfo() returns null, the
            // whole chain is null and every hint text keeps its initial "".
            val paywall = optString("paywall", "")
            JsonUtils.fromJson<Map<String, String>>(paywall)
        }
        paywallConfig?.run {
            // Map.get returns null for an absent key, which is why these fields are String?. A key
            // missing from the config sets its field to null, not "".
            audioEnterpriseUnLoginBtnText = get("audioEnterpriseUnLoginbtn_text")
            audioEnterpriseUnLoginText = get("audioEnterpriseUnLogin_text")

            audioFreeBtnText = get("audioFreebtn_text")
            audioFreeText = get("audioFree_text")

            audioUnLoginBtnText = get("audioUnLoginbtn_text")
            audioUnLoginText = get("audioUnLogin_text")
        }

    }

    /**
     * 播放来源频道
     */
    var tabFrom = ""

    /**
     * 应用频道
     */
    var appChannel = ""

    /**
     * 播放来源栏目曝光位置
     */
    var impPositions = ""

    /**
     * 当前列表播放的位置
     */
    var index = -1

    /**
     * 音频来源
     */
    var audioSource = ""

    /**
     * 用户会话id
     */

    var sessionId = ""

    /**
     * 最后点击行为id
     */
    var lastActionId = ""


    private val repository = AudioService()

    /**
     * Each getRedPacketTask call posts one result here.
     */
    var redPacketLiveData: MutableLiveData<ApiResult<AudioRedPacketInfo?>> = MutableLiveData()


    /**
     * 上报分享事件
     */
    fun reportShare(share: Boolean, platformName: String, shareType: String) {
        val reportBean = mutableMapOf<String, Any?>()
        ComponentBus.with("Usercenter", "userInfo")
            .callSync().apply {
                // "uid" is added only when the call succeeds with non-null data whose "uid" entry
                // is a String; otherwise the report has no uid key.
                if (isSuccessAndDataNotNull) {
                    ((data as Map<*, *>)["uid"] as? String)?.let { reportBean["uid"] = it }
                }
            }
        reportBean["event_id"] = "article_share"
        reportBean["article_id"] = articleId
        reportBean["article_type"] = articleType
        reportBean["tab_from"] = tabFrom
        reportBean["app_channel"] = appChannel
        reportBean["imp_positions"] = impPositions
        reportBean["index"] = index
        reportBean["session_id"] = sessionId
        // 1 means the share went through, 2 means it did not.
        reportBean["status"] = if (share) 1 else 2


        // 1 qq   2 微博   3 微信   4 朋友圈    5 email   6 更多
        val ex2 = when (platformName) {
            "QQ" -> "1"
            "SinaWeibo" -> "2"
            "Wechat" -> "3"
            "WechatMoments" -> "4"
            "More" -> "6"
            "Email" -> "5"
            else -> platformName
        }
        // For example, "Wechat" is sent as "3". A name not in the table is sent unchanged as ex2.
        reportBean["ex2"] = ex2

        reportBean["ex3"] = shareType
        // The map is serialised twice, here for the log and again for the parameter below. Both
        // come from the same unchanged map, so the two strings match.
        val reportString = JsonUtils.toJson(reportBean).toString()
        Logger2.i(reportString)

        ComponentBus.with("Statistics", "saveCxTracking")
            .apply {
                this.params["cxTrackingBean"] = JsonUtils.toJson(reportBean).toString()
            }.callSync()
    }

    /**
     * 重置后台曝光时长
     */
    fun resetCensus() {
        ComponentBus.with("Statistics", "resetAudioCensus").callSync()
    }

    /**
     * 提交音频数据
     */
    fun saveAudioCensus(actionType: String?) {
        val componentResult = ComponentBus
            .with("Audio", "getCurrentAudio")
            .callSync()
        // Nothing is reported when there is no current audio or its JSON is blank.
        if (!componentResult.isSuccessAndDataNotNull || (componentResult.data as String).isBlank()) {
            return
        }
        // Any exception from parsing or from building the map is caught and only logged, so no
        // census is sent in that case.
        try {
            val audioData = componentResult.data as String
            val audioMedia = JsonUtils.fromJson<AudioMediaItem>(audioData)
            // If fromJson returns null, apply is skipped and nothing is sent.
            audioMedia?.apply {
                // 如果是广告，不统计
                if (adType == 1) return

                // The return inside apply above is non-local: for an ad item it leaves
                // saveAudioCensus, so this map is never built.
                val audioCensusBean = mutableMapOf<String, Any?>()
                audioCensusBean["article_type"] = article_type
                audioCensusBean["entity_id"] = id
                // channel_id and category_id are present only when audioAuth and the id are both
                // non-null; they keep their original type here.
                audioAuth?.mobileChannelId?.let {
                    audioCensusBean["channel_id"] = it
                }
                audioAuth?.mobileCategoryId?.let {
                    audioCensusBean["category_id"] = it
                }
                // A null actionType is stored as a null entry.
                audioCensusBean["action_type"] = actionType

                ComponentBus.with("Statistics", "saveAudioCensus").apply {
                    this.params["audioCensusBean"] =
                        JsonUtils.toJson(audioCensusBean).toString()
                }.callSync()
            }

        } catch (e: Exception) {
            Logger2.error("saveAudioCensus() json解析失败", "AudioPlayFragment")
        }
    }


    /**
     * 提交后台数据
     */
    fun saveCensusInfo(visitType: String) {
        val result = ComponentBus
            .with("Audio", "getCurrentAudio")
            .callSync()
        if (!result.isSuccessAndDataNotNull || (result.data as String).isBlank()) {
            return
        }
        try {
            val audioData = result.data as String
            val audioMedia = JsonUtils.fromJson<AudioMediaItem>(audioData)
            audioMedia?.apply {
                val censusBean = mutableMapOf<String, Any?>()

                censusBean["entity_id"] = id
                censusBean["visit_type"] = visitType
                censusBean["entity_type"] = "5"
                // Seconds since the epoch, truncated to a string. For example, 12,999 ms becomes
                // "12".
                censusBean["log_time"] = (System.currentTimeMillis() / 1000).toString()
                censusBean["entity_title"] = audio_title
                audioAuth?.mobileChannelId?.let {
                    // Unlike saveAudioCensus, this method converts the ids to strings and does not
                    // skip ad items.
                    censusBean["channel_id"] = it.toString()
                }
                audioAuth?.mobileCategoryId?.let {
                    censusBean["category_id"] = it.toString()
                }
                // The codes are joined with commas, so ["a","b"] becomes "a,b". The key is omitted
                // when the list is null or empty.
                if (!productCodeList.isNullOrEmpty()) {
                    val productCodeString = TextUtils.join(",", productCodeList)
                    censusBean["product_id"] = productCodeString
                }

                ComponentBus.with("Statistics", "saveCensusBean").apply {
                    this.params["censusBean"] =
                        JsonUtils.toJson(censusBean).toString()
                }.callSync()
            }
        } catch (e: Exception) {
            Logger2.error("saveCensusInfo() json解析失败", "AudioPlayFragment")
        }

    }

    /**
     * 上报音频拖动
     */
    fun reportAudioDragged() {
        // 用户有无拖拽进度条播放
        ComponentBus.with("Statistics", "setAudioDragged").apply {
            // This method always sends true; nothing here sends false.
            this.params["dragged"] = true
        }.callSync()
    }

    /**
     * 上报用户行为
     */
    fun reportAction(actionId: String) {
        // The event is always sent, while the census can still be skipped when there is no current
        // audio, the item is an ad, or parsing fails. actionId is also used as the census
        // action_type.
        reportUmEvent(actionId)
        saveAudioCensus(actionId)
    }

    /**
     * 上报友盟统计事件
     */
    fun reportUmEvent(eventId: String?) {
        ComponentBus.with("Statistics", "umEvent")
            .apply {
                // A null eventId is passed through as is.
                this.params["eventId"] = eventId
            }.callSync()
    }


    /**
     * 加载红包任务
     *
     * @param articlesId 文章ID
     */
    fun getRedPacketTask(articlesId: String) {
        // The request runs in viewModelScope, so clearing the ViewModel cancels it. Each call
        // starts a new coroutine, so overlapping calls post their results in the order they
        // complete.
        viewModelScope.launch {
            // postValue hands the result to the main thread, where observers receive it.
            redPacketLiveData.postValue(repository.getAudioRedPacketData(articlesId) as ApiResult<AudioRedPacketInfo?>)
        }
    }
}
