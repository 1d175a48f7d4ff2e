/*
 * Keeps the app-side audio playback state and turns UI requests into commands for a media service.
 * It holds the active play list, a saved custom list and a merged latest list, plus the current
 * index and list id. start() is the entry point. On the first call it restores saved lists, builds
 * the play list and connects a MediaBrowserCompat to MediaPlaybackService. Once connected,
 * mediaController is set, and most commands go out as transport controls or named custom actions
 * after the local lists are changed to match. savePlayStateAndRelease() saves the lists and clears
 * the state, and release() drops the browser and controller.
 */
package app.audio.session

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.util.Log

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import app.App
import app.audio.service.AudioService
import com.zenmenix.android.component_audio.info.AudioAuthInfo
import app.json.JsonUtils
import app.json.NetworkMonitor
import app.json.TypeToken
import app.res2.R
import app.util.ActivityTracker
import app.util.AppUtils
import app.util.DefaultHandler
import app.util.Logger2
import app.util.ToastUtils

import cn.britelor.component_bus.ComponentBus

import com.zenmenix.android.component_audio.audio.MediaPlaybackService
import com.zenmenix.android.component_audio.info.AudioMediaItem
import com.zenmenix.android.component_audio.info.AudioUploadBean

import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Singleton reached through the companion's instance. The private constructor stops callers from
 * making a second copy that would hold its own lists.
 */
class AudioPlayManager private constructor() {

    /**
     * Set only by start() and cleared only by release(). start() takes a non-null value to mean
     * that the service connection was already set up.
     */
    private var mediaBrowser: MediaBrowserCompat? = null
    /**
     * Assigned in onConnected. Commands use safe calls, so any command issued before the
     * connection completes, or after release(), does nothing.
     */
    var mediaController: MediaControllerCompat? = null
    /**
     * Held here so the callback instance stays referenced while the browser connects.
     */
    private var connectionCallback: MediaBrowserConnectionCallback? = null
    /**
     * Created in onConnected and used for the root subscription.
     */
    private var subscriptionCallback: MediaBrowserSubscriptionCallback? = null

    //音频变动的广播接收器
    private var noisyReceiver: NoisyAudioReceiver? = null


    /**
     *播放状态改变回调
     */
    var onResultCallback: ((Int, Bundle?) -> Unit)? = null

    //音频进度
    var progress = 0L

    //进度回调
    var onProgressCallback: ((Long) -> Unit)? = null

    //播放器状态
    var playState = 0

    //音频时长
    var duration: Long = 0

    //用于MediaBrowser的音频列表
    private val mediaItems = ArrayList<MediaBrowserCompat.MediaItem>()

    //播放列表
    var playList = mutableListOf<AudioMediaItem>()
        /**
         * Only this class can change it. The list builders keep it in step with mediaItems, so the
         * same position points to the same audio in both.
         */
        private set

    //自定义音频列表
    var customPlayList: MutableList<AudioMediaItem> = mutableListOf()
        /**
         * The last list given by start or the setters. While the latest list is playing, it keeps
         * the list that was replaced.
         */
        private set

    //最新列表
    var latestPlayList: MutableList<AudioMediaItem> = mutableListOf()
        /**
         * Merged history list. mergeLatestPlayList caps it at 300 items, and
         * savePlayStateAndRelease saves it.
         */
        private set

    //当前音频列表id
    var currentListId = ""
        /**
         * The literal "latestPlayListId" marks the latest list as active. updateCustomList,
         * updateLatestList and appendToPlayListIfNotLatest branch on that value.
         */
        private set

    //点击音频，最新pending列表id
    private var pendingListId = ""

    /**
     * Points into playList, and -1 means no item. getCurrentAudio checks the bounds before using
     * it.
     */
    var currentIndex = -1


    //用户是否处于可播放状态
    var playEnabled = true

    //播放过的索引
    val playedIndexes = ArrayList<Int>()

    //用户角色变动
    private val powerChangeObserver = Observer<String> {
        // A change in the user's power value asks the service to check playback rights again.
        reAuthorize()
    }

    //用户登录状态变动
    private val loginObserver = Observer<Boolean> {
        // Login or logout also asks the service to check rights again.
        reAuthorize()
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setOnResultListener(onResult: (Int, Bundle?) -> Unit) {
        onResultCallback = onResult
    }

    /**
     * Only one progress listener is kept, so a later call replaces the earlier one.
     */
    fun setOnProgressListener(onProgress: (Long) -> Unit) {
        onProgressCallback = onProgress
    }

    /**
     * 获取当前播放进度
     */
    fun requestCurrentPosition() {
        // Sends a request only and returns nothing. Any reply comes back outside this method.
        mediaController?.transportControls?.sendCustomAction(
            "GET_CURRENT_POSITION", null
        )
    }

    /**
     * 上报浏览历史
     */
    private fun uploadHistory(item: AudioMediaItem) {
        // Runs without waiting on the application scope, so the caller never waits for the history
        // call or sees its result.
        App.getApplicationScope().launch {
            ComponentBus.with(
                "History",
                "recordHistorySuspend"
            ).apply {
                params["newsId"] = item.id
                params["title"] = item.audio_title
                // The article type is sent as a string.
                params["type"] = item.article_type.toString()
            }.call()
        }
    }

    /**
     * 获取播放列表
     */
    /**
     * 已上报收听的音频id，每个音频只上报一次
     */
    val reportedAudioIds = HashSet<Int>()

    /**
     * 重新鉴权：成功时返回鉴权信息，否则为null
     */
    suspend fun requestAudioAuth(item: AudioMediaItem): AudioAuthInfo? {
        // A failed request or an empty result both come back as null, so callers can't tell the
        // two apart.
        val result = AudioService().getAudioData(item.id, item.article_type)
        return if (result.isSuccessAndDataNotNull()) result.data else null
    }

    /**
     * 上报收听
     */
    fun reportListen(audioId: Int, source: String) {
        // callSync runs the statistics call on the calling thread.
        ComponentBus.with<Boolean>("Statistics", "umEvent")
            .addParam("eventId", "ActionAudioListen")
            .addParam("audioId", audioId)
            .addParam("source", source)
            .callSync()
    }

    fun getMediaItems(): MutableList<MediaBrowserCompat.MediaItem> {
        // Returns a copy, so callers can't change the internal list that feeds the service.
        return ArrayList(mediaItems)
    }

    /**
     * 通过音频id或audio地址找到这个索引值
     */
    fun indexOfAudio(audioMediaItem: AudioMediaItem): Int {
        // Walks playList in order and returns the first index that passes either test. The first
        // test is an id match when both ids are non-blank. The second is equal realAudio. For
        // example, with [X(id 5, url u1), Y(id 7, url u2)] and a query of id 7 with url u1, the
        // result is 0, because X's url matches before Y is reached.
        playList.apply {
            for (i in indices) {
                if (!audioMediaItem.id.isBlank() &&
                    !this[i].id.isBlank() &&
                    this[i].id == audioMediaItem.id
                ) {
                    return i
                } else if (audioMediaItem.realAudio == this[i].realAudio) {
                    return i
                }
            }
        }
        return -1
    }



    /**
     * 是否是试听音频
     */
    fun isTrialAudio(audioMediaItem: AudioMediaItem): Boolean {
        // A value of 0 means a free item. A value of 1 is full access only when audioAuth is
        // present with a non-zero power. Every other case, including 1 with a null auth or any
        // other number such as 2, counts as trial.
        if (audioMediaItem.audioIsCheckAuth == 0) return false

        // 需要鉴权且有数字权益时不是试听
        return !(audioMediaItem.audioIsCheckAuth == 1
                && audioMediaItem.audioAuth != null &&
                audioMediaItem.audioAuth!!.power != 0
                )
    }

    /**
     * 停止播放
     */
    fun stopPlayback() {
        mediaController?.transportControls?.stop()
    }

    /**
     * 保存播放状态
     */
    fun savePlayStateAndRelease() {
        // The lists are turned into JSON and saved before they are cleared below, so the order
        // matters. mediaBrowser and mediaController are left as they are, so unless release() has
        // also run, a later start() takes its branch for an existing connection.
        val defaultHandler = DefaultHandler.getInstance()
        val playListType: Type? = PlayListTypeToken().type
        defaultHandler.putString(
            "KEY_CUSTOM_AUDIO_PLAY_LIST",
            playListType?.let {
                JsonUtils.getAdapter<MutableList<AudioMediaItem>>(it).toJson(customPlayList)
            }!!
        )
        val latestPlayListType: Type? = LatestPlayListTypeToken().type
        defaultHandler.putString(
            "KEY_LATEST_AUDIO_PLAY_LIST",
            latestPlayListType?.let {
                JsonUtils.getAdapter<MutableList<AudioMediaItem>>(it).toJson(latestPlayList)
            }!!
        )
        defaultHandler.putString("KEY_LAST_COMMON_AUDIO_LIST_ID", currentListId)
        // The latest list has already been saved, so it can be cleared now.
        latestPlayList.clear()
        AudioSessionController.instance.init()
        NotificationHelper.instance.cancelNotification()
        stopCactus(AppUtils.getAppContext())
        finishControlActivity()
        unregisterNoisyReceiver(AppUtils.getAppContext())


        // Removes the observers added in start(), so later role or login changes no longer cause a
        // new rights check.
        powerChangeLiveData?.removeObserver(powerChangeObserver)
        loginLiveData?.removeObserver(loginObserver)

        //清理数据
        currentListId = ""
        pendingListId = ""
        currentIndex = -1
        playList.clear()
        customPlayList.clear()
        latestPlayList.clear()
        duration = 0
        progress = 0
    }

    /**
     * 提供真实的进度和数据
     */
    fun notifyPlaybackState() {
        // Builds a snapshot of progress, duration, current list id and play state, and sends it to
        // onResultCallback with code 3.
        val bundle = Bundle()
        bundle.putLong("progress", progress)
        // instance is this same singleton, so this is simply this object's duration.
        bundle.putLong("duration", instance.duration)
        val currentAudio = getCurrentAudio()
        // With no current item, the isTrial, currentMediaId and currentAudio keys are left out, so
        // listeners must allow for them to be missing.
        currentAudio?.let {
            bundle.putBoolean("isTrial", isTrialAudio(it))
            bundle.putString("currentMediaId", it.id)
            bundle.putParcelable("currentAudio", it)
        }
        bundle.putString("currentListId", currentListId)
        bundle.putInt("playState", playState)
        onResultCallback?.invoke(3, bundle)
    }

    /**
     * 打开音频播放控制页
     */
    private fun openAudioControlPage() {
        // Launched on the main dispatcher because this call opens UI.
        App.getApplicationScope().launch(Dispatchers.Main) {
            ComponentBus.with(
                "Fm",
                "showAudioControlPage"
            ).call()
        }
    }

    /**
     * 弹出悬浮窗
     */
    private fun openFloatWindow(context: Context, fragmentManager: FragmentManager) {
        // The context and fragment manager are passed on as bus parameters.
        App.getApplicationScope().launch {
            ComponentBus.with(
                "Float",
                "showFloatWindow"
            ).apply {
                params["context"] = context
                params["fragmentManager"] = fragmentManager
            }.call()
        }
    }

    /**
     * 开始播放
     */
    fun play() {
        mediaController?.transportControls?.play()
    }

    /**
     * 暂停播放
     */
    fun pause() {
        mediaController?.transportControls?.pause()
    }

    /**
     * 播放或者暂停音频
     */
    fun togglePlayPause() {
        // The service decides whether to play or pause, based on its own state.
        mediaController?.transportControls?.sendCustomAction(
            "PLAY_OR_PAUSE_AUDIO", null
        )
    }

    /**
     * 选择索引播放
     */
    fun switchToIndex(index: Int) {
        // Does nothing, and also leaves currentIndex as it is, when the controller isn't connected
        // yet.
        mediaController?.apply {
            //同步当前进度
            notifyPlaybackState()
            currentIndex = index
            val bundle = Bundle()
            bundle.putInt("index", index)
            transportControls?.sendCustomAction(
                "SWITCH_AUDIO", bundle
            )
        }
    }

    /**
     * 播放下一首
     */
    fun skipToNext() {
        mediaController?.transportControls?.skipToNext()
    }

    /**
     * 播放上一首
     */
    fun skipToPrevious() {
        mediaController?.transportControls?.skipToPrevious()
    }

    /**
     * Puts the unfinished items of customPlayList at the front of latestList, removes duplicates
     * by id and caps the result at 300. For example, with custom [A 50%, B 100%] and latest [B,
     * C], B is counted as finished and removed from latest, which gives [A, C]. latestList is
     * changed in place and becomes latestPlayList. An empty custom list leaves everything as it
     * is.
     */
    fun mergeLatestPlayList(customPlayList: MutableList<AudioMediaItem>, latestList: MutableList<AudioMediaItem>) {
        if (customPlayList.isEmpty()) {
            return
        }
        val resultList: MutableList<AudioMediaItem> = ArrayList()
        resultList.addAll(customPlayList)
        val finishList: MutableList<AudioMediaItem> = ArrayList()
        val removeList: MutableList<AudioMediaItem> = ArrayList()
        for (j in customPlayList.indices) {
            // percent is force-unwrapped, so every custom item needs it set.
            if (customPlayList[j].percent!! >= 99) {
                finishList.add(customPlayList[j])
            }
            for (i in 0 until latestList.size) {
                // Any latest entry whose id matches a custom item is taken out, even if that
                // custom item is finished, so finished items drop out of both lists.
                if (customPlayList[j].id == latestList[i].id) {
                    removeList.add(latestList[i])
                }
            }
        }
        resultList.removeAll(finishList)
        latestList.removeAll(removeList)
        latestList.addAll(0, resultList)
        latestPlayList = latestList
        // subList returns a view backed by latestList, not a separate copy.
        if (latestPlayList.size > 300) {
            latestPlayList = latestPlayList.subList(0, 300)
        }
    }

    /**
     * 重新权限验证
     */
    fun reAuthorize() {
        mediaController?.transportControls?.sendCustomAction(
            "CUSTOM_ACTION_REAUTH", null
        )
    }

    /**
     * 注册广播
     */
    private fun registerNoisyReceiver(context: Context) {
        // Listens for the system broadcast sent when audio output is about to become noisy. From
        // API 33 on, registerReceiver needs an explicit export flag, so the code uses the
        // three-argument form there.
        noisyReceiver = NoisyAudioReceiver()
        val filter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(noisyReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(noisyReceiver, filter)
        }
    }

    /**
     * 设置播放的固定点
     */
    fun fixedSeek(seekPosition: Int) {
        // Sent as a custom action with an Int position, unlike seekTo, which sends a Long to the
        // standard transport control.
        val bundle = Bundle()
        bundle.putInt("seekPosition", seekPosition)
        mediaController?.transportControls?.sendCustomAction(
            "FIXED_SEEK_AUDIO", bundle
        )
    }

    /**
     * 设置播放进度
     */
    fun seekTo(progress: Long) {
        mediaController?.transportControls?.seekTo(progress)
    }

    /**
     * 设置播放列表
     */
    fun setPlayList(audioList: List<AudioMediaItem>, index: Int) {
        // Reports the old item's progress first, then rebuilds mediaItems, playList and
        // customPlayList from audioList in the same order. The SET_AUDIO bundle is empty, so the
        // list itself isn't sent with the action.
        notifyPlaybackState()
        currentIndex = index
        mediaItems.clear()
        playList.clear()
        customPlayList.clear()
        for (audioMediaItem in audioList) {
            mediaItems.add(toMediaItem(audioMediaItem))
            playList.add(audioMediaItem)
            customPlayList.add(audioMediaItem)
        }
        mediaController?.transportControls?.sendCustomAction(
            "SET_AUDIO", Bundle()
        )
    }

    /**
     * 替换播放列表
     * [dataSource] 新的列表
     * [playIndex] 新替换的列表播放索引,默认为0
     */
    fun replacePlayList(dataSource: List<AudioMediaItem>, playIndex: Int = 0) {
        // Same rebuild as setPlayList, but with no progress report and no message to the service.
        // start() uses it before the browser connects.
        currentIndex = playIndex
        mediaItems.clear()
        playList.clear()
        customPlayList.clear()
        dataSource.forEach {
            playList.add(it)
            customPlayList.add(it)
            mediaItems.add(toMediaItem(it))
        }
    }

    /**
     * 更新播放列表,将新增的合并进列表
     */
    fun appendToPlayList(dataSource: List<AudioMediaItem>) {
        // Adds items at the end. Existing indexes stay valid, so currentIndex is not changed.
        val newMediaItems: MutableList<MediaBrowserCompat.MediaItem> = ArrayList()
        val newPlayList: MutableList<AudioMediaItem> = ArrayList()
        //这是新增的添加，不是全量替换
        for (audioMediaItem in dataSource) {
            newPlayList.add(audioMediaItem)
            newMediaItems.add(toMediaItem(audioMediaItem))
        }

        mediaItems.addAll(newMediaItems)
        playList.addAll(newPlayList)
        customPlayList.addAll(newPlayList)
        mediaController?.transportControls?.sendCustomAction(
            "ADD_AUDIO", Bundle()
        )
    }

    /**
     * index must be between 0 and the list size, as ArrayList.addAll requires. Inserting at or
     * before the current item moves currentIndex by the count added. For example, with
     * currentIndex 3 and 2 items inserted at 1, it becomes 5.
     */
    fun insertToPlayList(dataSource: List<AudioMediaItem>, index: Int) {
        val newMediaItems: MutableList<MediaBrowserCompat.MediaItem> = ArrayList()
        val newPlayList: MutableList<AudioMediaItem> = ArrayList()
        for (audioMediaItem in dataSource) {
            newPlayList.add(audioMediaItem)
            newMediaItems.add(toMediaItem(audioMediaItem))
        }
        mediaItems.addAll(index, newMediaItems)
        playList.addAll(index, newPlayList)
        customPlayList.addAll(index, newPlayList)
        if (index <= currentIndex) {
            currentIndex += dataSource.size
        }
        mediaController?.transportControls?.sendCustomAction(
            "ADD_AUDIO", Bundle()
        )
    }

    /**
     * 此方法若是优选列表则不更新播放列表
     */
    fun appendToPlayListIfNotLatest(dataSource: List<AudioMediaItem>) {
        val newMediaItems: MutableList<MediaBrowserCompat.MediaItem> = ArrayList()
        val newPlayList: MutableList<AudioMediaItem> = ArrayList()
        for (audioMediaItem in dataSource) {
            newPlayList.add(audioMediaItem)
            newMediaItems.add(toMediaItem(audioMediaItem))
        }
        // While the latest list is playing, only customPlayList grows. playList and mediaItems
        // stay as they are.
        if (currentListId != "latestPlayListId") {
            mediaItems.addAll(newMediaItems)
            playList.addAll(newPlayList)
        }
        customPlayList.addAll(newPlayList)
        mediaController?.transportControls?.sendCustomAction(
            "ADD_AUDIO", Bundle()
        )
    }

    /**
     * 设置播放速度
     */
    fun setPlaybackSpeed(speed: Float) {
        mediaController?.transportControls?.setPlaybackSpeed(speed)
    }

    /**
     * 切换音源
     */
    fun changeVoiceSource() {
        mediaController?.transportControls?.sendCustomAction(
            "CHANGE_VOICE_SOURCE", null
        )
    }

    /**
     * 关闭音频控制页
     */
    fun finishControlActivity() {
        // The current activity is read again before finish() is called.
        val activity: Activity? = ActivityTracker.getCurrentActivity().get()
        if (activity?.localClassName == "com.zenmenix.android.component_fm.control.AudioControlContainerActivity") {
            val currentActivity: Activity? = ActivityTracker.getCurrentActivity().get()
            currentActivity?.finish()
        }
    }

    fun start(context: Context, fragmentManager: FragmentManager, dataSource: List<AudioMediaItem>, listId: String, index: Int) {
        try {
            // With no network connection, the user sees a toast and nothing else changes.
            val connected = NetworkMonitor.isConnected
            if (!connected) {
                ToastUtils.show(context.getString(R.string.component_audio_net_fail))
                return
            }
            // An index past the end is ignored without any message.
            if (index >= dataSource.size) return
            //点击当前项直接进行暂停或播放
            if (mediaBrowser != null && currentIndex >= 0 && currentIndex < playList.size) {
                if (playList[currentIndex].id == dataSource[index].id) {
                    togglePlayPause()
                    return
                }
            }

            // hasShownNoWifiTip is in the companion, so the no-Wi-Fi toast appears once per
            // process.
            if (!NetworkMonitor.isWifiEnabled(AppUtils.getAppContext()) && !hasShownNoWifiTip) {
                ToastUtils.show(context.getString(R.string.component_audio_no_wifi_tips))
                hasShownNoWifiTip = true
            }
            playedIndexes.clear()

            //初始化
            if (mediaBrowser == null) {
                //1.读取之前保存的播放列表
                val defaultHandler = DefaultHandler.getInstance()
                // Restores the lists saved by savePlayStateAndRelease. A missing key gives a blank
                // string, which is skipped.
                val lastAudioListId = defaultHandler.getString("KEY_LAST_COMMON_AUDIO_LIST_ID", "")
                val latestPlayListString = defaultHandler.getString("KEY_LATEST_AUDIO_PLAY_LIST", "")
                if (!latestPlayListString.isBlank()) {
                    val listType: Type? = RestoredLatestListTypeToken().type
                    (listType?.let {
                        JsonUtils.getAdapter<List<AudioMediaItem>>(it).fromJson(latestPlayListString)
                    } as? MutableList<AudioMediaItem>)?.let {
                        latestPlayList = it
                    }
                }
                //如果当前点击的列表与当前全局播放列表id一致，则别覆写优选列表
                if (!lastAudioListId.isBlank() && listId != lastAudioListId) {
                    val customPlayListString = defaultHandler.getString("KEY_CUSTOM_AUDIO_PLAY_LIST", "")
                    if (!customPlayListString.isBlank()) {
                        val listType: Type? = RestoredCustomListTypeToken().type
                        (listType?.let {
                            JsonUtils.getAdapter<List<AudioMediaItem>>(it).fromJson(customPlayListString)
                        } as? MutableList<AudioMediaItem>)?.let {
                            //把自定义播放列表的因为切换暂时包含到优选列表的数据合并进来
                            mergeLatestPlayList(it, latestPlayList)
                        }
                    }
                }
                this@AudioPlayManager.currentListId = listId
                pendingListId = listId
                // The list is cut to start at the tapped item, so that item is index 0. This is
                // why replacePlayList uses its default of 0 and history uses element 0.
                val audioListStartWithPodcast: List<AudioMediaItem> =
                    limitPlayList(index, dataSource)
                replacePlayList(audioListStartWithPodcast)
                uploadAudioList(audioListStartWithPodcast)
                uploadHistory(audioListStartWithPodcast[0])
                // The connection runs in the background. mediaController is set later, in
                // onConnected, so commands sent before then are dropped.
                connectionCallback = MediaBrowserConnectionCallback(context)
                mediaBrowser = MediaBrowserCompat(
                    context,
                    ComponentName(context, MediaPlaybackService::class.java),
                    connectionCallback,
                    null /*Optional Root Hints*/
                )
                AudioFocusManager.createFocusListener()
                // A newly built browser is normally not connected yet, so this disconnect usually
                // does not run.
                if (mediaBrowser?.isConnected == true) mediaBrowser?.disconnect()
                mediaBrowser?.connect()
                //弹出悬浮窗
                openFloatWindow(context, fragmentManager)
                //注册广播
                registerNoisyReceiver(context)
            } else {
                // The connection already exists, so the lists are replaced and SET_AUDIO is sent
                // through setPlayList.
                val audioListStartWithPodcast = limitPlayList(index, dataSource)
                if (currentListId == listId) {
                    //是同一列表，走全量替换接口，全量替换原列表
                    uploadAudioList(audioListStartWithPodcast)
                    uploadHistory(audioListStartWithPodcast[0])
                    setPlayList(audioListStartWithPodcast, 0)
                } else {
                    //不是同一个列表，先将旧列表合并到优选列表中
                    //走setPlayList设置列表
                    uploadAudioList(audioListStartWithPodcast)
                    uploadHistory(audioListStartWithPodcast[0])
                    // The list being left is merged into latest before the new list id takes over.
                    mergeLatestPlayList(playList, latestPlayList)
                    this@AudioPlayManager.currentListId = listId
                    pendingListId = listId
                    setPlayList(audioListStartWithPodcast, 0)
                }
            }
            openAudioControlPage()
            //获取数字权限和登录状态
            App.getApplicationScope().launch(Dispatchers.Main) {
                ComponentBus.with(
                    "Authority",
                    "getPowerChangeLiveData"
                ).call().takeIf { it.isSuccessAndDataNotNull() }?.apply {
                    // Unchecked cast from the bus result. A different actual type would fail only
                    // when a value is delivered.
                    powerChangeLiveData = data as LiveData<String>?
                    powerChangeLiveData?.observeForever(powerChangeObserver)
                }

                ComponentBus.with(
                    "Usercenter",
                    "isLoginLiveData"
                ).call().takeIf { it.isSuccessAndDataNotNull() }?.apply {
                    loginLiveData = data as LiveData<Boolean>?
                    loginLiveData?.observeForever(loginObserver)
                }
            }
        } catch (e: Exception) {
            // Every exception from start() is logged and then swallowed, so callers never see a
            // failure.
            Logger2.log("start:$e", "AudioPlayManager")
        }
    }

    /**
     * MediaBrowser连接回调
     */
    private inner class MediaBrowserConnectionCallback(val context: Context) : MediaBrowserCompat.ConnectionCallback() {

        override fun onConnected() {
            super.onConnected()
            Log.d("AudioPlayManager", "onConnected")
            try {
                // If the session token is null, no controller is created and no subscription is
                // made.
                mediaBrowser?.sessionToken?.apply {
                    mediaController = MediaControllerCompat(context, this)
                    (ActivityTracker.getCurrentActivity().get() as Activity).let {
                        MediaControllerCompat.setMediaController(
                            it, mediaController
                        )
                    }

                    subscriptionCallback = MediaBrowserSubscriptionCallback()
                    // If the root is null, an empty string is used as the parent id.
                    mediaBrowser?.subscribe(mediaBrowser?.root ?: "", subscriptionCallback!!)
                }
            } catch (e: Exception) {
                Log.d("AudioPlayManager", String.format("onConnected: Problem: %s", e.toString()))
            }
        }

        override fun onConnectionFailed() {
            super.onConnectionFailed()
            Log.d("AudioPlayManager", "onConnectionFailed")
        }

        override fun onConnectionSuspended() {
            super.onConnectionSuspended()
            Log.d("AudioPlayManager", "onConnectionSuspended")
        }
    }

    /**
     * Each subclass keeps the full generic list type at runtime so that JsonUtils can build a
     * matching adapter.
     */
    private class PlayListTypeToken : TypeToken<MutableList<AudioMediaItem?>?>()

    private class LatestPlayListTypeToken : TypeToken<MutableList<AudioMediaItem?>?>()

    private class RestoredLatestListTypeToken : TypeToken<List<AudioMediaItem?>?>()

    private class RestoredCustomListTypeToken : TypeToken<List<AudioMediaItem?>?>()
    /**
     * 音频数据改变的回调
     */
    private inner class MediaBrowserSubscriptionCallback : MediaBrowserCompat.SubscriptionCallback() {

        /**
         * Each child's description is added to the controller's queue, then prepare() is called
         * once after all of them are queued.
         */
        override fun onChildrenLoaded(parentId: String, children: MutableList<MediaBrowserCompat.MediaItem>) {
            super.onChildrenLoaded(parentId, children)
            for (mediaItem in children) {
                mediaController?.addQueueItem(mediaItem.description)
            }
            mediaController?.transportControls?.prepare()
        }
    }

    /**
     * 限制播放数量，不能超出200个
     */
    private fun limitPlayList(index: Int, audioList: List<AudioMediaItem>): List<AudioMediaItem> {
        // An index past the end gives an empty list. For example, with 250 items and index 10,
        // subList(10, 250) has 240 items, which is over 200, so it is cut to subList(10, 210). The
        // result is a view of audioList, not a copy.
        if (index >= audioList.size) return mutableListOf()
        var audioListStartWithPodcast: List<AudioMediaItem> = audioList.subList(index, audioList.size)
        //限制200条缓存
        if (audioListStartWithPodcast.size > 200) {
            audioListStartWithPodcast = audioList.subList(index, index + 200)
        }
        return audioListStartWithPodcast
    }

    /**
     * MediaBrowser需要的类型
     */
    private fun toMediaItem(audioMediaItem: AudioMediaItem): MediaBrowserCompat.MediaItem {
        // Only the media id and title go into the metadata. A blank id is replaced by a fixed
        // fallback value, so every item has a media id.
        val mediaMetadata = MediaMetadataCompat.Builder()
         .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, if (audioMediaItem.id.isBlank())
             "111" else audioMediaItem.id)
         .putString(MediaMetadataCompat.METADATA_KEY_TITLE, audioMediaItem.audio_title)
         .build()
        return MediaBrowserCompat.MediaItem(mediaMetadata.description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
    }

    /**
     * 释放资源
     */
    fun release() {
        //注销mediaController
        mediaController?.let {
            // Stops playback before the controller reference is dropped.
            it.transportControls.stop()
            mediaController = null
        }
        //注销mediaBrowser
        mediaBrowser?.apply {
            // Disconnects only if connected, and clears the field in every case, so the next
            // start() builds a new browser.
            if (isConnected) {
                disconnect();
            }
            mediaBrowser = null
        }
    }

    /**
     * 停止Cactus组件
     */
    private fun stopCactus(context: Context) {
        // Runs without waiting, with the application context passed as a parameter.
        App.getApplicationScope().launch {
            ComponentBus.with(
                "Cactus",
                "stop"
            ).apply {
                params["context"] = context
            }.call()
        }
    }

    /**
     * 更新了列表，根据文章id或音频地址找到新列表的索引
     */
    fun findIndex(articleId: String, audioUrl: String): Int {
        // Uses the same rules as indexOfAudio, but takes the id and url as separate values. A
        // blank articleId falls back to the url comparison.
        var result = -1
        for (i in 0 until playList.size) {
            if (!articleId.isBlank()
                && !playList[i].id.isBlank()
                && playList[i].id == articleId
            ) {
                result = i
                break
            } else if (audioUrl == playList[i].realAudio) {
                result = i
                break
            }
        }
        return result
    }

    /**
     * Goes back from the latest list to the saved custom list. currentListId is restored from
     * pendingListId, and mediaItems and playList are rebuilt from customPlayList. Does nothing if
     * the controller isn't connected.
     */
    fun switchToCurrentList(index: Int) {
        mediaController?.apply {
            //同步当前进度
            notifyPlaybackState()
            currentListId = pendingListId
            currentIndex = index
            mediaItems.clear()
            playList.clear()
            customPlayList.forEach {
                mediaItems.add(toMediaItem(it))
                playList.add(it)
            }
            transportControls?.sendCustomAction(
                "SET_AUDIO", Bundle()
            )
        }
    }

    /**
     * Saves the active playList into customPlayList so switchToCurrentList can restore it, then
     * fills playList and mediaItems from latestPlayList.
     */
    fun switchToLatestList(index: Int) {
        mediaController?.apply {
            // 同步当前进度
            notifyPlaybackState()
            currentListId = "latestPlayListId"
            // 把自定义播放列表保存
            customPlayList.clear()
            customPlayList.addAll(playList)
            playList.clear()
            playList.addAll(latestPlayList)
            // 设置优选播放列表
            currentIndex = index
            mediaItems.clear()
            latestPlayList.forEach {
                mediaItems.add(toMediaItem(it))
            }
            transportControls?.sendCustomAction(
                "CUSTOM_ACTION_SWITCH_TO_LATEST_LIST", Bundle()
            )
        }
    }

    /**
     * 注销广播
     */
    private fun unregisterNoisyReceiver(context: Context) {
        // If unregistering throws, the error is printed and noisyReceiver keeps its reference.
        noisyReceiver?.apply {
            try {
                context.unregisterReceiver(this)
                noisyReceiver = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取当前播放的音频
     */
    fun getCurrentAudio(): AudioMediaItem? {
        // Returns null for -1, for an empty list, and for an index past the end.
        return if (currentIndex >= 0 && playList.size > 0 && currentIndex < playList.size) {
            playList[currentIndex]
        } else {
            null
        }
    }

    /**
     * 更新播放列表，并重新定位当前音频的索引
     */
    private fun updatePlayList(dataSource: MutableList<AudioMediaItem>) {
        // The current item, if any, is captured before the lists are cleared and found again in
        // the new data by indexOfAudio. If it is gone or there was none, currentIndex becomes -1.
        val currentAudioItem = getCurrentAudio()
        //遍历新列表，把新对象替换旧对象
        val arrayList = ArrayList<AudioMediaItem>()
        // Rebuilds all three lists, then looks up the saved item again by id or url. For example,
        // if the item was at 2 and the new data has it at 0, currentIndex becomes 0. If it is
        // missing, currentIndex becomes -1.
        mediaItems.clear()
        playList.clear()
        customPlayList.clear()
        dataSource.forEach {
            arrayList.add(it)
            mediaItems.add(toMediaItem(it))
            playList.add(it)
            customPlayList.add(it)
        }
        currentIndex = currentAudioItem?.let { indexOfAudio(it) } ?: -1
        val bundle = Bundle()
        // The whole new list is sent in the bundle under "data", unlike SET_AUDIO, which sends an
        // empty bundle.
        bundle.putParcelableArrayList("data", arrayList)
        mediaController?.transportControls?.sendCustomAction(
            "UPDATE_AUDIO", bundle
        )
    }

    /**
     * 获取当前音频的id
     */
    fun getCurrentAudioId(): String {
        // Gives an empty string when there is no current item.
        return getCurrentAudio()?.id ?: ""
    }

    /**
     * 更新自定义列表
     */
    fun updateCustomList(dataSource: MutableList<AudioMediaItem>) {
        // 清理后再填充
        customPlayList.clear()
        // customPlayList is always replaced. playList is changed only when the custom list is the
        // one playing.
        customPlayList.addAll(dataSource)
        //如果当前不是最新列表，更新播放列表（启用全量更新方法）
        if (currentListId != "latestPlayListId") {
            updatePlayList(dataSource)
        }
    }

    /**
     * 更新最新列表
     */
    fun updateLatestList(dataSource: MutableList<AudioMediaItem>) {
        //更新最新列表
        // 清理后再填充
        latestPlayList.clear()
        // latestPlayList is always replaced. playList, mediaItems and the index are rebuilt only
        // while the latest list is playing, and customPlayList is left as it is.
        latestPlayList.addAll(dataSource)
        //如果当前是最新列表，更新播放列表（启用全量更新方法）
        if (currentListId == "latestPlayListId") {
            // Same rule as updatePlayList: currentIndex is recomputed from the captured item, if
            // any, after the rebuild.
            val currentAudioItem = getCurrentAudio()
            // 遍历新列表，把新对象替换旧对象
            val arrayList = ArrayList<AudioMediaItem>()
            mediaItems.clear()
            playList.clear()
            dataSource.forEach {
                arrayList.add(it)
                mediaItems.add(toMediaItem(it))
                playList.add(it)
            }
            currentIndex = currentAudioItem?.let { indexOfAudio(it) } ?: -1
            val bundle = Bundle()
            bundle.putParcelableArrayList("data", arrayList)
            mediaController?.transportControls?.sendCustomAction(
                "UPDATE_AUDIO", bundle
            )
        }
    }

    /**
     * 上报音频所在列表资源位
     */
    private fun uploadAudioList(dataSource: List<AudioMediaItem>) {
        // Sends list positions to the server only for a logged-in user, checked through the bus.
        // Runs without waiting.
        App.getApplicationScope().launch {
            val result = ComponentBus.with(
                "Usercenter",
                "isLogin"
            ).call()
            if (result.isSuccess() && result.data == true) {
                val list = mutableListOf<AudioUploadBean>()
                // map is used only for its side effect of filling list. Its own result is thrown
                // away.
                dataSource.map {
                    return@map list.add(
                        AudioUploadBean(
                            ydArticlesId = it.source_id,
                            articlesId = it.id,
                            type = 0
                        )
                    )
                }
                AudioService().uploadAudio(list)
            }
        }
    }

    companion object {

        /**
         * Built on first access, with synchronized initialization, so every thread gets the same
         * instance.
         */
        val instance: AudioPlayManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AudioPlayManager() }

        /**
         * Lives in the companion, so it keeps its value for the whole process, including after
         * savePlayStateAndRelease.
         */
        private var hasShownNoWifiTip = false

        /**
         * Starts as an empty MutableLiveData and is replaced by the bus result in start().
         * savePlayStateAndRelease removes the observer from whichever instance is stored at that
         * point.
         */
        var powerChangeLiveData: LiveData<String>? = MutableLiveData()
        var loginLiveData: LiveData<Boolean>? = MutableLiveData()
    }

}
