/*
 * Seeks through seekFixedPosition, passing seconds as is, while audioPlayBackward sends the
 * negated value.
 */
package app.webjs

import cn.britelor.component_bus.ComponentBus

/**
 * 音频前进
 */
suspend fun audioPlayForward(seconds: Int) {
    ComponentBus.with("Audio", "seekFixedPosition")
        .apply {
            params.put("seekPosition", seconds)
        }
        .call()
}
