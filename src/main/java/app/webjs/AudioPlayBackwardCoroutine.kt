/*
 * Asks the Audio component's seekFixedPosition action to move back by the given amount.
 */
package app.webjs

import cn.britelor.component_bus.ComponentBus

/**
 * 音频后退
 */
suspend fun audioPlayBackward(seconds: Int) {
    ComponentBus.with("Audio", "seekFixedPosition")
        .apply {
            // Negating turns the forward offset into a backward one, e.g. 10 becomes -10.
            params.put("seekPosition", -seconds)
        }
        .call()
}
