package com.zenmenix.android.component_audio.audio

import com.zenmenix.android.component_audio.info.AudioAuthInfo
import com.zenmenix.android.component_audio.info.AudioListenInfo
import com.zenmenix.android.component_audio.info.AudioMediaItem
import app.environment.EnvironmentManager
import app.json.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.audio.service.AudioService
import app.audio.session.AudioPlayManager
import app.util.Logger2

class MediaPlaybackService {

    inner class MySessionCallback {

        private suspend fun prepareAudioData(
            mediaItem: AudioMediaItem,
            aTypeResult: Int?,
            durationPercent: Int,
            currentPosition: Long,
            isPlaying: Boolean,
            audioUrl: String,
            audioAuthInfo: AudioAuthInfo,
            @Suppress("INACCESSIBLE_TYPE") playbackService: MediaPlaybackService

        ) {
            // A null aTypeResult is sent as the string "null".
            val result = AudioService().getAdAudioData(
                mediaItem.source_id,
                aTypeResult.toString()
            )


            if (result.isSuccessAndDataNotNull()) {
                result.data!!.ggdata?.data?.let { myAd ->
                    if (!myAd.ad_url.isBlank()) {
                        val isADLocalMedia = mediaItem.aType?.let { aType ->
                            callCheckBeforePlayAd(aType, aTypeResult)
                        }
                        // Only 100 and 200 are handled. Any other value, including null when
                        // mediaItem.aType is null, returns without calling callOnAdResolved.
                        when (isADLocalMedia) {
                            100 -> {
                                withContext(Dispatchers.Main) {
                                    playAdPlayback(
                                        isPlaying,
                                        myAd.ad_url,
                                        isADLocalMedia,
                                        playbackService
                                    )
                                }
                                // Returning here skips the fallback resolve below, so the ad URL
                                // is the only thing resolved.
                                return
                            }

                            200 -> {
                                callOnAdResolved(
                                    if (durationPercent < 99) currentPosition else 0,
                                    isPlaying,
                                    1,
                                    audioUrl,
                                    0,
                                    isADLocalMedia
                                )
                                return
                            }

                            else -> {
                                return
                            }
                        }

                    }
                }
            }

            // Reached when the ad request fails, has no ad data, or has a blank ad_url. The audio
            // then resolves with the user's own power value and type 200.
            callOnAdResolved(
                if (durationPercent < 99) currentPosition else 0,
                isPlaying,
                audioAuthInfo.power,
                audioUrl,
                0,
                200
            )
        }

        private fun playAdPlayback(
            isPlaying: Boolean,
            adUrl: String,
            adType: Int?,
            @Suppress("INACCESSIBLE_TYPE") playbackService: MediaPlaybackService
        ) {
            // The ad always starts at position 0 with power 1 and flag 1. Completion is then
            // signalled straight away.
            callOnAdResolved(0, isPlaying, 1, adUrl, 1, adType)
            playbackService.callNotifyCompleted()
        }

        inner class BooleanMapTypeToken : TypeToken<Map<Int, Boolean>>()

        inner class IntegerMapTypeToken : TypeToken<Map<Int, Int>>()


        inner class AudioListenInfoTypeToken : TypeToken<AudioListenInfo>()
        private suspend fun audioAuth(
            playbackService: MediaPlaybackService,
            mediaItem: AudioMediaItem,
            isPlaying: Boolean
        ) {
            val currentAudioId = AudioPlayManager.instance.getCurrentAudioId()
            /**
             * With no current audio, article type 0 is requested.
             */
            val articleType = AudioPlayManager.instance.getCurrentAudio()?.article_type ?: 0

            val result = AudioService().getAudioData(currentAudioId, articleType)
            val isSuccessful = result.isSuccessAndDataNotNull()
            if (isSuccessful) {
                withContext(Dispatchers.Main) {
                    prepareAudioData(result.data!!, isPlaying)
                }

                result.data!!.cmsCategoryId?.let {
                    result.data!!.categoryName?.let {
                        val environment = EnvironmentManager.getCachedEnvironmentLabel()
                        // Channel id that the current environment expects
                        val channelId = when (environment) {
                            "生产环境" -> 257
                            "准生产环境" -> 251
                            "测试环境" -> 257
                            else -> -1
                        }
                        // Ads load only when cmsCategoryId and categoryName are both non-null and
                        // the channel matches the environment. An unknown environment maps to -1.
                        if (result.data!!.mobileChannelId == channelId)
                            playbackService.callLoadAd(
                                result.data!!.cmsCategoryId!!,
                                result.data!!.categoryName!!
                            )
                    }
                }
            } else {
                // Only a 500 removes the item. Every failure still skips to the next audio.
                if (result.code == 500) {
                    playbackService.removeAudio(mediaItem)
                }
                callPlayNext()
                Logger2.log(
                    ":error code: ${result.code}; msg: ${result.msg}",
                    tag = "MediaPlaybackService"
                )
            }


        }
    }
}
