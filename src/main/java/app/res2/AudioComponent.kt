/*
 * Exposes audio playback to other components through the ComponentBus "Audio" component. Each
 * @Action method does one of three things: forwards a call to the AudioPlayManager singleton,
 * converts JSON play lists between the web-side JSAudioMediaItem shape and AudioMediaItem, or
 * reads manager state back out as JSON or primitives. playAudioList installs the manager's result
 * and progress listeners, which feed NotificationHelper and this object's LiveData fields, so
 * playStateLiveData and progressLiveData only change after it has run. Playback-end events save
 * listening progress in DefaultHandler and send tracking records to Statistics over the bus. The
 * sleep timer is shared state: setAudioTiming writes a deadline to KeyStore, and a TimerTask2 on
 * executor counts it down into timingLiveData.
 */
package app.res2

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.App
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_audio.info.AudioListenInfo
import com.zenmenix.android.component_audio.info.AudioMediaItem
import com.zenmenix.android.component_audio.info.JSAudioInfo
import com.zenmenix.android.component_audio.info.JSAudioMediaItem
import app.device.IdGenerator
import app.json.JsonUtils
import app.json.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.audio.session.AudioPlayManager
import app.audio.session.NotificationHelper
import app.util.AppUtils
import app.util.DefaultHandler
import app.util.KeyStore
import app.util.Logger2
import app.util.ToastUtils
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

@Component(componentName = "Audio")
object AudioComponent {
    /**
     * Wall-clock milliseconds, set when a metadata event (action 0) arrives. reportCensus reads it
     * as the start timestamp and then resets it to 0, so a census sent without a new metadata
     * event reports a start of 0.
     */
    private var startTime = 0L

    /**
     * Scheduler for the sleep-timer countdown. setAudioTiming creates it only for a timed choice
     * and replaces it on each new one. Every shutdown is guarded with isInitialized because the
     * field is unset until then; TimerTask2 also stops it through this field.
     */
    private lateinit var executor: ScheduledExecutorService

    /**
     * Last player event as (action code, bundle). The initial (-1, null) means no event has
     * arrived yet. It is written on the main thread by playAudioList's listener and handed out by
     * getPlayStateCallback.
     */
    private val playStateLiveData = MutableLiveData<Pair<Int, Bundle?>>(Pair(-1, null))

    /**
     * Playback position pushed by the manager's progress listener and exposed through
     * getProgressCallback.
     */
    private val progressLiveData = MutableLiveData<Long>(0)

    /**
     * Sleep-timer value: remaining milliseconds while counting down, -1 after setAudioTiming(-1),
     * and 0 when the timer is off or has expired.
     */
    private val timingLiveData = MutableLiveData<Long>(0)

    /** Runs player events one at a time, in the order they arrive. */
    private val eventDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    @Action(actionName = "setIsSequentialPlay")
    fun setIsSequentialPlay(isSequentialPlay: Boolean) {
        // playEnabled is the same flag setAudioTiming writes, so a later timer choice of -1 or 0
        // overrides whatever was set here.
        AudioPlayManager.instance.playEnabled = isSequentialPlay
    }

    @Action(actionName = "playOrPause")
    fun playOrPause() {
        // The toggle is launched on Dispatchers.Default, so this returns before it happens and
        // gives the caller no result.
        App.applicationScope.launch(Dispatchers.Default) {
            AudioPlayManager.instance.togglePlayPause()
        }
    }

    @Action(actionName = "play")
    fun startPlayback() {
        App.applicationScope.launch(Dispatchers.Default) {
            AudioPlayManager.instance.play()
        }
    }

    @Action(actionName = "pause")
    fun pausePlayback() {
        App.applicationScope.launch(Dispatchers.Default) {
            AudioPlayManager.instance.pause()
        }
    }

    @Action(actionName = "stop")
    fun stopPlayback() {
        // Unlike play and pause, release runs synchronously on the caller's thread.
        AudioPlayManager.instance.release()
    }

    @Action(actionName = "playAudioList")
    fun playAudioList(
        position: Int, listId: String, audioJson: String,
        fragmentManager: FragmentManager
    ) {
        // The anonymous TypeToken subclass captures the generic List<AudioMediaItem> type. If the
        // type or the parsed list is null, audioPlayList is null and the whole call does nothing.
        val type = object : TypeToken<List<AudioMediaItem>>() {}.type
        val audioPlayList = type?.let { JsonUtils.gson.adapter<List<AudioMediaItem>>(it).fromJson(audioJson) }
        // Main: start builds the MediaBrowser, whose handlers need a Looper.
        App.applicationScope.launch(Dispatchers.Main) {
            audioPlayList?.let { playList ->
                val audioPlayManager = AudioPlayManager.instance
                // The listener receives (action code, bundle). Events without a bundle return
                // before any dispatch, so they reach neither the LiveData nor KeyStore.
                audioPlayManager.setOnResultListener { action, bundle -> bundle ?: return@setOnResultListener
                    Log.d("AudioComponent", "action: $action")
                    // Each event runs in its own coroutine on a single-threaded dispatcher, so
                    // consecutive events are handled in arrival order.
                    App.applicationScope.launch(eventDispatcher) {
                        when (action) {
                            // 元数据变化
                            0 -> {
                                // Title and image go to the notification, and startTime marks when
                                // this track began for the later census record.
                                val imageUrl = bundle.getString("imageUrl")
                                val title = bundle.getString("title")

                                NotificationHelper.instance.setImageUrl(
                                    AppUtils.getAppContext(),
                                    imageUrl
                                )
                                NotificationHelper.instance.setTitleText(
                                    AppUtils.getAppContext(),
                                    title
                                )
                                startTime = System.currentTimeMillis()
                            }

                            // 播放状态变化
                            2 -> {
                                // A playState of 1 counts as playing: the notification shows its
                                // playing image, the media controller is told to play, and only
                                // this path sends the audio_play record. Any other value pauses.
                                val playState = bundle.getInt("playState")
                                NotificationHelper.instance.setImageState(
                                    AppUtils.getAppContext(),
                                    playState == 1
                                )
                                if (playState == 1) {
                                    // The transport controls are reached through nullable
                                    // references, so with no controller the forward is skipped
                                    // while the notification still updates.
                                    AudioPlayManager.instance.mediaController?.transportControls?.play()
                                    reportAudioPlay()
                                } else {
                                    AudioPlayManager.instance.mediaController?.transportControls?.pause()
                                }
                            }

                            // 播放结束
                            3 -> {
                                // The duration record uses the audio carried in the bundle, not
                                // the manager's current audio, and is sent before the progress is
                                // saved.
                                reportAudioPlayDuration(
                                    bundle.getParcelable("currentAudio")
                                )

                                val currentMediaId = bundle.getString("currentMediaId")
                                val duration = bundle.getLong("duration")
                                val progress = bundle.getLong("progress")
                                // isTrial defaults to true, so a bundle without the key skips
                                // saving progress and reports voiceType 1 in the census.
                                val isTrial = bundle.getBoolean("isTrial", true)
                                val adType = bundle.getInt("adType")
                                // Progress is stored only for a non-zero duration of a full,
                                // non-trial play. For example, a duration of 0 or isTrial true
                                // goes straight to reportCensus.
                                if (duration != 0L && !isTrial) {
                                    val pref = DefaultHandler.instance
                                    val info =
                                        AudioListenInfo(
                                            currentMediaId,
                                            progress,
                                            duration,
                                            pref.getFloat("KEY_AUDIO_VOICE_CHOICE", 0F)
                                        )
                                    // Ad items (adType 1) are not saved. The manager's current
                                    // audio decides when there is one; otherwise the bundle's
                                    // adType does.
                                    val currentAudio = AudioPlayManager.instance.getCurrentAudio()
                                    var json: String? = null
                                    if (currentAudio != null) {
                                        if (AudioPlayManager.instance.getCurrentAudio()!!.adType != 1) {
                                            val itemType =
                                                object : TypeToken<AudioListenInfo>() {}.type
                                            json = itemType?.let { JsonUtils.gson.adapter<AudioListenInfo>(it).toJson(info) }
                                        }
                                    } else {
                                        if (adType != 1) {
                                            val itemType =
                                                object : TypeToken<AudioListenInfo?>() {}.type
                                            json = itemType?.let { JsonUtils.gson.adapter<AudioListenInfo>(it).toJson(info) }
                                        }
                                    }

                                    json?.also { json ->
                                        Log.d("AudioComponent", "json: $json")
                                        // Saved under one key per media id, so a later end event
                                        // for the same id overwrites it. The entry holds progress,
                                        // duration and the stored voice choice.
                                        pref.putString("audio_${currentMediaId}", json)
                                    }
                                }
                                // reportCensus runs for every end event, including trial and
                                // zero-duration ones, and returns early for ads on its own.
                                reportCensus(isTrial)
                            }

                            // 没有下一首
                            7 -> {
                                // ToastUtils shows the toast on the main thread, so this worker
                                // thread needs no Looper of its own.
                                val message = AppUtils.getAppContext()
                                    .getString(R.string.component_audio_no_next_hint)
                                ToastUtils.show(message)
                            }

                            // 没有上一首
                            8 -> {
                                val message = AppUtils.getAppContext()
                                    .getString(R.string.component_audio_no_previous_hint)
                                ToastUtils.show(message)
                            }

                            // 列表播放完毕
                            11 -> {
                                val message = AppUtils.getAppContext()
                                    .getString(R.string.component_audio_list_finish)
                                ToastUtils.show(message)
                            }
                        }
                        // The LiveData is set on Main through withContext, so the KeyStore write
                        // below waits until the value is set. Every event with a bundle reaches
                        // both, including action codes not matched above.
                        withContext(Dispatchers.Main) { playStateLiveData.value = Pair(action, bundle) }
                        // playState is read from every bundle; getInt gives 0 when the key is
                        // missing, as it may be for a metadata event.
                        KeyStore.putInt(
                            "playState",
                            bundle.getInt("playState")
                        )
                    }
                }
                // This uses value (setValue), which LiveData accepts only on the main thread,
                // unlike the postValue calls used for timingLiveData.
                audioPlayManager.setOnProgressListener {
                    progressLiveData.value = it
                }
                // Both listeners are installed before start, so events caused by starting the new
                // list reach them.
                audioPlayManager.start(
                    AppUtils.getAppContext().applicationContext,
                    fragmentManager,
                    playList,
                    listId,
                    position
                )
            }
        }
    }

    @Action(actionName = "playAudioListWeb")
    fun playAudioListWeb(
        data: String,
        fragmentManager: FragmentManager
    ) {
        // Web entry point. The JSON carries a play list, a begin item and a channel. The begin
        // item's index becomes the position, the channel becomes the list id, and toJsonString
        // re-encodes the list into AudioMediaItem JSON for playAudioList.
        val type = object : TypeToken<JSAudioInfo>() {}.type
        val webAudioInfo = type?.let { JsonUtils.gson.adapter<JSAudioInfo>(it).fromJson(data) }
        webAudioInfo?.playList?.also {
            // When the begin item is not found, indexOfAudio returns -1 and that value is passed
            // on as the position unchanged.
            val index = indexOfAudio(webAudioInfo.beginAudio, it)
            playAudioList(
                index,
                webAudioInfo.channel as String,
                toJsonString(it),
                fragmentManager
            )
        }
    }

    /**
     * Finds the start position by checking each item in order, first for a matching non-zero
     * articleId, then for a matching non-blank audioUrl; the first item matching either wins. It
     * returns 0 for a null beginAudio with a non-null list, and -1 for a null list or no match.
     * For example, begin {articleId 0, url "b"} in [{5,"a"},{0,"b"}] gives 1.
     */
    fun indexOfAudio(beginAudio: JSAudioMediaItem?, audios: List<JSAudioMediaItem>?): Int {
        if (audios != null) {
            if (beginAudio == null) {
                return 0
            }
            for (index in audios.indices) {
                //文章（id）
                if (beginAudio.articleId != 0 &&
                    audios[index].articleId != 0 &&
                    audios[index].articleId == beginAudio.articleId
                ) {
                    return index
                }
                //其它（url）
                if (!beginAudio.audioUrl.isNullOrBlank() &&
                    !audios[index].audioUrl.isNullOrBlank() &&
                    beginAudio.audioUrl == audios[index].audioUrl
                ) {
                    return index
                }
            }
        }
        return -1
    }

    @Action(actionName = "updateCommonAudios")
    fun updateCommonAudios(audioJson: String) {
        val type = object : TypeToken<List<AudioMediaItem>>() {}.type
        val audioItems = type?.let { JsonUtils.gson.adapter<List<AudioMediaItem>>(it).fromJson(audioJson) }
        audioItems?.also {
            // Replaces the manager's custom list with a mutable copy of the parsed items.
            AudioPlayManager.instance.updateCustomList(it.toMutableList())
        }
    }

    @Action(actionName = "updateCommonAudiosForJS")
    fun updateCommonAudiosForJS(audioJson: String) {
        // JS items are run through toJsonString and parsed again as AudioMediaItem, so the key
        // renaming in toJsonString is the only mapping between the two shapes.
        val type = object : TypeToken<List<JSAudioMediaItem>>() {}.type
        val audioItems = type?.let { JsonUtils.gson.adapter<List<JSAudioMediaItem>>(it).fromJson(audioJson) }
        audioItems?.also {
            val jsonStr = toJsonString(it)
            val itemType = object : TypeToken<List<AudioMediaItem>>() {}.type
            val albums = itemType?.let { t -> JsonUtils.gson.adapter<List<AudioMediaItem>>(t).fromJson(jsonStr) }
            albums?.also { list ->
                AudioPlayManager.instance.updateCustomList(list.toMutableList())
            }
        }
    }

    /**
     * Builds one map per item, keyed by the AudioMediaItem JSON names. Null fields become 0, 0L or
     * empty strings so every key is present; productCodeList is added only when product_code is
     * non-null.
     */
    fun toJsonString(jsPlayList: List<JSAudioMediaItem>): String {
        val items = jsPlayList.map { audio ->
            HashMap<String, Any?>().apply {
                put("id", audio.articleId ?: 0)
                put("audio_title", audio.audioTitle ?: "")
                put("audio_image_url", audio.audioImageUrl ?: "")
                put("source_id", audio.source_id ?: 0L)
                put("web_url", audio.articleWebUrl ?: "")
                put("article_type", audio.articleType ?: 0)
                put("categoryId", audio.categoryId ?: "")
                put("aType", audio.aType ?: "")
                put("audioIsCheckAuth", audio.audioIsCheckAuth ?: 0)
                // audioUrl takes the first non-blank of audioUrl, audio_url, woman_audio_url and
                // man_audio_url, in that order, or else an empty string. For example, blank
                // audioUrl and audio_url with a set woman_audio_url yields woman_audio_url.
                if (!audio.audioUrl.isNullOrBlank()) {
                    put("audioUrl", audio.audioUrl!!)
                } else if (!audio.audio_url.isNullOrBlank()) {
                    put("audioUrl", audio.audio_url!!)
                } else if (!audio.woman_audio_url.isNullOrBlank()) {
                    put("audioUrl", audio.woman_audio_url!!)
                } else if (!audio.man_audio_url.isNullOrBlank()) {
                    put("audioUrl", audio.man_audio_url!!)
                } else {
                    put("audioUrl", "")
                }
                audio.product_code?.also {
                    put("productCodeList", it)
                }
            }
        }
        val type = object : TypeToken<Array<Any>>() {}.type
        // toString on the nullable result turns a null type into the text "null" instead of
        // throwing.
        return (type?.let { JsonUtils.gson.adapter<Array<Any>>(it).toJson(items.toTypedArray<Any>()) }).toString()
    }

    @Action(actionName = "addPlayAudioListToCommonAudioListEnd")
    fun addPlayAudioListToCommonAudioListEnd(audioJson: String) {
        val type = object : TypeToken<List<AudioMediaItem>>() {}.type
        val audioItems = type?.let { JsonUtils.gson.adapter<List<AudioMediaItem>>(it).fromJson(audioJson) }
        audioItems?.also {
            // This is the manager's conditional append; addPlayAudioListToEnd uses the
            // unconditional appendToPlayList.
            AudioPlayManager.instance.appendToPlayListIfNotLatest(it)
        }
    }

    @Action(actionName = "updateLatestAudios")
    fun updateLatestAudios(audioJson: String) {
        val type = object : TypeToken<List<AudioMediaItem>>() {}.type
        val audioItems = type?.let { JsonUtils.gson.adapter<List<AudioMediaItem>>(it).fromJson(audioJson) }
        audioItems?.also {
            AudioPlayManager.instance.updateLatestList(it.toMutableList())
        }
    }

    @Action(actionName = "addPlayAudioListToEnd")
    fun addPlayAudioListToEnd(audioJson: String) {
        val type = object : TypeToken<ArrayList<AudioMediaItem>>() {}.type
        val audioItems = type?.let { JsonUtils.gson.adapter<ArrayList<AudioMediaItem>>(it).fromJson(audioJson) }
        audioItems?.also {
            // The parsed list is handed to the manager as is, without the toMutableList copy used
            // by the update actions.
            AudioPlayManager.instance.appendToPlayList(it)
        }
    }

    @Action(actionName = "addPlayAudioListToEndForJS")
    fun addPlayAudioListToEndForJS(audioJson: String) {
        val type = object : TypeToken<List<JSAudioMediaItem>>() {}.type
        val audioItems = type?.let { JsonUtils.gson.adapter<List<JSAudioMediaItem>>(it).fromJson(audioJson) }
        audioItems?.also {
            val jsonStr = toJsonString(it)
            val itemType = object : TypeToken<List<AudioMediaItem>>() {}.type
            val albums = itemType?.let { t -> JsonUtils.gson.adapter<List<AudioMediaItem>>(t).fromJson(jsonStr) }
            albums?.also { list ->
                AudioPlayManager.instance.appendToPlayList(list)
            }
        }
    }

    @Action(actionName = "reAuth")
    fun reAuth() {
        AudioPlayManager.instance.reAuthorize()
    }

    @Action(actionName = "changeVoiceSource")
    fun changeVoiceSource() {
        AudioPlayManager.instance.changeVoiceSource()
    }

    @Action(actionName = "previous")
    fun playPrevious() {
        // Launched on Dispatchers.Default like play and pause, so the skip happens after this
        // returns.
        App.applicationScope.launch(Dispatchers.Default) {
            val audioPlayManager = AudioPlayManager.instance
            audioPlayManager.skipToPrevious()
        }
    }

    @Action(actionName = "next")
    fun playNext() {
        App.applicationScope.launch(Dispatchers.Default) {
            val audioPlayManager = AudioPlayManager.instance
            audioPlayManager.skipToNext()
        }
    }

    @Action(actionName = "switchToLatestPlayList")
    fun switchToLatestPlayList(currentPosition: Int) {
        AudioPlayManager.instance.switchToLatestList(currentPosition)
    }

    @Action(actionName = "switchToCommonPlayList")
    fun switchToCommonPlayList(currentPosition: Int) {
        // The common list maps to the manager's switchToCurrentList; the position is forwarded
        // unchanged.
        AudioPlayManager.instance.switchToCurrentList(currentPosition)
    }

    @Action(actionName = "getLatestAudioList")
    fun getLatestAudioListJson(): String? {
        // The three list getters differ only in the manager list they serialise: latestPlayList
        // here, playList and customPlayList below.
        val list = AudioPlayManager.instance.latestPlayList
        val type = object : TypeToken<MutableList<AudioMediaItem>>() {}.type
        return type?.let { JsonUtils.gson.adapter<List<AudioMediaItem>>(it).toJson(list) }
    }

    @Action(actionName = "getAudioList")
    fun getAudioList(): String? {
        val list = AudioPlayManager.instance.playList
        val type = object : TypeToken<MutableList<AudioMediaItem>>() {}.type
        return type?.let { JsonUtils.gson.adapter<List<AudioMediaItem>>(it).toJson(list) }
    }

    @Action(actionName = "getCommonAudioList")
    fun getCommonAudioList(): String? {
        val list = AudioPlayManager.instance.customPlayList
        val type = object : TypeToken<MutableList<AudioMediaItem>>() {}.type
        return type?.let { JsonUtils.gson.adapter<List<AudioMediaItem>>(it).toJson(list) }
    }

    @Action(actionName = "getCurrentAudio")
    fun getCurrentAudio(): Result<String> {
        // Returns an error Result when there is no current audio or serialisation yields null,
        // whereas getCurrentAudioForJS returns an empty string in that case.
        var currentAudioJson: String? = null
        val currentAudio = AudioPlayManager.instance.getCurrentAudio()
        if (currentAudio != null) {
            val type = object : TypeToken<AudioMediaItem?>() {}.type
            currentAudioJson = type?.let { JsonUtils.gson.adapter<AudioMediaItem>(it).toJson(currentAudio) }
        }

        return if (currentAudioJson != null)
            Result.resultSuccess(currentAudioJson)
        else
            Result.resultError(msg = "获取播放数据失败")
    }

    /**
     * Converts milliseconds to seconds with exactly six decimals and no grouping, e.g. 90500 gives
     * "90.500000". The fixed locale keeps the decimal separator a dot.
     */
    private fun formatSeconds(time: Long): String {
        val numberFormat = NumberFormat.getInstance(Locale.SIMPLIFIED_CHINESE)
        numberFormat.isGroupingUsed = false
        numberFormat.maximumFractionDigits = 6
        numberFormat.minimumFractionDigits = 6
        return numberFormat.format(time.toDouble() / 1000)
    }

    @Action(actionName = "getCurrentAudioForJS")
    fun getCurrentAudioForJS(): String {
        var currentAudioJson: String? = null
        val currentAudio = AudioPlayManager.instance.getCurrentAudio()
        if (currentAudio != null) {
            // The item is converted to the web shape before serialising; an empty string stands
            // for no current audio.
            val jsAudio = toJSAudioMediaItem(currentAudio)
            val type = object : TypeToken<JSAudioMediaItem?>() {}.type
            currentAudioJson = type?.let { JsonUtils.gson.adapter<JSAudioMediaItem>(it).toJson(jsAudio) }
        }
        return currentAudioJson ?: ""
    }

    @Action(actionName = "getCurrentAudioIsDefaultVoice")
    fun isCurrentAudioDefaultVoice(): Boolean {
        // True only when the current audio's realAudio equals this fixed URL; false when there is
        // no current audio.
        return AudioPlayManager.instance.getCurrentAudio()?.realAudio ==
                "https://player.example/video/2021/12/29/202112291640769206238_1.mp3"
    }

    @Action(actionName = "getCurrentAudioIsPeopleVoice")
    fun isCurrentAudioPeopleVoice(): Boolean {
        // With power 0 the trial voice URL decides, otherwise the full voice URL does. It returns
        // false when there is no current audio or no audioAuth.
        val audioMediaItem = AudioPlayManager.instance.getCurrentAudio()
        audioMediaItem?.audioAuth?.also {
            return if (it.power == 0)
                !it.voiceTrialAudioUrl.isBlank()
            else
                !it.voiceAudioUrl.isBlank()
        }
        return false
    }

    @Action(actionName = "getCurrentIds")
    fun getCurrentIds(): Pair<String, String> {
        val manager = AudioPlayManager.instance
        val currentAudio = manager.getCurrentAudio()
        // The audio id is empty when nothing is current, but the current list id is reported
        // either way.
        if (currentAudio != null) {
            return Pair(currentAudio.id, manager.currentListId)
        }
        return Pair(
            "",
            manager.currentListId
        )
    }

    @Action(actionName = "getAudioTimingLiveData")
    fun getAudioTimingLiveData(): LiveData<Long> {
        return timingLiveData
    }

    @Action(actionName = "setAudioTiming")
    fun setAudioTiming(time: Float) {
        val pref = DefaultHandler.instance
        pref.putFloat("audio_timer_choice", time)
        if (time == -1f) {
            AudioPlayManager.instance.playEnabled = false
            timingLiveData.postValue(-1)
            // shutdown lets a tick that is already running finish, whereas the countdown branch
            // uses shutdownNow before replacing the executor.
            if (::executor.isInitialized) executor.shutdown()
        } else if (time == 0f) {
            AudioPlayManager.instance.playEnabled = true
            timingLiveData.postValue(0)
            if (::executor.isInitialized) executor.shutdown()
        } else if (time == 15 * 60f || time == 30 * 60f || time == 60 * 60f) {
            // 按秒计的定时时长
            try {
                // The deadline is absolute wall-clock time, e.g. 900 seconds chosen at t ms stores
                // t + 900000, so each tick can compute the time remaining.
                KeyStore.putLong(
                    "audio_timer_work_timestamp",
                    System.currentTimeMillis() + time.toLong() * 1000
                )
                if (::executor.isInitialized) executor.shutdownNow()
                // A new executor is created for each choice because a shut-down executor cannot be
                // reused. The first tick runs immediately (delay 0), then once per second.
                executor = Executors.newSingleThreadScheduledExecutor()
                executor.scheduleAtFixedRate(TimerTask2(), 0, 1, TimeUnit.SECONDS)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        } else {
            return
        }
        KeyStore.putLong("audio_timer_work_timestamp", 0)
    }

    /**
     * Each tick posts the remaining milliseconds. Once the deadline has passed, the tick stops the
     * executor, resets the stored choice and deadline, posts 0 and pauses playback. It stops
     * whichever executor the field holds at that moment.
     */
    class TimerTask2 : Runnable {
        override fun run() {
            // A cleared deadline of 0 gives a negative difference, so any tick after clearing
            // takes the stop branch.
            val timeLong = KeyStore.getLong("audio_timer_work_timestamp", 0) -
                    System.currentTimeMillis()
            if (timeLong > 0)
                timingLiveData.postValue(timeLong)
            else {//停止定时
                executor.shutdownNow()
                timingLiveData.postValue(0)
                DefaultHandler.instance
                    .putFloat("audio_timer_choice", 0F)
                KeyStore.putLong("audio_timer_work_timestamp", 0)

                App.applicationScope.launch(Dispatchers.Default) {
                    AudioPlayManager.instance.pause()
                }
            }
        }
    }

    @Action(actionName = "setPlaybackParams")
    fun setPlaybackParams(speed: Float) {
        // The speed is forwarded unchecked on Dispatchers.Default.
        App.applicationScope.launch(Dispatchers.Default) {
            val audioPlayManager = AudioPlayManager.instance
            audioPlayManager.setPlaybackSpeed(speed)
        }
    }

    @Action(actionName = "getCurrentIndexInList")
    fun getCurrentIndexInList(): Int {
        return AudioPlayManager.instance.currentIndex
    }

    @Action(actionName = "getPlayState")
    fun getPlayState(): Int {
        return AudioPlayManager.instance.playState
    }

    @Action(actionName = "getCurrentDuration")
    fun getCurrentDuration(): Long {
        return AudioPlayManager.instance.duration
    }

    @Action(actionName = "getCurrentMediaId")
    fun getCurrentMediaId(): String {
        return AudioPlayManager.instance.getCurrentAudio()?.id.orEmpty()
    }

    @Action(actionName = "playSpecifiedAudio")
    fun playSpecifiedAudio(index: Int) {
        AudioPlayManager.instance.switchToIndex(index)
    }

    @Action(actionName = "getCurrentListId")
    fun getCurrentListId(): String {
        return AudioPlayManager.instance.currentListId
    }

    @Action(actionName = "getCurrentIsLatestList")
    fun isLatestListPlaying(): Boolean {
        // The latest list is recognised only by the fixed id "latestPlayListId", so a list started
        // through playAudioList under that id counts as well.
        return AudioPlayManager.instance.currentListId == "latestPlayListId"
    }

    @Action(actionName = "addPlayAudioList")
    fun addPlayAudioList(index: Int, audioJson: String) {
        val type = object : TypeToken<List<AudioMediaItem>>() {}.type
        val audioItems = type?.let { JsonUtils.gson.adapter<List<AudioMediaItem>>(it).fromJson(audioJson) }
        audioItems?.also {
            // index is forwarded to insertToPlayList without a range check here.
            AudioPlayManager.instance.insertToPlayList(it, index)
        }
    }

    @Action(actionName = "getAudioPositionInList")
    fun getAudioPositionInList(articleId: String, audioUrl: String): Int {
        return AudioPlayManager.instance.findIndex(articleId, audioUrl)
    }

    @Action(actionName = "getPlayStateCallback")
    fun getPlayStateCallback(): LiveData<Pair<Int, Bundle?>> {
        return playStateLiveData
    }

    @Action(actionName = "seekFixedPosition")
    fun seekFixedPosition(position: Int) {
        AudioPlayManager.instance.fixedSeek(position)
    }

    @Action(actionName = "getProgressCallback")
    fun getProgressCallback(): LiveData<Long> {
        return progressLiveData
    }

    @Action(actionName = "requestCurrentProgress")
    fun requestCurrentProgress() {
        AudioPlayManager.instance.requestCurrentPosition()
    }

    @Action(actionName = "getCurrentPlayProgress")
    fun getCurrentPlayProgress(): Long {
        return AudioPlayManager.instance.progress
    }

    @Action(actionName = "seekTo")
    fun seekTo(positionMs: Long) {
        App.applicationScope.launch(Dispatchers.Default) {
            AudioPlayManager.instance.seekTo(positionMs)
        }
    }

    @Action(actionName = "getAudioPlayData")
    fun getAudioPlayData(): String? {
        // Packs the whole play list with the current audio as the begin item, cache flag 0 and the
        // current list id as channel. This is the same shape playAudioListWeb reads. It returns
        // null when nothing is current.
        var json: String? = null
        val audioPlayManager = AudioPlayManager.instance
        val currentAudio = audioPlayManager.getCurrentAudio()
        currentAudio?.also {
            val webPlayInfo = toJSAudioInfo(
                audioPlayManager.playList,
                it,
                0,
                audioPlayManager.currentListId
            )
            val type = object : TypeToken<JSAudioInfo?>() {}.type
            json = type?.let { t -> JsonUtils.gson.adapter<JSAudioInfo>(t).toJson(webPlayInfo) }
        }
        return json
    }

    private fun toJSAudioInfo(
        playList: MutableList<AudioMediaItem>,
        beginAudio: AudioMediaItem,
        isCache: Int,
        channel: String
    ): JSAudioInfo {
        // Items are mapped one by one with toJSAudioMediaItem, keeping their order.
        val items: MutableList<JSAudioMediaItem> = mutableListOf()
        for (audio in playList) {
            audio.let {
                items.add(toJSAudioMediaItem(it))
            }
        }
        val begin = beginAudio.let {
            toJSAudioMediaItem(it)
        }
        return JSAudioInfo(
            items, begin, isCache, channel
        )
    }

    /**
     * Arguments follow the JSAudioMediaItem constructor order. The three alternative URL fields
     * are left empty because AudioMediaItem carries a single audioUrl, and id and categoryId are
     * converted with toInt and toString.
     */
    private fun toJSAudioMediaItem(audio: AudioMediaItem): JSAudioMediaItem {
        val audioItem = audio.run {
            JSAudioMediaItem(
                id.toInt(),
                audio_title,
                audio_image_url,
                source_id.toLong(),
                web_url,
                article_type,
                categoryId.toString(),
                audioIsCheckAuth,
                audioUrl.toString(),
                "",
                "",
                "",
                aType,
                productCodeList
            )
        }
        return audioItem
    }

    /**
     * Sends an audio_play record. The uid comes from a synchronous Usercenter call and is added
     * only when it is a String. A session_id is generated and stored on the item the first time,
     * so later records for the same item share it.
     */
    private fun reportAudioPlay() {
        val audioPlayManager = AudioPlayManager.instance
        audioPlayManager.getCurrentAudio()?.also { audio: AudioMediaItem ->
            val params: MutableMap<String, Any?> = mutableMapOf()
            val userInfo = ComponentBus.with("Usercenter", "userInfo").callSync()
            if (userInfo.isSuccessAndDataNotNull) {
                ((userInfo.data!! as Map<*, *>)["uid"] as? String)?.let { params["uid"] = it }
            }
            params["event_id"] = "audio_play"
            params["article_id"] = audio.id//帖子id
            params["article_type"] = audio.article_type.toString()//帖子类型
            params["tab_from"] = audio.tabFrom //频道
            params["app_channel"] = audio.appChannel//导流渠道
            params["imp_positions"] = audio.impPosition
            if (audio.index > 0)
                params["index"] = audio.index
            if (audio.sessionId.isEmpty()) //session_id
                audio.sessionId = IdGenerator.instance.newUniqueId()
            params["session_id"] = audio.sessionId
            params["source_session_id"] = audio.sourceSessionId
            // status is "-1" when there is no auth.
            params["status"] = when (audio.audioAuth) {//播放权限 1有权限；2无权限
                null -> "-1"
                else -> if (audio.audioAuth!!.power > 0) "1" else "2"
            }
            params["open_type"] =
                KeyStore.getString("audio_open_type", "4")
            // ex3 carries the total duration in seconds with six decimals.
            params["ex3"] = formatSeconds(audioPlayManager.duration)

            val logType = object : TypeToken<MutableMap<String, Any?>?>() {}.type
            // The same map is serialised twice, once for the log and once as the request
            // parameter.
            Logger2.i((logType?.let { JsonUtils.gson.adapter<MutableMap<String, Any?>>(it).toJson(params) }).toString())
            val request = ComponentBus.with("Statistics", "saveCxTracking")
            val beanType = object : TypeToken<MutableMap<String, Any?>?>() {}.type
            request.params["cxTrackingBean"] =
                (beanType?.let { JsonUtils.gson.adapter<MutableMap<String, Any?>>(it).toJson(params) }).toString()
            // callSync blocks the calling thread, which here is the single-threaded event
            // dispatcher, so later player events wait for it.
            request.callSync()
        }
    }

    /**
     * Follows the same steps as reportAudioPlay but sends event audio_play_duration with an extra
     * session_duration: progress capped at the duration. For example, progress 125000 with
     * duration 120000 reports "120.000000".
     */
    private fun reportAudioPlayDuration(audio: AudioMediaItem?) {
        audio?.also {
            val params: MutableMap<String, Any?> = mutableMapOf()
            val userInfo = ComponentBus.with("Usercenter", "userInfo").callSync()
            if (userInfo.isSuccessAndDataNotNull) {
                ((userInfo.data!! as Map<*, *>)["uid"] as? String)?.let { params["uid"] = it }
            }
            params["event_id"] = "audio_play_duration"
            params["article_id"] = audio.id//帖子id
            params["article_type"] = audio.article_type.toString()//帖子类型
            params["tab_from"] = audio.tabFrom //频道
            params["app_channel"] = audio.appChannel//导流渠道
            params["imp_positions"] = audio.impPosition
            if (audio.index > 0)
                params["index"] = audio.index
            if (audio.sessionId.isEmpty()) //session_id
                audio.sessionId = IdGenerator.instance.newUniqueId()
            params["session_id"] = audio.sessionId
            params["source_session_id"] = audio.sourceSessionId
            params["status"] = when (audio.audioAuth) {//播放权限 1有权限；2无权限
                null -> "-1"
                else -> if (audio.audioAuth!!.power > 0) "1" else "2"
            }
            AudioPlayManager.instance.also { apm ->
                params["session_duration"] = formatSeconds(
                    if (apm.progress > apm.duration)
                        apm.duration
                    else
                        apm.progress
                )
                params["ex3"] = formatSeconds(apm.duration)
            }

            val logType = object : TypeToken<MutableMap<String, Any?>?>() {}.type
            Logger2.i((logType?.let { t -> JsonUtils.gson.adapter<MutableMap<String, Any?>>(t).toJson(params) }).toString())
            val request = ComponentBus.with("Statistics", "saveCxTracking")
            val beanType = object : TypeToken<MutableMap<String, Any?>?>() {}.type
            request.params["cxTrackingBean"] =
                (beanType?.let { t -> JsonUtils.gson.adapter<MutableMap<String, Any?>>(t).toJson(params) }).toString()
            request.callSync()
        }
    }

    /**
     * Sends a census record unless the current audio is an ad. The end time is now and
     * play_duration is progress capped at duration. total_duration stays raw milliseconds, unlike
     * the formatted fields.
     */
    private fun reportCensus(isTrial: Boolean) {
        val apm = AudioPlayManager.instance
        val audio = apm.getCurrentAudio() ?: return
        if (null != audio.adType && audio.adType == 1) {
            return
        }
        val params = mutableMapOf<String, Any?>()
        params["article_type"] = audio.article_type//内容类型
        params["entity_id"] = audio.id//string 内容id
        audio.audioAuth?.mobileChannelId?.also {
            params["channel_id"] = it // 频道id 可无
        }
        audio.audioAuth?.mobileCategoryId?.also {
            params["category_id"] = it// 分类id 可无
        }
        params["action_type"] = "ActionAudioPlayerJumpOutOrFinish"//行为类型
        params["start_timestamp"] = formatSeconds(startTime) //开始播放时间
        // Reset right after reading, so a second census without a new metadata event reports a
        // start of 0.
        startTime = 0
        params["end_timestamp"] = formatSeconds(System.currentTimeMillis())// 结束播放时间
        params["play_duration"] = formatSeconds(
            apm.let {
                if (it.progress > it.duration) it.duration else it.progress
            }
        )
        params["total_duration"] = apm.duration // 总播放时长
        // takeIf gives null for a trial, so the elvis yields 1; isTrial false gives 2.
        params["voiceType"] = 2.takeIf { !isTrial } ?: 1

        val request = ComponentBus.with("Statistics", "saveAudioCensus")
        val type = object : TypeToken<MutableMap<String, Any?>?>() {}.type
        request.params["audioCensusBean"] =
            (type?.let { JsonUtils.gson.adapter<MutableMap<String, Any?>>(it).toJson(params) }).toString()
        request.callSync()
    }
}
