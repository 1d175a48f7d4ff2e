/*
 * Holds one app-wide audio-focus request. requestAudioFocus lazily gets the system AudioManager
 * and asks for focus with the listener that createFocusListener built. abandonAudioFocus gives
 * that focus back. Focus changes call AudioPlayManager's togglePlayPause based on its playState,
 * and resumeOnFocusGain records whether a loss paused playback, so a later gain resumes only
 * playback this object paused.
 */
package app.audio.session

import android.content.Context
import android.media.AudioManager
import app.util.AppUtils
import app.util.Logger2

object AudioFocusManager {

    private var audioManager: AudioManager? = null
    /**
     * Must be set by createFocusListener before requestAudioFocus; the same instance is passed to
     * both the request and the abandon.
     */
    private var focusChangeListener: AudioManager.OnAudioFocusChangeListener? = null

    /*失去焦点暂停后，重新获得焦点时继续播放*/
    private var resumeOnFocusGain: Boolean = false

    /**
     * 释放 焦点
     */
    fun abandonAudioFocus() {
        audioManager?.abandonAudioFocus(focusChangeListener)
    }

    /**
     * 创建焦点监听器
     */
    fun createFocusListener() {
        focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
            onAudioFocusChange(focusChange)
        }
    }

    /**
     * 焦点改变的响应
     * 申请焦点 拿回焦点
     */
    private fun onAudioFocusChange(focusChange: Int) {
        Logger2.log("focusChange:$focusChange", "mAudioMgr")
        when (focusChange) {
            // 重新获得焦点
            AudioManager.AUDIOFOCUS_GAIN -> {
                // Resumes only if this object paused playback on an earlier loss; clearing the
                // flag keeps a repeated gain from toggling again.
                if (AudioPlayManager.instance.playState == 2 && resumeOnFocusGain) {
                    AudioPlayManager.instance.togglePlayPause()
                    resumeOnFocusGain = false
                }
            }
            // 永久或短暂丢失焦点
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // Any other focus change, such as a transient loss that allows ducking, takes no
                // action.
                if (AudioPlayManager.instance.playState == 1) {
                    AudioPlayManager.instance.togglePlayPause()
                    resumeOnFocusGain = true
                }
            }
        }
    }


    /**
     * 申请 音频焦点
     */
    fun requestAudioFocus() {
        if (audioManager == null) {
            audioManager =
                AppUtils.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        if (audioManager != null) {
            Logger2.log("Request audio focus", "mAudioMgr")

            val result = audioManager!!.requestAudioFocus(
                focusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
            // A denied request is only logged; callers in ExoAudioPlayer have already started
            // playback by then.
            if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                Logger2.log("request audio focus fail. $result", "mAudioMgr")
            }
        }
    }

}
