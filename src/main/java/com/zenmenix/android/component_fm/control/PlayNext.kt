/*
 * Invoking sends the Audio component's next call through the component bus.
 */
package com.zenmenix.android.component_fm.control

import cn.britelor.component_bus.ComponentBus

/**
 * 下一个播放音频
 */
class PlayNext {
    suspend operator fun invoke() {
        ComponentBus.with("Audio", "next").call()
    }
}
