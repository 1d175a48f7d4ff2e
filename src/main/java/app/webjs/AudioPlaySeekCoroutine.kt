/*
 * Seeks to an absolute position via seekTo, unlike the relative seekFixedPosition used elsewhere.
 */
package app.webjs

import cn.britelor.component_bus.ComponentBus

suspend fun audioPlaySeek(position: Int) {
    ComponentBus.with("Audio", "seekTo")
        .apply {
            params.put("position", position)
        }
        .call()
}
