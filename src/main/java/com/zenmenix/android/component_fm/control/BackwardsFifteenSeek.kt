/*
 * Invoking sends seekFixedPosition to the Audio component through the bus with an offset of minus
 * 15.
 */
package com.zenmenix.android.component_fm.control

import cn.britelor.component_bus.ComponentBus

/**
 * 快退15 秒
 */
class BackwardsFifteenSeek {
    suspend operator fun invoke() {
        ComponentBus.with("Audio", "seekFixedPosition")
            .apply { params["seekPosition"] = -15 }
            .call()
    }
}
