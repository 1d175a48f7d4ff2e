/*
 * Forwards the media session's play, pause, next and previous commands to the shared
 * AudioPlayManager, and reports each command to statistics first. Every callback calls
 * reportAction before touching the player, so any report reads the audio that is current before
 * the command runs. reportAction always sends a synchronous event through ComponentBus. It then
 * sends a census record as JSON, but only when there is a current audio whose adType is not 1. The
 * controller is a lazy singleton, so one sessionCallback instance is shared by every caller.
 */
package app.audio.session

import android.support.v4.media.session.MediaSessionCompat
import app.json.JsonUtils
import app.json.TypeToken
import cn.britelor.component_bus.ComponentBus

class AudioSessionController private constructor() {

    companion object {
        /**
         * Created on first access under a lock, so concurrent first calls still get a single
         * controller.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AudioSessionController() }
    }

    fun init(){

    }

    /**
     * Each override reports before delegating, so for skip commands the census describes the track
     * being left, not the next one.
     */
    val sessionCallback = object : MediaSessionCompat.Callback() {

        override fun onPause() {
            super.onPause()
            reportAction("ActionAudioPlayerPause")
            AudioPlayManager.instance.pause()
        }

        override fun onPlay() {
            super.onPlay()
            reportAction("ActionAudioPlayerPlay")
            AudioPlayManager.instance.play()
        }

        override fun onSkipToNext() {
            super.onSkipToNext()
            reportAction("ActionAudioPlayerNext")
            AudioPlayManager.instance.skipToNext()
        }

        override fun onSkipToPrevious() {
            super.onSkipToPrevious()
            reportAction("ActionAudioPlayerPre")
            AudioPlayManager.instance.skipToPrevious()
        }
    }


    /**
     * Subclassing captures the full Map<String, Any?> type, which toJson receives via type.
     */
    private class CensusMapType : TypeToken<Map<String, Any?>>()

    /**
     * Both bus calls use callSync, so the media-session callback does not continue until
     * statistics handling returns.
     */
    private fun reportAction(actionType: String) {
        ComponentBus.with<Boolean>("Statistics", "umEvent")
            .addParam("eventId", actionType)
            .callSync()
        AudioPlayManager.instance.getCurrentAudio()?.also { audio ->
            if (audio.adType == 1) {
                // This return exits reportAction itself, because also is inline, so ad audio sends
                // the event but no census.
                return
            }
            val report = mutableMapOf<String, Any?>().apply {
                put("article_type", audio.article_type)
                put("entity_id", audio.id)
                // The converted value only decides whether the key is added; the map stores the
                // raw mobileChannelId, and the key is left out when the id is null.
                if (audio.audioAuth?.mobileChannelId?.toInt() != null) {
                    put("channel_id", audio.audioAuth!!.mobileChannelId!!)
                }
                if (audio.audioAuth?.mobileCategoryId?.toInt() != null) {
                    put("category_id", audio.audioAuth!!.mobileCategoryId!!)
                }
                put("action_type", actionType)
            }
            ComponentBus.with<Boolean>("Statistics", "saveAudioCensus")
                .addParam(
                    "audioCensusBean",
                    JsonUtils.instance.toJson(
                        report,
                        CensusMapType().type
                    )
                )
                .callSync()
        }
    }

}
