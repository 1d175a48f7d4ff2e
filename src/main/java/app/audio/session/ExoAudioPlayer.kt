package app.audio.session

import android.content.Context
import android.util.Log
import app.util.Logger2
import com.zenmenix.android.component_audio.info.AudioMediaItem
import kh.u0_2
import mg.a1_2
import mg.c1_2
import mg.l_2
import mg.m1_2
import mg.p0_2
import mg.p1_2
import mg.q0_2
import wh.k_2

class ExoAudioPlayer internal constructor(context: Context) : AudioPlayer {

    private var player: m1_2 = m1_2.b_2(context).u()

    private var listener: c1_2.a_2? = null

    override fun setMediaItem(media: AudioMediaItem) {
        val mediaItem: p0_2 = buildMediaItem(media)
        // An exception from x is logged and swallowed; f(true) still runs afterward.
        try {
            player.x(mediaItem)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.log(Unit.toString(), "MediaSourceInfoHolder.getTimeline()")
        }
        player.f(true)
    }

    override fun togglePlayback() {
        if (!player.t()) {
            player.v()
            AudioFocusManager.requestAudioFocus()
        } else {
            player.u()
        }
    }

    override fun isPlaying(): Boolean {
        return player.t()
    }

    override fun getCurrentPosition(): Long {
        return player.currentPosition
    }

    override fun getDuration(): Long {
        return player.i0()
    }

    override fun setSpeed(speed: Float) {
        player.t0(a1_2(speed))
    }

    override fun seekTo(position: Long) {
        player.w(position)
    }

    override fun play() {
        if (!player.t()) {
            player.v()
            AudioFocusManager.requestAudioFocus()
        }
    }

    override fun setRepeatMode(mode: Int) {
        player.u0(mode)
    }

    override fun pause() {
        // Unlike complete(), u() is called only when t() is true.
        if (player.t()) {
            player.u()
        }
    }

    override fun complete() {
        player.u()
    }

    override fun release() {
        player.o0()
    }

    override fun stop() {
        // The listener is removed here, so callback gets no further events after stop().
        player.w0(true)
        AudioFocusManager.abandonAudioFocus()
        if (listener != null) {
            player.p0(listener!!)
        }
    }

    override fun startWithCallback(startPosition: Long, callback: (state: Int) -> Unit) {
        // Removes the previous listener before replacing it, so an earlier callback is not invoked
        // alongside the new one.
        if (listener != null) {
            player.p0(listener!!)
        }
        listener = object : c1_2.a_2 {
            //- 播放状态改变时调用
            override fun j(playbackState: Int) {
                super.j(playbackState)
                Log.d(
                    "ExoAudioPlayer",
                    "onPlaybackStateChanged state: $playbackState; playWhenReady: ${player.k()}"
                )
                // 将播放器状态映射为回调状态码
                val state: Int
                // Maps 1 to 4, 3 to 1 and 4 to 3. Any other state, such as 2, sends no callback.
                when (playbackState) {
                    1 -> {
                        state = 4
                    }
                    3 -> {
                        state = 1
                    }
                    4 -> {
                        state = 3
                    }
                    else -> {
                        return
                    }
                }
                callback.invoke(state)
            }

            //- 当 playWhenReady 发生改变时调用
            override fun N(playWhenReady: Boolean, reason: Int) {
                super.N(playWhenReady, reason)
                Log.d(
                    "ExoAudioPlayer",
                    "onPlayWhenReadyChanged playWhenReady: $playWhenReady; reason: $reason"
                )
            }

            //- 当循环模式改变时调用
            override fun k(repeatMode: Int) {
                super.k(repeatMode)
                Log.d("ExoAudioPlayer", "onRepeatModeChanged repeatMode: $repeatMode")
            }

            //- 当是否正在播放发生改变时调用
            override fun V(isPlaying: Boolean) {
                super.V(isPlaying)
                Log.d(
                    "ExoAudioPlayer",
                    "onIsPlayingChanged isPlaying: " + isPlaying + "; index: " + player.e() + "; state: " + player.d()
                )
                // Sends 2 on every change of isPlaying, whether true or false, unless d() is 1.
                if (player.d() != 1) {
                    callback.invoke(2)
                }
            }

            //- 当媒体项发生改变时调用
            override fun n(mediaItem: p0_2?, reason: Int) {
                super.n(mediaItem, reason)
                Log.d(
                    "ExoAudioPlayer",
                    "onMediaItemTransition mediaItem: ${mediaItem?.c?.a}; reason: $reason"
                )
                Log.d(
                    "ExoAudioPlayer",
                    "onMediaItemTransition currentWindowIndex: " + player.e() + "; state: " + player.d()
                )
                // A non-null item sets the play state to 1 and sends 0. When reason is also 1, a
                // second callback with 1 follows.
                if (mediaItem != null) {
                    AudioPlayManager.getInstance().setPlayState(1)
                    callback.invoke(0)
                }
                if (reason == 1) {
                    Log.d(
                        "ExoAudioPlayer",
                        "onMediaItemTransition previousWindowIndex: " + player.r()
                    )
                    callback.invoke(1)
                }
            }

            //- 当时间线发生改变时调用
            override fun L(timeline: p1_2, reason: Int) {
                super.L(timeline, reason)
                Log.d(
                    "ExoAudioPlayer",
                    "onTimelineChanged timeLine: " + timeline.i() + "; reason: " + reason
                )
                if (reason == 0) {
                    Log.d("ExoAudioPlayer", "onTimelineChanged playlist changed;")
                }
            }

            //- 当播放参数（如播放速度）发生变化时调用
            override fun c(playbackParameters: a1_2) {
                super.c(playbackParameters)
                Log.d(
                    "ExoAudioPlayer",
                    "onPlaybackParametersChanged playback speed: ${playbackParameters.a}"
                )
            }

            override fun A(isLoading: Boolean) {
                super.A(isLoading)
            }
            override fun q(error: l_2) {
                super.q(error)
                Log.e("ExoAudioPlayer", "onPlayerError error: ${error.message}")
                // Every player error is reported as 5.
                callback.invoke(5)
            }
            override fun e(reason: Int) {
                super.e(reason)
            }
            override fun f(loading: Boolean) {
                super.f(loading)
            }
            override fun B() {
                super.B()
            }
            override fun F(p0: Boolean, p1: Int) {
                super.F(p0, p1)
            }
            override fun R(p0: Boolean) {
                super.R(p0)
            }
            override fun J(p0: u0_2?, p1: k_2?) {
                super.J(p0, p1)
            }
            override fun y(reason: Int) {
                super.y(reason)
                Log.d("ExoAudioPlayer", "onPositionDiscontinuity reason: $reason")
                // Every discontinuity is reported as 6.
                callback.invoke(6)
            }
            override fun M(p0: p1_2?, p1: Any?, p2: Int) {
                super.M(p0, p1, p2)
            }
        }

        player.n0()
        // The listener is added before v() is called, so it is already in place for whatever v()
        // triggers.
        player.e0(listener!!)
        player.v()
        AudioFocusManager.requestAudioFocus()

        // Seeks only after starting, and only for a non-zero position; 0 keeps the default start
        // point.
        if(startPosition != 0L) {
            seekTo(startPosition)
        }
    }

    companion object

    private fun buildMediaItem(media: AudioMediaItem): p0_2 {
        // Fills h, c and d from realAudio, id and audio_title.
        val builder = p0_2.b_2()
        builder.h(media.realAudio)
        builder.c(media.id)
        builder.d(q0_2.b_2().b(media.audio_title).a())
        return builder.a()
    }


}
