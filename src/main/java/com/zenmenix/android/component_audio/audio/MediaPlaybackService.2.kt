package com.zenmenix.android.component_audio.audio

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import androidx.lifecycle.LiveData
import app.audio.service.AudioService
import app.audio.session.AudioPlayManager
import app.json.TypeToken
import app.res2.DrawableIds
import app.util.AppUtils
import app.util.DefaultHandler
import app.util.Logger2
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.zenmenix.android.component_audio.info.AudioListenInfo
import com.zenmenix.android.component_audio.info.AudioMediaItem
import com.zenmenix.android.component_audio.info.AudioUploadBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaPlaybackService {

    class MySessionCallback {
        class AudioListenInfoType : TypeToken<AudioListenInfo>()

        class IntMapType : TypeToken<Map<Int, Int>>()

        class BooleanMapType : TypeToken<Map<Int, Boolean>>()

        /**
         * Fetches ad data for the item, then either plays the ad or resolves the item without one,
         * depending on the pre-play check.
         */
        inner class PrepareAdAudioCoroutine(
            private val item: AudioMediaItem,
            private val adTypeRef: Ref.ObjectRef<Int>,
            private val sessionCallback: MySessionCallback,
            private val elapsed: Ref.IntRef,
            private val elapsedLong: Ref.LongRef,
            private val isAuthCheck: Boolean,
            private val audioId: String,
            private val service: MediaPlaybackService
        ) {
            suspend fun prepareAdAudio() {
                var auditAudioCheck: Int?
                val result = AudioService().getAdAudioData(item.source_id, adTypeRef.element.toString())
                // An ad plays only when the response carries ad data with a non-blank ad_url. Any
                // other response is resolved as "no ad" with code 200, so normal playback still
                // goes ahead.
                if (result.isSuccessAndDataNotNull() && result.data!!.ggdata != null && result.data!!.ggdata!!.data != null && !result.data!!.ggdata!!.data!!.ad_url.isBlank()) {
                    // This stays null when item.aType is null, and then neither branch below runs.
                    auditAudioCheck = item.aType?.let { sessionCallback.callCheckBeforePlayAd(it, adTypeRef.element) }
                    // Code 100 plays the ad on the main thread. Code 200 skips the ad and resolves
                    // straight away.
                    if (auditAudioCheck != null && auditAudioCheck == 100) {
                        withContext(Dispatchers.Main) {
                            sessionCallback.callPlayAd(
                                isAuthCheck,
                                result,
                                auditAudioCheck!!,
                                service
                            )
                        }
                    } else if (auditAudioCheck != null && auditAudioCheck == 200) {
                        // Playback resumes from elapsedLong only while elapsed is below 99. At 99
                        // or more it restarts from 0L. For example, elapsed 40 keeps the saved
                        // position, and elapsed 99 starts over.
                        sessionCallback.callOnAdResolved(
                            if (elapsed.element < 99) elapsedLong.element else 0L,
                            isAuthCheck,
                            1,
                            audioId,
                            0,
                            auditAudioCheck!!
                        )
                    }
                } else {
                    sessionCallback.callOnAdResolved(
                        if (elapsed.element < 99) elapsedLong.element else 0L,
                        isAuthCheck,
                        1,
                        audioId,
                        0,
                        200
                    )
                }
            }
        }

        /**
         * This is used as an (Int) -> Unit callback. Each player action updates AudioPlayManager
         * and sends matching extras through dispatchEvent.
         */
        inner class PlaybackActionHandler(
            private val service: MediaPlaybackService,
            private val item: AudioMediaItem,
            private val sessionCallback: MySessionCallback
        ) : (Int) -> Unit {
            override fun invoke(action: Int) {
                performAction(action)
            }

            private fun performAction(action: Int) {
                Logger2.log("action: $action", "MediaPlaybackService")
                val extras = Bundle()
                
                // Unknown actions return without dispatching anything. Action 5 dispatches an
                // empty Bundle.
                when (action) {
                    4 -> {
                        // Action 4 always clears the timer choice and resets playState before
                        // dispatching.
                        DefaultHandler.instance.put("audio_timer_choice", 0f)
                        val audioPlayManager = AudioPlayManager.instance
                        audioPlayManager.playState = 0
                        extras.putString("currentListId", audioPlayManager.currentListId)
                    }
                    
                    3 -> {
                        val audioPlayManager = AudioPlayManager.instance
                        audioPlayManager.playState = 0
                        extras.putLong("progress", service.audioPlayerApi.currentPosition)
                        extras.putLong("duration", audioPlayManager.duration)
                        extras.putBoolean("isTrial", service.checkTrialAudio(item))
                        extras.putString("currentListId", audioPlayManager.currentListId)
                        extras.putParcelable("currentAudio", item)
                        service.dispatchEvent(action, extras)

                        // An item with adType 1 has just finished its ad. Clearing adType and
                        // swapping realAudio makes the same item play its real audio next, instead
                        // of advancing the list.
                        if (item.adType == 1) {
                            // The ad has finished: switch the item back to its real audio and play it
                            item.adType = 0
                            // The authorised URL is used only when the item requires an auth check
                            // and carries auth data. Otherwise the plain audioUrl is used.
                            val audioUrl = if (item.audioIsCheckAuth == 1 && item.audioAuth != null) {
                                sessionCallback.callChooseAudioUrl(item.audioAuth!!)
                            } else {
                                item.audioUrl
                            }
                            item.realAudio = audioUrl
                            service.callNotifyPrepared()
                            sessionCallback.startPlay()
                        } else {
                            val currentItem = audioPlayManager.currentAudio
                            if (currentItem != null && audioPlayManager.duration > 0L) {
                                // The duration > 0 guard avoids division by zero. For example,
                                // position 30000 with duration 120000 stores a percent of 25.
                                currentItem.percent = (service.audioPlayerApi.currentPosition * 100 / audioPlayManager.duration).toInt()
                            }

                            // When playing is disabled, the list does not advance. The flag is set
                            // back to true for later tracks, and a timing value of -1 is reset to
                            // 0 along with the timer choice.
                            if (audioPlayManager.isPlayEnabled) {
                                sessionCallback.callPlayNext()
                            } else {
                                audioPlayManager.isPlayEnabled = true
                                val result = ComponentBus.with("Audio", "getAudioTimingLiveData").callSync()
                                if (result.isSuccessAndDataNotNull()) {
                                    val liveData = result.data as LiveData<Long>?
                                    if (liveData?.value == -1L) {
                                        ComponentBus.with("Audio", "setAudioTiming").apply {
                                            this.params["time"] = 0f
                                        }.callSync()
                                    }
                                }
                                DefaultHandler.instance.put("audio_timer_choice", 0f)
                            }
                        }
                        // The completion event was already dispatched above. Returning here keeps
                        // the shared dispatch at the end from sending it a second time.
                        return
                    }
                    
                    6 -> {
                        extras.putLong("progress", service.audioPlayerApi.currentPosition)
                    }
                    
                    0 -> {
                        val currentItem = AudioPlayManager.instance.getCurrentAudio()
                        if (currentItem != null) {
                            // The duration is cleared when a new item starts, and action 1 later
                            // fills it from the player. Until then, readers see 0.
                            AudioPlayManager.instance.duration = 0L
                            extras.putInt("index", AudioPlayManager.instance.currentIndex)
                            currentItem.adType?.let { extras.putInt("adType", it) }
                            extras.putString("title", currentItem.audio_title)
                            extras.putString("imageUrl", currentItem.audio_image_url ?: "")
                            extras.putString("currentListId", AudioPlayManager.instance.currentListId)
                        }
                    }
                    
                    1 -> {
                        val playManager = AudioPlayManager.instance
                        playManager.duration = service.audioPlayerApi.duration
                        extras.putLong("duration", playManager.duration)
                        extras.putString("currentListId", playManager.currentListId)
                        Log.d("MediaPlaybackService", "current mediaId: ${playManager.currentAudioId}; duration: ${playManager.duration}")
                    }
                    
                    2 -> {
                        val playManager = AudioPlayManager.instance
                        // playState is 1 while playing and 2 otherwise. Actions 3 and 4 set it to
                        // 0.
                        playManager.playState = if (service.audioPlayerApi.isPlaying) 1 else 2
                        extras.putString("currentListId", playManager.currentListId)
                        Log.d("MediaPlaybackService", "isPlaying: ${playManager.playState}")
                    }

                    5 -> {}
                    
                    else -> return
                }
                
                service.dispatchEvent(action, extras)
            }
        }
    }

    class MetadataUpdateCoroutine(
        private val item: AudioMediaItem?,
        private val service: MediaPlaybackService
    ) {
        suspend fun setMetadata() {
            val imageBitmap = try {
                // Glide's submit().get() blocks until the bitmap loads, so it runs on the IO
                // dispatcher. Any failure falls back to the bundled default cover.
                withContext(Dispatchers.IO) {
                    AlbumArtLoader(item).load()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                BitmapFactory.decodeResource(
                    AppUtils.instance.getAppContext().resources,
                    DrawableIds.defaultCover
                )
            }

            val metadataBuilder = MediaMetadataCompat.Builder().apply {
                putString(MediaMetadataCompat.METADATA_KEY_TITLE, item?.audio_title)
                putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, imageBitmap)
                putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, imageBitmap)
                // The duration goes into the metadata only on TIRAMISU and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    putLong(MediaMetadataCompat.METADATA_KEY_DURATION, AudioPlayManager.instance.duration)
                }
            }

            service.mediaSession.setMetadata(metadataBuilder.build())
            // The service is put in the foreground again every time metadata is updated, with a
            // freshly built notification.
            service.startForeground(notificationId, service.getNotification())
            service.setRunning(true)
        }

        class AlbumArtLoader(private val item: AudioMediaItem?) {
            fun load(): Bitmap {
                return Glide.with(AppUtils.instance.getAppContext())
                    .asBitmap().load(item?.audio_image_url).submit()
                    .get()
            }
        }
    }

    class UploadCategoryCoroutine(private val category: Int, private val categoryName: String) {
        suspend fun uploadAudioCategory() {
            // The category is uploaded only for a logged-in user. Any other result from the login
            // check skips the upload.
            val isLoggedIn = ComponentBus.with("Usercenter", "isLogin").call()
            if (isLoggedIn.isSuccess && isLoggedIn.data == true) {
                val audioUploadList = mutableListOf<AudioUploadBean>().apply {
                    // This is a single category-level record, so the audio id, duration and value
                    // stay null.
                    add(
                        AudioUploadBean(
                            audioId = null,
                            audioDuration = null,
                            audioType = category,
                            audioTypeName = categoryName,
                            play_type = 1,
                            type = 3,
                            value = null
                        )
                    )
                }
                AudioService().uploadAudio(audioUploadList)
            }
        }
    }
}
