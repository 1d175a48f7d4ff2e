package com.zenmenix.android

import android.media.AudioTrack
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import java.nio.ByteBuffer

/**
 * The device's AudioTrack in the host: the host's own shadow counts each written frame as played at once, so a player
 * took a list to its end within a second. Here the playback head advances with the real time that the track plays
 * (from play() until pause(), capped by the frames written), and a write takes only what the track's buffer has room
 * for, so a player writes as the buffer drains. With this shadow (named in the tests' Robolectric config).
 */
@Implements(AudioTrack::class)
class HostAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack

    private var written = 0L
    private var played = 0L
    private var playingSince = -1L

    @Synchronized
    private fun head(): Long {
        val since = if (playingSince < 0) 0L else (System.nanoTime() - playingSince) * track.sampleRate / 1_000_000_000L
        return minOf(written, played + since)
    }

    @Implementation
    @Synchronized
    protected fun native_start() {
        if (playingSince < 0) playingSince = System.nanoTime()
    }

    @Implementation
    @Synchronized
    protected fun native_pause() {
        played = head()
        playingSince = -1L
    }

    @Implementation
    @Synchronized
    override fun flush() {
        super.flush()
        written = 0L
        played = 0L
        if (playingSince >= 0) playingSince = System.nanoTime()
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int = head().toInt()

    @Implementation
    @Synchronized
    override fun native_write_native_bytes(audioData: ByteBuffer, offsetInBytes: Int, sizeInBytes: Int, format: Int, isBlocking: Boolean): Int {
        val frameSize = track.format.frameSizeInBytes
        val room = (track.bufferSizeInFrames - (written - head())).coerceAtLeast(0L) * frameSize
        val size = minOf(sizeInBytes.toLong(), room).toInt()
        if (size == 0) return 0
        // the head counts from here: a track that ran dry waited for this data
        played = head()
        if (playingSince >= 0) playingSince = System.nanoTime()
        return super.native_write_native_bytes(audioData, offsetInBytes, size, format, isBlocking).also { if (it > 0) written += it / frameSize }
    }
}
