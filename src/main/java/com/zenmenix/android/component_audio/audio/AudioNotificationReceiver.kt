/*
 * Turns taps on the audio notification's buttons into player commands. Each action string is the
 * app's package name plus a fixed suffix. Close dismisses the floating window and cancels the
 * notification, while previous, next and play go to the shared AudioPlayManager instance. Actions
 * that match none of these are ignored.
 */
package com.zenmenix.android.component_audio.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.App
import app.audio.session.AudioPlayManager
import app.audio.session.NotificationHelper
import cn.britelor.component_bus.ComponentBus
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent)
        val action = intent.action
        val packageName = context.packageName
        when (action) {
            packageName + ".audio.notification.close" -> {
                // The dismissal is posted to the main dispatcher, so onReceive does not wait for
                // it before cancelling the notification.
                App.state.launch(Dispatchers.Main) {
                    ComponentBus.with("Float", "dismissFloatWindow").call()
                }
                NotificationHelper.getInstance().cancelNotification()

            }

            packageName + ".audio.notification.pre" -> {
                AudioPlayManager.instance.skipToPrevious()
            }

            packageName + ".audio.notification.next" -> {
                AudioPlayManager.instance.skipToNext()
            }

            packageName + ".audio.notification.play" -> {
                // One action both plays and pauses, depending on the player's current state.
                AudioPlayManager.instance.togglePlayPause()
            }
        }
    }
}
