/*
 * Pauses AudioPlayManager's playback when the system broadcasts that audio is becoming noisy, and
 * ignores every other intent it receives.
 */
package app.audio.session

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

class NoisyAudioReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
            AudioPlayManager.instance.pause()
        }
    }
}
