/*
 * Invoking sends seekFixedPosition to the Audio component through the bus with an offset of plus
 * 15.
 */
package com.zenmenix.android.component_fm.control

import cn.britelor.component_bus.ComponentBus

/**
 * 快进15 秒
 */
class FastForwardFifteenSeek {
    suspend operator fun invoke() {
        ComponentBus.with("Audio", "seekFixedPosition")
            .apply { params["seekPosition"] = 15 }
            .call()
    }
}
