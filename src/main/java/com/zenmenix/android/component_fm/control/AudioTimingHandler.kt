/*
 * Logs the chosen timing option's text, then synchronously calls the Audio component's
 * setAudioTiming through the bus, passing the choice's key as time.
 */
package com.zenmenix.android.component_fm.control

import app.util.Logger2

import cn.britelor.component_bus.ComponentBus

import audio.AudioChoiceInfo

object AudioTimingHandler {
    fun onTimingSelected(choice: AudioChoiceInfo) {
        Logger2.log("音频定时 选择了：${choice.text}")
        ComponentBus.with("Audio", "setAudioTiming").apply { params["time"] = choice.key }.callSync()
    }
}
