/*
 * Stops playback by calling the Audio component's stop action through ComponentBus.
 */
package app.webjs

import cn.britelor.component_bus.ComponentBus

/**
 * 停止播放
 */
suspend fun audioStop() {
    ComponentBus.with("Audio", "stop").call()
}
