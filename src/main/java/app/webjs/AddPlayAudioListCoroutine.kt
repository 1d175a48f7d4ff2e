/*
 * Forwards a JSON audio list to the Audio component's addPlayAudioListToEndForJS action through
 * ComponentBus.
 */
package app.webjs

import cn.britelor.component_bus.ComponentBus

/**
 * 将音频列表添加到播放队列末尾
 */
suspend fun addPlayAudioList(json: String) {
    ComponentBus.with("Audio", "addPlayAudioListToEndForJS")
        .apply {
            params.put("audioJson", json)
        }
        .call()
}
