/*
 * Defines the playback contract that ExoAudioPlayer implements; startWithCallback both starts
 * playback from a position and reports player events to the caller as integer codes.
 */
package app.audio.session

import com.zenmenix.android.component_audio.info.AudioMediaItem

interface AudioPlayer {

    fun setMediaItem(media: AudioMediaItem)

    fun togglePlayback()

    fun isPlaying(): Boolean

    fun getCurrentPosition(): Long

    fun getDuration(): Long

    fun setSpeed(speed: Float)

    fun seekTo(position: Long)

    fun play()

    fun setRepeatMode(mode: Int)

    fun pause()

    fun complete()

    fun release()

    fun stop()

    fun startWithCallback(startPosition: Long, callback: (state: Int) -> Unit)

}
