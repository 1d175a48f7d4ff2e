/*
 * Runs a browsable media service that owns a media session and a player, and turns transport
 * controls and custom actions into playback of the current item held by the shared
 * AudioPlayManager singleton. The inner SessionCallback does most of the work. It resolves each
 * item's URL directly, from a cached authorization or after a network authorization call, may put
 * a pre-roll ad first, loads the player and relays player actions back as numbered events. Those
 * events go through sendEventToClient to the manager's result callback. Play state, duration,
 * progress, index and list ids all live in AudioPlayManager and are read and written here, so list
 * navigation follows that shared state. onCreate must run before any callback, because the
 * session, the state builder and the player are only created there.
 */
package com.zenmenix.android.component_audio.audio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import app.App
import app.audio.service.AudioService
import app.environment.EnvironmentManager
import app.util.AppUtils
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.zenmenix.android.component_audio.info.AudioAuthInfo
import com.zenmenix.android.component_audio.info.AudioListenInfo
import com.zenmenix.android.component_audio.info.AudioMediaItem
import com.zenmenix.android.component_audio.info.AudioUploadBean
import app.init.LibInitializer
import app.json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.audio.session.AudioPlayManager
import app.audio.session.AudioPlayer
import app.audio.session.ExoAudioPlayer
import app.res2.DrawableIds
import res.StringIds
import app.util.DefaultHandler as AppPrefs
import app.util.KeyStore
import app.util.Logger2
import java.util.Calendar
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.random.Random

@Suppress("DEPRECATION")
class MediaPlaybackService : MediaBrowserServiceCompat() {

    /**
     * Created in onCreate; a callback or notification build that ran before it would throw on
     * these uninitialized properties.
     */
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var stateBuilder: PlaybackStateCompat.Builder
    private lateinit var audioPlayerApi: AudioPlayer

    /**
     * progressFuture is the repeating session-state task from startProgressTimer. callbackExecutor
     * points at the callback's executor so onDestroy can shut it down.
     */
    private var progressFuture: ScheduledFuture<*>? = null
    private var callbackExecutor: ScheduledExecutorService? = null

    /**
     * False until fetchAudioInfo first calls startForeground; after that, refreshes only re-post
     * the notification with the same id. onCreate and onDestroy reset it.
     */
    var isRunning = false

    /**
     * adShownDays maps an ad id to the day of year it last played, and adShownStates maps an ad id
     * to whether it has played at all. Both are in-memory copies of JSON strings in KeyStore: they
     * are loaded lazily and written back on each save.
     */
    val adShownDays: HashMap<Int?, Int?> = hashMapOf()
    val adShownStates: HashMap<Int?, Boolean?> = hashMapOf()

    /**
     * Looked up from the system on every access rather than cached.
     */
    val notificationManager: NotificationManager
        get() = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Building the notification also pushes a fresh playback state to the session. It is only read
     * from fetchAudioInfo, right after setMetadata, so the controller metadata it reads has just
     * been set there.
     */
    private val notification: Notification
        get() {
            // playState 1 means playing. The state's position comes from the manager's stored
            // progress at speed 1, not from the player.
            val isPlay = AudioPlayManager.instance.playState == 1
            mediaSession.setPlaybackState(stateBuilder.setState(if (isPlay) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED, AudioPlayManager.instance.progress, 1f).build())
            val controller = mediaSession.controller
            val mediaMetadata = controller.metadata
            val description = mediaMetadata.description
            //适配8.0+通知栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel()
            }

            // The channel id must match the one createNotificationChannel registers, or the
            // notification has no channel on API 26 and above.
            val builder = NotificationCompat.Builder(this, "${application.packageName}.channel")
            description?.let { builder.setContentTitle(it.title) }
            description?.let { builder.setContentText(it.subtitle) }
            description?.let { builder.setSubText(it.description) }
            description?.let { builder.setLargeIcon(it.iconBitmap) }
            builder.setContentIntent(controller.sessionActivity)
            builder.setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_STOP))
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            builder.setSmallIcon(DrawableIds.nt_icon)
            builder.setColor(ContextCompat.getColor(this, androidx.appcompat.R.color.material_blue_grey_800))
            // Actions are added in the order previous, play/pause, next, and
            // setShowActionsInCompactView(0, 1, 2) refers to exactly these three positions.
            builder.addAction(NotificationCompat.Action(DrawableIds.btn_pre_song, getString(StringIds.pre_audio), MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)))
            // While playing, the middle action sends ACTION_PAUSE; otherwise it sends ACTION_PLAY.
            // Both come back through MediaButtonReceiver into onStartCommand.
            if (isPlay) {
                builder.addAction(NotificationCompat.Action(DrawableIds.btn_play, getString(StringIds.play_audio), MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PAUSE)))
            } else {
                builder.addAction(NotificationCompat.Action(DrawableIds.btn_pause, getString(StringIds.stop_audio), MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PLAY)))
            }
            builder.addAction(NotificationCompat.Action(DrawableIds.btn_cut_song, getString(StringIds.next_audio), MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)))
            val style = androidx.media.app.NotificationCompat.MediaStyle()
            // Swiping the notification away (delete intent) and the cancel button both send
            // ACTION_STOP, which ends in onStop.
            builder.setStyle(style.setMediaSession(mediaSession.sessionToken)
                .setShowActionsInCompactView(0, 1, 2)
                .setShowCancelButton(true)
                .setCancelButtonIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_STOP)))
            return builder.build()
        }

    /**
     * Receives all session transport controls and custom actions, and drives preparation, ad
     * selection, URL choice and list navigation.
     */
    inner class SessionCallback : MediaSessionCompat.Callback() {
        /**
         * Single-thread scheduler for the periodic session-state update. onStop shuts it down and
         * startProgressTimer replaces it if needed.
         */
        private var executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
        /**
         * startService makes the service started rather than only bound, so it keeps running if
         * browser clients disconnect. The periodic state refresh starts only on API 33 and above,
         * the same level at which fetchAudioInfo adds duration metadata.
         */
        override fun onPlay() {
            startService(Intent(this@MediaPlaybackService, MediaPlaybackService::class.java))
            mediaSession.isActive = true
            audioPlayerApi.play()
            refreshCurrentAudio()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                startProgressTimer()
            }
        }

        /**
         * Prepares with showAd true, so the client gets the event 0 announcement. It then writes
         * an empty string over the persisted once-only ad states; the in-memory adShownStates map
         * is not touched here.
         */
        override fun onPrepare() {
            prepareCurrentAudio(true)
            KeyStore.putString("SHOWED_AD_STATE_KEY", "")
        }

        /**
         * The timer is cancelled before the refresh, so the rebuilt notification and session show
         * the paused state from the manager.
         */
        override fun onPause() {
            audioPlayerApi.pause()
            cancelProgressTimer()
            refreshCurrentAudio()
        }

        /**
         * Sends the outgoing item's progress first. Example: in a custom list of 3 at index 2, a
         * non-empty latest list with "audio_is_successive" on (default true) switches to the
         * latest list at index 0; otherwise event 7 is sent and nothing moves.
         */
        override fun onSkipToNext() {
            sendPlaybackProgress()
            if (AudioPlayManager.instance.currentListId != "latestPlayListId") {
                if (AudioPlayManager.instance.currentIndex >= AudioPlayManager.instance.playList.size - 1) {
                    if (AudioPlayManager.instance.latestPlayList.isNotEmpty()) {
                        val auto = AppPrefs.getBoolean("audio_is_successive", true)
                        if (auto) {
                            AudioPlayManager.instance.switchToLatestList(0)
                            return
                        }
                    }
                    sendEventToClient(7, Bundle())
                    return
                }
            } else {
                if (AudioPlayManager.instance.currentIndex >= AudioPlayManager.instance.latestPlayList.size - 1) {
                    sendEventToClient(7, Bundle())
                    return
                }
                if (!AppPrefs.getBoolean("audio_is_successive", true)) {
                    sendEventToClient(7, Bundle())
                    return
                }
            }
            AudioPlayManager.instance.currentIndex++
            prepareCurrentAudio()
        }

        /**
         * In a custom list, index 0 sends event 8. In the latest list, index 0 or continuous play
         * off switches back to the custom list's last item; with a custom list of 4, that is index
         * 3.
         */
        override fun onSkipToPrevious() {
            sendPlaybackProgress()
            if (AudioPlayManager.instance.currentListId != "latestPlayListId") {
                if (AudioPlayManager.instance.currentIndex <= 0) {
                    sendEventToClient(8, Bundle())
                    return
                }
            }else{
                if (AudioPlayManager.instance.currentIndex<=0 || !AppPrefs.getBoolean("audio_is_successive", true)) {
                    AudioPlayManager.instance.switchToCurrentList(AudioPlayManager.instance.customPlayList.size - 1)
                    return
                }
            }
            AudioPlayManager.instance.currentIndex--
            prepareCurrentAudio()
        }

        /**
         * The order matters: the timer and executor stop first, then progress is reported while
         * the player can still give a position, before the manager saves and releases. stopSelf
         * then leads to onDestroy.
         */
        override fun onStop() {
            cancelProgressTimer()
            executor.shutdown()
            sendPlaybackProgress()
            AudioPlayManager.instance.savePlayStateAndRelease()
            stopSelf()
        }

        /**
         * A seek also resumes playback, so seeking from a paused state starts playing.
         */
        override fun onSeekTo(pos: Long) {
            audioPlayerApi.seekTo(pos)
            audioPlayerApi.play()
        }

        override fun onSetRepeatMode(repeatMode: Int) {
            audioPlayerApi.setRepeatMode(repeatMode)
        }

        override fun onSetPlaybackSpeed(speed: Float) {
            audioPlayerApi.setSpeed(speed)
        }

        override fun onAddQueueItem(description: MediaDescriptionCompat?) {
            super.onAddQueueItem(description)
        }

        /**
         * Custom actions come from the client's transport controls, with extras supplied by the
         * caller.
         */
        override fun onCustomAction(action: String, extras: Bundle) {
            when (action) {
                "SET_AUDIO", "SWITCH_AUDIO", "CUSTOM_ACTION_SWITCH_TO_LATEST_LIST" -> prepareCurrentAudio()
                "PLAY_OR_PAUSE_AUDIO" -> {
                    // Toggling a paused item that sits in its last 1% first advances to the next
                    // one. Example: duration 200000 ms and position 198500 ms give
                    // 198500*100/200000 = 99, so playNext runs before the toggle.
                    if (AudioPlayManager.instance.playState == 2 && AudioPlayManager.instance.duration > 0L && (audioPlayerApi.getCurrentPosition() * 100 / AudioPlayManager.instance.duration).toInt() >= 99) {
                        playNext()
                    }
                    audioPlayerApi.togglePlayback()
                }
                "GET_CURRENT_POSITION" -> {
                    // Reads the position from the player into the manager, which is also the value
                    // the progress timer and notification publish.
                    AudioPlayManager.instance.progress = audioPlayerApi.getCurrentPosition()
                    AudioPlayManager.instance.onProgressCallback?.invoke(AudioPlayManager.instance.progress)
                }
                "UPDATE_AUDIO" -> {
                    val bundle = Bundle()
                    bundle.putInt("index", AudioPlayManager.instance.currentIndex)
                    sendEventToClient(12, bundle)
                }
                "CHANGE_VOICE_SOURCE" -> {
                    // Picks the URL again with the current voice preference and reloads the same
                    // item at the current position. The write goes through playList at
                    // currentIndex directly.
                    AudioPlayManager.instance.getCurrentAudio()?.let { item ->
                        item.audioAuth?.let { audioAuth ->
                            AudioPlayManager.instance.playList[AudioPlayManager.instance.currentIndex].realAudio = chooseAudioUrl(audioAuth)
                            loadAndSeek(audioPlayerApi.getCurrentPosition())
                        }
                    }
                }
                "FIXED_SEEK_AUDIO" -> {
                    // Items with adType 1 (a pre-roll ad) ignore fixed seeks.
                    AudioPlayManager.instance.getCurrentAudio()?.let { item ->
                        if (item.adType == 1) {
                            return@let
                        }
                        // seekPosition is in seconds and is converted to milliseconds. Example:
                        // position 5000 ms with seekPosition -10 gives -5000, so event 10 is sent;
                        // a target past the duration sends event 9; anything in range seeks and
                        // plays.
                        val seekPosition = extras.getInt("seekPosition")
                        val progress = audioPlayerApi.getCurrentPosition() + (seekPosition * 1000)
                        if (progress < 0) {
                            sendEventToClient(10, Bundle())
                        } else if (progress > audioPlayerApi.getDuration()) {
                            sendEventToClient(9, Bundle())
                        } else {
                            onSeekTo(progress)
                        }
                    }
                }
                "ADD_AUDIO" -> {}
                "CUSTOM_ACTION_REAUTH" -> {
                    // Reports the current progress as event 3, then forces a new authorization
                    // even when the cached one has not expired.
                    val b = Bundle()
                    b.putLong("progress", audioPlayerApi.getCurrentPosition())
                    b.putLong("duration", AudioPlayManager.instance.duration)
                    AudioPlayManager.instance.getCurrentAudio()?.let {
                        b.putBoolean("isTrial", isTrialAudio(it))
                    }
                    b.putString("currentListId", AudioPlayManager.instance.currentListId)
                    sendEventToClient(3, b)
                    prepareCurrentAudio(forceReauth=true)
                }
            }
        }

        /**
         * Sends event 14, then takes one of three paths: a direct URL, a cached authorization, or
         * a network authorization. Returns with nothing loaded if the manager has no current item.
         */
        private fun prepareCurrentAudio(showAd: Boolean = false, forceReauth: Boolean = false) {
            sendEventToClient(14, Bundle())
            val item = AudioPlayManager.instance.getCurrentAudio() ?: return
            // 若音频不需要鉴权，则跳过鉴权流程，直接播放
            if (item.audioIsCheckAuth == 0) {
                val audioUrl = item.audioUrl
                if (audioUrl.isNullOrBlank()) {
                    playNext()
                    return
                }
                playWithPreAd(audioUrl, showAd)
                return
            }
            //若 已鉴权 且鉴权未过期，直接使用缓存数据播放
            if (item.audioAuth != null && item.audioAuth!!.expireTime.toLong() > System.currentTimeMillis() && !forceReauth) {
                playAuthorizedAudio(item.audioAuth!!, showAd)
                return
            }
            // Runs on the main dispatcher, so the player calls that follow stay on the main thread
            // while the suspend call waits.
            App.applicationScope.launch(Dispatchers.Main) {
                // 重新鉴权后播放
                val result = AudioService().getAudioData(item.id, item.article_type)
                if (!result.isSuccessAndDataNotNull()) {
                    // Code 500 removes the item first. removeAudioItem lowers currentIndex, so
                    // playNext lands on the item that followed the removed one: at index 3,
                    // removal gives 2, and playNext moves to 3, the former fourth entry.
                    if (result.code == 500) removeAudioItem(item)
                    playNext()
                    Logger2.log(":error code: ${result.code}; msg: ${result.msg}", "MediaPlaybackService")
                    return@launch
                }
                val audioAuth = result.data!!
                // Playback starts before the category upload. The upload needs both category
                // fields and a channel id that matches the environment.
                playAuthorizedAudio(audioAuth, showAd)
                val categoryId = audioAuth.cmsCategoryId ?: return@launch
                val categoryName = audioAuth.categoryName ?: return@launch
                // Channel id that the current environment expects; an unknown environment gives -1.
                val channelId = when (EnvironmentManager.getCachedEnvironmentLabel()) {
                    "生产环境", "测试环境" -> 257
                    "准生产环境" -> 251
                    else -> -1
                }
                if (audioAuth.mobileChannelId == channelId) uploadAudioCategory(categoryId, categoryName)
            }
        }

        /**
         * The category is uploaded only for a logged-in user, as a single category-level record.
         */
        private suspend fun uploadAudioCategory(category: Int, categoryName: String) {
            // Asks the user-center component over ComponentBus; only data equal to true counts as
            // logged in.
            val isLoggedIn = ComponentBus.with("Usercenter", "isLogin").call()
            if (isLoggedIn.isSuccess && isLoggedIn.data == true) {
                AudioService().uploadAudio(listOf(AudioUploadBean(categoryId = category, audioName = categoryName, type = 3)))
            }
        }

        /**
         * Asks for the pre-roll ad's audio. With a non-blank ad_url and a check of 100 the ad plays
         * first (adType 1, from 0); a check of 200, or no ad, resolves the real audio at once.
         */
        private suspend fun prepareAdAudio(item: AudioMediaItem, adId: Int?, percent: Int, progress: Long, showAd: Boolean, power: Int, audioUrl: String, aType: String) {
            // The ad request is keyed by the item's source_id and the ad id as a string.
            val result = AudioService().getAdAudioData(item.source_id, adId.toString())
            val adUrl = result.data?.ggdata?.data?.ad_url
            if (!result.isSuccessAndDataNotNull() || adUrl.isNullOrBlank()) {
                // With no ad available, the real audio plays with adConfig 200, and the given
                // power still decides whether the saved position is used. A saved percent of 99 or
                // more restarts from 0.
                onAdResolved(if (percent >= 99) 0L else progress, showAd, power, audioUrl, 0, 200)
                return
            }
            val check = checkBeforePlayAd(aType, adId)
            // A check of 100 plays the ad from 0 with adType 1; action 3 later swaps in the real
            // audio. Power is passed as 1 here only so onAdResolved does not zero the position.
            if (check == 100) {
                withContext(Dispatchers.Main) { onAdResolved(0L, showAd, 1, adUrl, 1, check) }
            } else {
                onAdResolved(if (percent >= 99) 0L else progress, showAd, 1, audioUrl, 0, check)
            }
        }


        /**
         * Every load registers onPlayerAction with the item that was current at load time, so
         * later actions refer to that item even if the index has moved.
         */
        private fun loadAndSeek(seekTime: Long = 0L) {
            val mediaItem = AudioPlayManager.instance.getCurrentAudio() ?: return
            audioPlayerApi.setMediaItem(mediaItem)
            audioPlayerApi.startWithCallback(seekTime) { state -> onPlayerAction(state, mediaItem) }
        }

        /**
         * Each player action updates AudioPlayManager and sends matching extras to the client.
         * Unknown actions send nothing; action 5 sends an empty Bundle.
         */
        private fun onPlayerAction(action: Int, item: AudioMediaItem) {
            Logger2.log("action: $action", "MediaPlaybackService")
            val manager = AudioPlayManager.instance
            val extras = Bundle()
            // Most branches fall through to the shared sendEventToClient at the end. Actions 1 and
            // 3 send their own events and return.
            when (action) {
                0 -> {
                    val currentItem = manager.getCurrentAudio()
                    if (currentItem != null) {
                        // Cleared when a new item starts; action 1 fills it from the player.
                        manager.duration = 0L
                        extras.putInt("index", manager.currentIndex)
                        currentItem.adType?.let { extras.putInt("adType", it) }
                        extras.putString("title", currentItem.audio_title)
                        extras.putString("imageUrl", currentItem.audio_image_url ?: "")
                        extras.putString("currentListId", manager.currentListId)
                    }
                }
                // Duration is only known once the player reports action 1. notifyPrepared sends
                // event 13, and fetchAudioInfo then refreshes the metadata and notification,
                // including the duration on API 33 and above.
                1 -> {
                    manager.duration = audioPlayerApi.getDuration()
                    extras.putLong("duration", manager.duration)
                    extras.putString("currentListId", manager.currentListId)
                    sendEventToClient(action, extras)
                    notifyPrepared()
                    fetchAudioInfo()
                    return
                }
                2 -> {
                    // playState is 1 while playing and 2 otherwise; actions 3 and 4 set it to 0.
                    manager.playState = if (audioPlayerApi.isPlaying()) 1 else 2
                    extras.putString("currentListId", manager.currentListId)
                }
                3 -> {
                    manager.playState = 0
                    extras.putLong("progress", audioPlayerApi.getCurrentPosition())
                    extras.putLong("duration", manager.duration)
                    extras.putBoolean("isTrial", isTrialAudio(item))
                    extras.putString("currentListId", manager.currentListId)
                    extras.putParcelable("currentAudio", item)
                    sendEventToClient(action, extras)
                    // The pre-roll ad has finished: the same item plays its real audio next.
                    if (item.adType == 1) {
                        item.adType = 0
                        // Items that need authorization and have one cached get a URL from
                        // chooseAudioUrl; others fall back to audioUrl, or an empty string when
                        // that is null.
                        item.realAudio = if (item.audioIsCheckAuth == 1 && item.audioAuth != null) chooseAudioUrl(item.audioAuth!!) else item.audioUrl.orEmpty()
                        notifyPrepared()
                        loadAndSeek()
                        return
                    }
                    val currentItem = manager.getCurrentAudio()
                    if (currentItem != null && manager.duration > 0L) {
                        // Stores how far the item got. Example: position 59000 ms of 60000 ms
                        // gives percent 98.
                        currentItem.percent = (audioPlayerApi.getCurrentPosition() * 100 / manager.duration).toInt()
                    }
                    // Event 15 is sent before the advance decision, so the client hears about
                    // completion in both branches.
                    notifyCompleted()
                    // With play disabled (the timer stops after this audio) the list does not
                    // advance; the flag is set back and a timing of -1 is reset to 0.
                    if (manager.playEnabled) {
                        playNext()
                    } else {
                        manager.playEnabled = true
                        // Reads the timer LiveData synchronously; -1 appears to mark a stop after
                        // this audio, and it is reset to 0 along with the saved timer choice.
                        val result = ComponentBus.with("Audio", "getAudioTimingLiveData").callSync()
                        if (result.isSuccessAndDataNotNull()) {
                            @Suppress("UNCHECKED_CAST")
                            val liveData = result.data as LiveData<Long>?
                            if (liveData?.value == -1L) {
                                ComponentBus.with("Audio", "setAudioTiming").apply { params["time"] = 0f }.callSync()
                            }
                        }
                        AppPrefs.putFloat("audio_timer_choice", 0f)
                    }
                    return
                }
                // A stop or error-like action clears the saved timer choice and marks the manager
                // idle (playState 0).
                4 -> {
                    AppPrefs.putFloat("audio_timer_choice", 0f)
                    manager.playState = 0
                    extras.putString("currentListId", manager.currentListId)
                }
                5 -> {}
                6 -> extras.putLong("progress", audioPlayerApi.getCurrentPosition())
                else -> return
            }
            sendEventToClient(action, extras)
        }

        /**
         * Power 0 selects the trial URLs; any other power selects the full ones. A single voice
         * URL wins over the voice preference. The KEY_AUDIO_VOICE_CHOICE float picks alternating
         * voices (0), woman first (1) or man first (2).
         */
        private fun chooseAudioUrl(audioAuthInfo: AudioAuthInfo): String {
            var audioUrl = ""
            if (audioAuthInfo.power == 0) {
                if (audioAuthInfo.voiceTrialAudioUrl.isNotEmpty()) {
                    audioUrl = audioAuthInfo.voiceTrialAudioUrl
                } else {
                    val voiceChoice = AppPrefs.getFloat("KEY_AUDIO_VOICE_CHOICE", 0f)
                    audioUrl = when (voiceChoice) {
                        // Example: with both trial voices present and currentIndex 3 (odd),
                        // useWomanVoice is false, so the man's URL is returned. With only the
                        // woman's URL present, it is used whatever the index.
                        0f -> { // 两种都有时偶数位女声 奇数位男声 1：优先女声 2：优先男声
                            var useWomanVoice = audioAuthInfo.womanTrialAudioUrl.isNotEmpty()
                            if (audioAuthInfo.manTrialAudioUrl.isNotEmpty() && audioAuthInfo.womanTrialAudioUrl.isNotEmpty()) {
                                useWomanVoice = AudioPlayManager.instance.currentIndex % 2 == 0
                            }
                            if (useWomanVoice) audioAuthInfo.womanTrialAudioUrl else audioAuthInfo.manTrialAudioUrl
                        }
                        1f -> if (audioAuthInfo.womanTrialAudioUrl.isNotEmpty()) audioAuthInfo.womanTrialAudioUrl else audioAuthInfo.manTrialAudioUrl
                        2f -> if (audioAuthInfo.manTrialAudioUrl.isNotEmpty()) audioAuthInfo.manTrialAudioUrl else audioAuthInfo.womanTrialAudioUrl
                        else -> ""
                    }
                    // Only the trial branch has a fallback URL. The full branch can return an
                    // empty string when every URL is empty or the preference is not 0, 1 or 2.
                    if (audioUrl.isBlank()) {
                        audioUrl = "https://player.media.example/video/2021/12/29/202112291640769206238_1.mp3"
                    }
                }
            } else {
                audioUrl = if (audioAuthInfo.voiceAudioUrl.isNotEmpty()) {
                    audioAuthInfo.voiceAudioUrl
                } else {
                    val voiceChoice = AppPrefs.getFloat("KEY_AUDIO_VOICE_CHOICE", 0f)
                    when (voiceChoice) {
                        0f -> { // 两种都有时偶数位女声 奇数位男声 1：优先女声 2：优先男声
                            var useWomanVoice = audioAuthInfo.womanAudioUrl.isNotEmpty()
                            if (audioAuthInfo.manAudioUrl.isNotEmpty() && audioAuthInfo.womanAudioUrl.isNotEmpty()) {
                                useWomanVoice = AudioPlayManager.instance.currentIndex % 2 == 0
                            }
                            if (useWomanVoice) audioAuthInfo.womanAudioUrl else audioAuthInfo.manAudioUrl
                        }
                        1f -> if (audioAuthInfo.womanAudioUrl.isNotEmpty()) audioAuthInfo.womanAudioUrl else audioAuthInfo.manAudioUrl
                        2f -> if (audioAuthInfo.manAudioUrl.isNotEmpty()) audioAuthInfo.manAudioUrl else audioAuthInfo.womanAudioUrl
                        else -> ""
                    }
                }
            }
            Logger2.log("audioUrl: $audioUrl", "MediaPlaybackService")
            return audioUrl
        }

        /**
         * Cancels any earlier task so only one runs. It recreates the executor if onStop shut it
         * down, and records it for onDestroy. The task runs after 100 ms and then every 3000 ms.
         */
        private fun startProgressTimer() {
            cancelProgressTimer()
            if (executor.isShutdown) {
                executor = Executors.newSingleThreadScheduledExecutor()
            }
            callbackExecutor = executor
            progressFuture = executor.scheduleAtFixedRate({
                //更新进度
                AudioPlayManager.instance.progress
                val isPlay = AudioPlayManager.instance.playState == 1
                mediaSession.setPlaybackState(stateBuilder.setState(if (isPlay) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED, AudioPlayManager.instance.progress, 1f).build())
            }, 100, 3000, TimeUnit.MILLISECONDS)
        }

        /**
         * cancel(false) lets a tick that is already running finish rather than interrupting it.
         */
        private fun cancelProgressTimer() {
            progressFuture?.cancel(false)
        }

        /**
         * Event 3 carries position, duration, trial flag, ad type and the item itself, so the
         * client can save where the outgoing item stopped.
         */
        private fun sendPlaybackProgress() {
            val result = Bundle().apply {
                putLong("progress", audioPlayerApi.getCurrentPosition())
                putLong("duration", AudioPlayManager.instance.duration)
                AudioPlayManager.instance.getCurrentAudio()?.let { item ->
                    putBoolean("isTrial", isTrialAudio(item))
                    putString("currentMediaId", item.id)
                    item.adType?.let { putInt("adType", it.toInt()) }
                    putParcelable("currentAudio", item)
                }
                putString("currentListId", AudioPlayManager.instance.currentListId)
            }
            sendEventToClient(3, result)
        }

        /**
         * The call goes through ComponentBus synchronously. Mode is 0 for article type 100 and 1
         * otherwise; position 0 and type 11 are fixed. Null data or a failed call give null.
         * playWithPreAd wraps this call in a try, and playAuthorizedAudio does not.
         */
        private fun requestPreAdId(categoryId: Int, channelId: Int, articleType: Int): Int? {
            val request = ComponentBus.with("Ad", "getAudioPreAdId").apply {
                params["mode"] = if (articleType == 100) 0 else 1
                params["categoryId"] = categoryId
                params["channelId"] = channelId
                params["ad_position"] = 0
                params["ad_type"] = 11
            }
            val response = request.callSync()
            if (response.isSuccess && response.data != null) {
                return response.data as Int
            }
            return null
        }

        /**
         * Writes adType and realAudio into the current item, which is what action 3 reads back
         * when an ad ends. With showAd, event 0 is sent early with adConfig, and playState is set
         * to 1 before the player reports anything.
         */
        private fun onAdResolved(progress: Long, showAd: Boolean, power: Int, audioUrl: String, adType: Int, adConfig: Int) {
            val item = AudioPlayManager.instance.getCurrentAudio() ?: return
            item.adType = adType
            item.realAudio = audioUrl
            if (showAd) {
                AudioPlayManager.instance.playState = 1
                sendEventToClient(0, Bundle().apply {
                    putInt("index", AudioPlayManager.instance.currentIndex)
                    putInt("adType", adType)
                    putString("title", item.audio_title)
                    putString("imageUrl", item.audio_image_url.orEmpty())
                    putString("currentListId", AudioPlayManager.instance.currentListId)
                    putInt("adConfig", adConfig)
                })
            }
            // Power 0 (trial audio) always starts at 0. Otherwise the given position is used: a
            // saved 45000 ms resumes at 45000.
            loadAndSeek(if (power == 0) 0L else progress)
        }

        /**
         * Stores the authorization on the item so later voice changes, trial checks and the
         * end-of-ad swap can reuse it.
         */
        private fun playAuthorizedAudio(audio: AudioAuthInfo, showAd: Boolean) {
            val item = AudioPlayManager.instance.getCurrentAudio() ?: return
            item.audioAuth = audio
            val audioUrl = chooseAudioUrl(audio)

            var adId: Int? = null
            val audioAuth = item.audioAuth
            // An ad id is requested only when the authorization carries both the category and the
            // channel id.
            if (audioAuth != null && audioAuth.mobileCategoryId != null && audioAuth.mobileChannelId != null) {
                adId = requestPreAdId(audioAuth.mobileCategoryId!!, audioAuth.mobileChannelId!!, audioAuth.articleType)
            }

            var percent = 0
            var progress = 0L
            //获取播放记录
            val saveInfoStr = AppPrefs.getString("audio_${item.id}", "")
            if (saveInfoStr.isNotEmpty()) {
                val saveInfo = JsonUtils.fromJson<AudioListenInfo>(saveInfoStr)
                saveInfo?.let {
                    progress = saveInfo.progress
                    percent = (saveInfo.progress * 100 / saveInfo.duration).toInt()
                }
            }

            // 有前贴广告时，试听或未处于续播区间则按前贴配置处理
            if (adId != null && (audio.power == 0 || percent < 1 || percent >= 99)) {
                App.applicationScope.launch(Dispatchers.Main) {
                    prepareAdAudio(item, adId, percent, progress, showAd, audio.power, audioUrl, audio.articleType.toString())
                }
                return
            }

            onAdResolved(if (percent >= 99) 0L else progress, showAd, audio.power, audioUrl, 0, 200)
        }

        /**
         * For items without authorization: adId starts at -1, meaning no ad. The lookup uses
         * channel 0 and article type 100, so the request goes out in mode 0. Any exception from
         * the lookup or from toInt leaves -1.
         */
        private fun playWithPreAd(audioUrl: String, showAd: Boolean) {
            val item = AudioPlayManager.instance.getCurrentAudio() ?: return
            var adId: Int? = -1
            val categoryId = item.categoryId
            if (categoryId != null) {
                try {
                    adId = requestPreAdId(categoryId.toInt(), 0, 100)
                } catch (_: Exception) {
                }
            }

            var percent = 0
            var progress = 0L
            val saveInfoStr = AppPrefs.getString("audio_${item.id}", "")
            if (saveInfoStr.isNotEmpty()) {
                val saveInfo = JsonUtils.fromJson<AudioListenInfo>(saveInfoStr)
                saveInfo?.let {
                    progress = saveInfo.progress
                    percent = (saveInfo.progress * 100 / saveInfo.duration).toInt()
                }
            }
            // A resumable position (percent 1..98) skips the ad. Power is passed as 1, so the
            // saved position is kept unless the percent is 99 or more.
            if (adId == null || adId == -1 || (percent in 1..98)) {
                onAdResolved(if (percent >= 99) 0L else progress, showAd, 1, audioUrl, 0, 200)
                return
            }
            App.applicationScope.launch(Dispatchers.Main) {
                prepareAdAudio(item, adId, percent, progress, showAd, 1, audioUrl, "0")
            }
        }

        /**
         * Parses the persisted JSON maps; the result type is nullable, and callers only merge a
         * non-null map.
         */
        private fun loadShownAdDates(): Map<Int, Int>? {
            val json = KeyStore.getString("SHOWED_AD_DATE_KEY", "")
            return JsonUtils.fromJson<Map<Int, Int>>(json)
        }

        private fun loadShownAdStates(): Map<Int, Boolean>? {
            val json = KeyStore.getString("SHOWED_AD_STATE_KEY", "")
            return JsonUtils.fromJson<Map<Int, Boolean>>(json)
        }


        /**
         * Reloads only when something is persisted and the in-memory map is still empty, so
         * entries added during this run are not overwritten.
         */
        private fun loadAdShownDatesIfEmpty() {
            if (KeyStore.getString("SHOWED_AD_DATE_KEY", "").isNotEmpty() && adShownDays.isEmpty()) {
                loadShownAdDates()?.let { adShownDays.putAll(it) }
            }
        }

        private fun loadAdShownStatesIfEmpty() {
            if (KeyStore.getString("SHOWED_AD_STATE_KEY", "").isNotEmpty() && adShownStates.isEmpty()) {
                loadShownAdStates()?.let { adShownStates.putAll(it) }
            }
        }

        /**
         * Loads existing dates first, so writing back the whole map keeps ids saved earlier. A
         * null id skips the save.
         */
        private fun saveAdShownDate(adId: Int?) {
            loadAdShownDatesIfEmpty()
            adId?.let {
                adShownDays[it] = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                JsonUtils.toJson(adShownDays.toMap())?.let { json -> KeyStore.putString("SHOWED_AD_DATE_KEY", json) }
            }
        }

        /**
         * Marks an ad id as shown for good and writes the whole map back as JSON; a null id is
         * skipped.
         */
        private fun saveAdShownState(adId: Int?) {
            loadAdShownStatesIfEmpty()
            adId?.let {
                adShownStates[it] = true
                JsonUtils.toJson(adShownStates.toMap())?.let { json -> KeyStore.putString("SHOWED_AD_STATE_KEY", json) }
            }
        }

        /**
         * A day of -1, a null day or a day different from today's day of year all count as not
         * shown today.
         */
        private fun isNotShownToday(day: Int?): Boolean = Calendar.getInstance().get(Calendar.DAY_OF_YEAR).let { day == -1 || day == null || day != it }
        /**
         * Same navigation rules as onSkipToNext, without the progress report. At the end of a list
         * it sends event 11, rewinds the player to 0 and calls complete instead of sending event
         * 7.
         */
        private fun playNext() {
            if (AudioPlayManager.instance.currentListId == "latestPlayListId") {
                if (AudioPlayManager.instance.currentIndex >= AudioPlayManager.instance.latestPlayList.size - 1) {
                    sendEventToClient(11, Bundle())
                    audioPlayerApi.seekTo(0L)
                    audioPlayerApi.complete()
                    return
                }

                if (!AppPrefs.getBoolean("audio_is_successive", true)) {
                    sendEventToClient(11, Bundle())
                    audioPlayerApi.seekTo(0L)
                    audioPlayerApi.complete()
                    return
                }
            } else {
                if (AudioPlayManager.instance.currentIndex >= AudioPlayManager.instance.playList.size - 1) {
                    if (AudioPlayManager.instance.latestPlayList.isNotEmpty()) {
                        val auto = AppPrefs.getBoolean("audio_is_successive", true)
                        if (auto) {
                            AudioPlayManager.instance.switchToLatestList(0)
                            return
                        }
                    }
                    sendEventToClient(11, Bundle())
                    audioPlayerApi.seekTo(0L)
                    audioPlayerApi.complete()
                    return
                }
            }
            AudioPlayManager.instance.currentIndex++
            prepareCurrentAudio()
        }

        /**
         * Returns 100 to play the ad and 200 to skip it. Missing app info or a missing audioConfig
         * leave 100. With isOpen at its default of 1, trial items (aType other than "2") get 100
         * and full items get 200.
         */
        private fun checkBeforePlayAd(aType: String, adId: Int?): Int {
            var result = 100
            LibInitializer.getAppInfo()?.let { appInfo ->
                val audioConfig = appInfo.optJSONObject("audioConfig")
                if (audioConfig != null) {
                    val isOpen = audioConfig.optInt("isOpenFreeBeforPlayAudioAd", 1)
                    val isTryListen = aType != "2"
                    val adConfig = audioConfig.optInt("beforPlayAudioAdConfig", 0)
                    Logger2.log("isOpen:$isOpen / config:$adConfig / aType:$aType / adId:$adId", "audioAdConfig")
                    if (isOpen != 1) {
                        // With isOpen not 1, config 1 allows each ad once per day and config 2
                        // once ever, recording the showing as it allows it; other configs always
                        // allow. Example: config 1 with ad 42 already recorded for today gives
                        // 200.
                        when (adConfig) {
                            1 -> {
                                if (adShownDays.isEmpty()) {
                                    loadAdShownDatesIfEmpty()
                                }
                                //今日没有播过则记录播放日期
                                if (!adShownDays.containsKey(adId) || isNotShownToday(adShownDays[adId])) {
                                    saveAdShownDate(adId)
                                    return result
                                }
                            }
                            2 -> {
                                if (adShownStates.isEmpty()) {
                                    loadAdShownStatesIfEmpty()
                                }
                                //没有播过则记录播放状态
                                if (!adShownStates.containsKey(adId) || adShownStates[adId] != true) {
                                    saveAdShownState(adId)
                                    return result
                                }
                            }
                            else -> return result
                        }
                    } else if (isTryListen) {
                        return result
                    }
                    result = 200
                }
            }
            return result
        }
    }

    /**
     * Sets up the session, the allowed actions, the callback and the browser token, then creates
     * the player. Everything the callback uses exists once this returns.
     */
    override fun onCreate() {
        super.onCreate()
        isRunning = false
        mediaSession = MediaSessionCompat(baseContext, "MediaPlaybackService")
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS or MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS)
        stateBuilder = PlaybackStateCompat.Builder().setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_PREPARE or PlaybackStateCompat.ACTION_SET_REPEAT_MODE)
        mediaSession.setPlaybackState(stateBuilder.build())
        mediaSession.setCallback(SessionCallback())
        // Publishing the session token is what lets MediaBrowserCompat clients connect to this
        // session.
        sessionToken = mediaSession.sessionToken
        val pendingIntent = packageManager?.let { pm ->
            pm.getLaunchIntentForPackage(packageName)?.let { intent ->
                val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
                PendingIntent.getActivity(this, 0, intent, pendingFlags)
            }
        }
        // The launch-intent PendingIntent becomes the session activity, which the notification
        // uses as its content intent.
        mediaSession.setSessionActivity(pendingIntent)
        mediaSession.isActive = true
        audioPlayerApi = ExoAudioPlayer(this)
    }

    /**
     * Shuts down the progress executor, then stops and releases the player before the session, and
     * clears isRunning for any later instance.
     */
    override fun onDestroy() {
        Log.d("MediaPlaybackService", "onDestroy")
        callbackExecutor?.shutdown()
        audioPlayerApi.stop()
        audioPlayerApi.release()
        mediaSession.release()
        isRunning = false
        super.onDestroy()
    }

    /**
     * Media-button intents from the notification actions arrive here and are dispatched to
     * SessionCallback as play, pause, skip or stop.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Every caller receives the same fixed root, and onLoadChildren ignores the parent id and
     * returns the manager's items.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot {
        return BrowserRoot("empty_root_id", null)
    }

    override fun onLoadChildren(parentMediaId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        result.sendResult(AudioPlayManager.instance.getMediaItems())
    }

    /**
     * Creates the channel only if it does not exist yet, with low importance, so repeated
     * notification builds reuse it.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotificationChannel() {
        val notificationManager = notificationManager
        val channelId = "${application.packageName}.channel"
        val notificationChannel = notificationManager.getNotificationChannel(channelId)
        if (notificationChannel == null) {
            val notifyChannel = NotificationChannel(channelId, "newsaudio", NotificationManager.IMPORTANCE_LOW)
            notifyChannel.setShowBadge(true)
            notifyChannel.description = "newsfm"
            notificationManager.createNotificationChannel(notifyChannel)
        }
    }

    private fun removeAudioItem(item: AudioMediaItem) { //两个列表合计只有一首音频时不处理
        if (AudioPlayManager.instance.customPlayList.size + AudioPlayManager.instance.latestPlayList.size == 1) return
        // Removes the item from playList and from whichever source list is active, then lowers
        // currentIndex so the next playNext lands on the following item. Event 16 tells the client
        // which id went and from which list.
        if (AudioPlayManager.instance.currentListId != "latestPlayListId") {
            AudioPlayManager.instance.playList.remove(item)
            AudioPlayManager.instance.customPlayList.remove(item)
        } else {
            AudioPlayManager.instance.playList.remove(item)
            AudioPlayManager.instance.latestPlayList.remove(item)
        }
        AudioPlayManager.instance.currentIndex--
        val extras = Bundle().apply {
            putString("deletedAudioId", item.id)
            putBoolean("isPlayingLatestList", AudioPlayManager.instance.currentListId == "latestPlayListId")
        }
        sendEventToClient(16, extras)
    }

    /**
     * Adds playState and the current media id (an empty string when there is no current item) to
     * the caller's bundle in place, then hands it to the manager's callback; nothing is delivered
     * when that callback is null.
     */
    private fun sendEventToClient(code: Int, extras: Bundle) {
        extras.putInt("playState", AudioPlayManager.instance.playState)
        val currentMediaId = if (AudioPlayManager.instance.getCurrentAudio() != null) AudioPlayManager.instance.getCurrentAudio()!!.id else ""
        extras.putString("currentMediaId", currentMediaId)
        AudioPlayManager.instance.onResultCallback?.invoke(code, extras)
    }

    /**
     * Items without authorization are not trial items. Items that need it count as trial unless an
     * authorization is present with power other than 0; a missing authorization also counts as
     * trial.
     */
    private fun isTrialAudio(audio: AudioMediaItem): Boolean {
        if (audio.audioIsCheckAuth == 0) return false
        val audioAuth = audio.audioAuth
        return !(audio.audioIsCheckAuth == 1 && audioAuth != null && audioAuth.power != 0)
    }

    private fun reportAudioListen(audioId: Int, source: String) {
        if (audioId == 0) return
        // 每个音频只上报一次
        if (AudioPlayManager.instance.reportedAudioIds.contains(audioId)) return
        AudioPlayManager.instance.reportedAudioIds.add(audioId)
        App.applicationScope.launch {
            AudioPlayManager.instance.reportListen(audioId, source)
        }
    }

    private fun notifyPrepared() {
        sendEventToClient(13, Bundle())
    }

    private fun notifyCompleted() {
        sendEventToClient(15, Bundle())
    }

    /**
     * The current item is captured before the coroutine starts, so a later index change does not
     * alter which item this refresh describes.
     */
    fun fetchAudioInfo() {
        val item = AudioPlayManager.instance.getCurrentAudio()
        GlobalScope.launch {
            if (item == null) return@launch
            // Glide's submit().get() blocks until the bitmap loads; any failure falls back to the
            // bundled default cover.
            val imageBitmap = try {
                withContext(Dispatchers.IO) {
                    Glide.with(AppUtils.getAppContext()).asBitmap().load(item.audio_image_url).submit().get()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                BitmapFactory.decodeResource(resources, DrawableIds.defaultCover)
            }
            // Setting the metadata before the notification is built matters, because the
            // notification getter reads title, subtitle and icon from the controller's metadata.
            mediaSession.setMetadata(
                MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, item.id)
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, item.audio_title)
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, imageBitmap)
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, imageBitmap)
                    .apply {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            putLong(MediaMetadataCompat.METADATA_KEY_DURATION, AudioPlayManager.instance.duration)
                        }
                    }
                    .build()
            )
            // The first successful refresh promotes the service to the foreground with requestCode
            // as the notification id; later ones replace that notification.
            if (!isRunning) {
                startForeground(requestCode, notification)
                isRunning = true
            } else {
                notificationManager.notify(requestCode, notification)
            }
        }
    }

    /**
     * Rebuilds the session metadata and notification for the current item.
     */
    fun refreshCurrentAudio() {
        fetchAudioInfo()
    }


    companion object {
        /**
         * One random positive notification id per process, used for both startForeground and later
         * updates; only this class can change it.
         */
        var requestCode = (1..Int.MAX_VALUE).random(Random)
            private set
    }
}
