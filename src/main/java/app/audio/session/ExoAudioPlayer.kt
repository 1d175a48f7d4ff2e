/*
 * Wraps one ExoPlayer behind the AudioPlayer interface and ties it to the shared audio-focus and
 * play-state objects. A caller sets a media item, then calls startWithCallback. That prepares the
 * player, registers a single Player.Listener that turns player events into integer codes for the
 * callback, starts playback, requests audio focus and seeks if a start position is given. Each
 * method that calls play() also requests focus, while stop abandons focus and detaches the
 * listener. The listener writes AudioPlayManager.playState, which AudioFocusManager reads to
 * decide whether to pause or resume.
 */
package app.audio.session

import android.content.Context
import android.util.Log
import app.util.Logger2
import com.zenmenix.android.component_audio.info.AudioMediaItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline

class ExoAudioPlayer internal constructor(context: Context) : AudioPlayer {

    /**
     * Built once from the given context and kept for the life of this object; release() frees it,
     * and no method here builds a new one afterwards.
     */
    private var player: ExoPlayer = ExoPlayer.Builder(context).build()

    /**
     * At most one listener is registered at a time: startWithCallback removes the previous one
     * before adding a new one, and stop removes it but leaves the reference here.
     */
    private var listener: Player.Listener? = null

    override fun setMediaItem(media: AudioMediaItem) {
        val mediaItem: MediaItem = buildMediaItem(media)
        try {
            // A failure here is caught and logged, and play-when-ready is still set below.
            player.setMediaItem(mediaItem)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.log(Unit.toString(), "MediaSourceInfoHolder.getTimeline()")
        }
        // Playback begins only once the player is prepared, which happens in startWithCallback,
        // not here.
        player.setPlayWhenReady(true)
    }

    override fun togglePlayback() {
        if (!player.isPlaying()) {
            player.play()
            // Focus is requested only on the play branch; pausing keeps the focus held.
            AudioFocusManager.requestAudioFocus()
        } else {
            player.pause()
        }
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying()
    }

    override fun getCurrentPosition(): Long {
        // ExoPlayer reports positions and durations in milliseconds; before the duration is known,
        // getDuration returns C.TIME_UNSET.
        return player.currentPosition
    }

    override fun getDuration(): Long {
        return player.duration
    }

    override fun setSpeed(speed: Float) {
        // Only the speed is given, so PlaybackParameters keeps pitch at its default.
        player.setPlaybackParameters(PlaybackParameters(speed))
    }

    override fun seekTo(position: Long) {
        player.seekTo(position)
    }

    override fun play() {
        if (!player.isPlaying()) {
            player.play()
            // Does nothing when already playing, so focus is not requested again in that case.
            AudioFocusManager.requestAudioFocus()
        }
    }

    override fun setRepeatMode(mode: Int) {
        player.setRepeatMode(mode)
    }

    override fun pause() {
        // Unlike complete(), player.pause() is called only when isPlaying() is true.
        if (player.isPlaying()) {
            player.pause()
        }
    }

    override fun complete() {
        player.pause()
    }

    override fun release() {
        player.release()
    }

    override fun stop() {
        // Clearing the media items means setMediaItem must be called again before the next
        // startWithCallback.
        player.stop(); player.clearMediaItems()
        AudioFocusManager.abandonAudioFocus()
        if (listener != null) {
            player.removeListener(listener!!)
        }
    }

    override fun startWithCallback(startPosition: Long, callback: (state: Int) -> Unit) {
        // Removing the old listener first keeps a repeated start from delivering each event to
        // both the old and the new callback.
        if (listener != null) {
            player.removeListener(listener!!)
        }
        listener = object : Player.Listener {
            //- 播放状态改变时调用
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                Log.d(
                    "ExoAudioPlayer",
                    "onPlaybackStateChanged state: $playbackState; playWhenReady: ${player.playWhenReady}"
                )
                // 将播放器状态映射为回调状态码
                val state: Int
                // Maps STATE_IDLE to 4, STATE_READY to 1 and STATE_ENDED to 3. Any other state, such as
                // STATE_BUFFERING, sends no callback.
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        state = 4
                    }
                    Player.STATE_READY -> {
                        state = 1
                    }
                    Player.STATE_ENDED -> {
                        state = 3
                    }
                    else -> {
                        return
                    }
                }
                // Example: when playback reaches the end, the player moves to STATE_ENDED, so the
                // callback receives 3.
                callback.invoke(state)
            }

            //- 当 playWhenReady 发生改变时调用
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, reason)
                Log.d(
                    "ExoAudioPlayer",
                    "onPlayWhenReadyChanged playWhenReady: $playWhenReady; reason: $reason"
                )
            }

            //- 当循环模式改变时调用
            override fun onRepeatModeChanged(repeatMode: Int) {
                super.onRepeatModeChanged(repeatMode)
                Log.d("ExoAudioPlayer", "onRepeatModeChanged repeatMode: $repeatMode")
            }

            //- 当是否正在播放发生改变时调用
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                Log.d(
                    "ExoAudioPlayer",
                    "onIsPlayingChanged isPlaying: " + isPlaying + "; index: " + player.currentMediaItemIndex + "; state: " + player.playbackState
                )
                // Sends 2 on every change of isPlaying, whether true or false, unless the player is idle.
                if (player.playbackState != Player.STATE_IDLE) {
                    callback.invoke(2)
                }
            }

            //- 当媒体项发生改变时调用
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                Log.d(
                    "ExoAudioPlayer",
                    "onMediaItemTransition mediaItem: ${mediaItem?.mediaMetadata?.title}; reason: $reason"
                )
                Log.d(
                    "ExoAudioPlayer",
                    "onMediaItemTransition currentWindowIndex: " + player.currentMediaItemIndex + "; state: " + player.playbackState
                )
                // A non-null item sets the play state to 1 and sends 0. When the transition is
                // automatic (the previous item ended), a second callback with 1 follows.
                if (mediaItem != null) {
                    // Writes the shared play state directly, so AudioFocusManager sees state 1 and
                    // calls togglePlayPause on a focus loss.
                    AudioPlayManager.instance.playState = 1
                    callback.invoke(0)
                }
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                    Log.d(
                        "ExoAudioPlayer",
                        "onMediaItemTransition previousWindowIndex: " + player.previousMediaItemIndex
                    )
                    callback.invoke(1)
                }
            }

            //- 当时间线发生改变时调用
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                super.onTimelineChanged(timeline, reason)
                Log.d(
                    "ExoAudioPlayer",
                    "onTimelineChanged timeLine: " + timeline.windowCount + "; reason: " + reason
                )
                if (reason == Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED) {
                    Log.d("ExoAudioPlayer", "onTimelineChanged playlist changed;")
                }
            }

            //- 当播放参数（如播放速度）发生变化时调用
            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                super.onPlaybackParametersChanged(playbackParameters)
                Log.d(
                    "ExoAudioPlayer",
                    "onPlaybackParametersChanged playback speed: ${playbackParameters.speed}"
                )
            }

            override fun onIsLoadingChanged(isLoading: Boolean) {
                super.onIsLoadingChanged(isLoading)
            }
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Log.e("ExoAudioPlayer", "onPlayerError error: ${error.message}")
                // Errors are reported as 5 after logging the message; the listener stays
                // registered.
                callback.invoke(5)
            }
            override fun onPlaybackSuppressionReasonChanged(reason: Int) {
                super.onPlaybackSuppressionReasonChanged(reason)
            }
            override fun onLoadingChanged(loading: Boolean) {
                super.onLoadingChanged(loading)
            }
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
            }
            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                super.onShuffleModeEnabledChanged(shuffleModeEnabled)
            }
            override fun onPositionDiscontinuity(reason: Int) {
                super.onPositionDiscontinuity(reason)
                Log.d("ExoAudioPlayer", "onPositionDiscontinuity reason: $reason")
                // Every discontinuity sends 6, including the one a seekTo call produces, such as
                // the seek at the end of startWithCallback.
                callback.invoke(6)
            }
        }

        // Prepares whatever item setMediaItem set; because play-when-ready is already true,
        // playback starts as soon as the player is ready.
        player.prepare()
        // The listener is added before play() is called, so it is already in place for whatever
        // play() triggers.
        player.addListener(listener!!)
        player.play()
        // Focus is requested after play() has been issued, so playback starts whether or not the
        // request is granted.
        AudioFocusManager.requestAudioFocus()

        // A start position of 0 skips the seek; any other value seeks after playback has been
        // started.
        if(startPosition != 0L) {
            seekTo(startPosition)
        }
    }

    companion object

    private fun buildMediaItem(media: AudioMediaItem): MediaItem {
        val builder = MediaItem.Builder()
        // The item uses realAudio as its URI, id as its media ID and audio_title as the metadata
        // title that the transition log prints.
        builder.setUri(media.realAudio)
        builder.setMediaId(media.id)
        builder.setMediaMetadata(MediaMetadata.Builder().setTitle(media.audio_title).build())
        return builder.build()
    }


}
