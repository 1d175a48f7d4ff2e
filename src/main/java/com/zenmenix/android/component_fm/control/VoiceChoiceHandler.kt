/*
 * Handles a pick in the voice choice dialog: it logs the choice, saves its key under
 * KEY_AUDIO_VOICE_CHOICE, asks the Audio component to change voice source, then resets the
 * fragment's voice.
 */
package com.zenmenix.android.component_fm.control

import androidx.lifecycle.lifecycleScope

import app.util.DefaultHandler
import app.util.Logger2

import cn.britelor.component_bus.ComponentBus

import com.zenmenix.android.component_fm.dialog.AudioChooseDialogFragment

import audio.AudioChoiceInfo

import kotlinx.coroutines.launch

class VoiceChoiceHandler(
    private val dialog: AudioChooseDialogFragment,
    private val fragment: AudioPlayFragment
) {
    fun onVoiceSelected(choice: AudioChoiceInfo) {
        Logger2.log("选择了：${choice.text}")
        DefaultHandler.instance.putFloat("KEY_AUDIO_VOICE_CHOICE", choice.key)
        // The bus call runs in the dialog's lifecycleScope, so it is cancelled if the dialog is
        // destroyed first, and resetVoice below runs without waiting for it.
        dialog.lifecycleScope.launch {
            ComponentBus.with("Audio", "changeVoiceSource").call()
        }
        fragment.resetVoice()
    }
}
