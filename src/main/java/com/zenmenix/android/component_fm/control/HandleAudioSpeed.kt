/*
 * When invoked, sends the speed given at construction to the Audio component's setPlaybackParams
 * through the bus.
 */
package com.zenmenix.android.component_fm.control

import cn.britelor.component_bus.ComponentBus

/**
 * 音频播放倍速
 */
class HandleAudioSpeed(private val speed: Float) {
    suspend operator fun invoke() {
        ComponentBus.with("Audio", "setPlaybackParams")
            .apply { params["speed"] = speed }
            .call()
    }
}
