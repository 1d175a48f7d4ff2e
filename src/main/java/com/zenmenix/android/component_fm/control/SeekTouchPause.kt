/*
 * Invoking sends a pause call to the Audio component through the component bus.
 */
package com.zenmenix.android.component_fm.control

import cn.britelor.component_bus.ComponentBus

/**
 * 拖动进度条之前， 暂停
 */
class SeekTouchPause {
    suspend operator fun invoke() {
        ComponentBus.with("Audio", "pause").call()
    }
}
