/*
 * Plays one video file or stream on this view's SurfaceTexture with a MediaPlayer it creates and
 * owns. startPlayback needs both a path and a surface; if the surface is not there yet, it records
 * pendingStart and onSurfaceTextureAvailable repeats the call later. Each start releases any
 * earlier player first, and every player event is forwarded to MediaPlayerCallback. When the
 * texture is destroyed, the player and surface are released and UiInterface learns of it if a
 * player existed.
 */
package com.zenmenix.android.component_news.list.base.item.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

/**
 * Plays one video (a list video ad) on a [TextureView]; the owner follows the player
 * through [MediaPlayerCallback] and is told through the UI interface when the view goes away
 * while playing.
 */
class TextureVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    interface MediaPlayerCallback {
        fun onCompletion(player: MediaPlayer?)
        fun onPrepared(p0: MediaPlayer?)
        fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean
        fun onBufferingUpdate(p0: MediaPlayer?, p1: Int)
        fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean
    }

    fun interface UiInterface {
        fun onPlayerReleased()
    }

    private var player: MediaPlayer? = null
    private var surface: Surface? = null
    private var videoPath: String? = null
    /**
     * Set only when startPlayback runs before a surface exists; it is cleared when playback is
     * stopped or when the surface appears.
     */
    private var pendingStart = false
    private var callback: MediaPlayerCallback? = null
    private var uiInterface: UiInterface? = null

    /**
     * The view listens to its own texture, so surface creation and destruction drive the player.
     */
    init {
        surfaceTextureListener = this
    }

    fun setVideoPath(path: String?) {
        videoPath = path
    }

    fun setMediaPlayerCallback(callback: MediaPlayerCallback?) {
        this.callback = callback
    }

    fun setUiInterface(uiInterface: UiInterface?) {
        this.uiInterface = uiInterface
    }

    /** Starts at once when the surface is ready, else as soon as it becomes available. */
    fun startPlayback() {
        // Without a surface, playback is deferred rather than started against nothing.
        if (surface == null) {
            pendingStart = true
            return
        }
        // With no path set, nothing happens, and no retry is queued either.
        val path = videoPath ?: return
        // Drops any earlier player, so one view never holds two.
        release()
        val mp = MediaPlayer()
        player = mp
        mp.setSurface(surface)
        // Playback begins as soon as asynchronous preparation ends, before the callback hears of
        // it.
        mp.setOnPreparedListener { it.start(); callback?.onPrepared(it) }
        mp.setOnCompletionListener { callback?.onCompletion(it) }
        mp.setOnInfoListener { p, what, extra -> callback?.onInfo(p, what, extra) ?: false }
        mp.setOnBufferingUpdateListener { p, percent -> callback?.onBufferingUpdate(p, percent) }
        // Returning false when no callback is set marks the error as unhandled; MediaPlayer then
        // calls the completion listener.
        mp.setOnErrorListener { p, what, extra -> callback?.onError(p, what, extra) ?: false }
        // Exceptions thrown by setDataSource or prepareAsync reach the owner as
        // MEDIA_ERROR_UNKNOWN with extra 0; the failed player stays in player until the next
        // release.
        try {
            mp.setDataSource(path)
            mp.prepareAsync()
        } catch (e: Exception) {
            callback?.onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        }
    }

    fun stopPlayback() {
        pendingStart = false
        release()
    }

    private fun release() {
        player?.let {
            // stop throws in some player states, for example before preparation finishes, and
            // release must still run.
            runCatching { it.stop() }
            it.release()
        }
        player = null
    }

    /**
     * A start requested before the surface existed is replayed here with the new surface.
     */
    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(texture)
        if (pendingStart) {
            pendingStart = false
            startPlayback()
        }
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        // The check is whether a player exists, not whether it is playing, so a player still
        // preparing also counts.
        val wasPlaying = player != null
        release()
        surface?.release()
        surface = null
        if (wasPlaying) uiInterface?.onPlayerReleased()
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}
