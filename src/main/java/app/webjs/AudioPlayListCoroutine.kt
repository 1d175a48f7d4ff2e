/*
 * Hands web-supplied list data to the Audio component's playAudioListWeb action, along with the
 * host fragment's context and child fragment manager.
 */
package app.webjs

import cn.britelor.component_bus.ComponentBus

/**
 * 播放音频列表
 */
suspend fun audioPlayList(data: String, webJsInterface: WebJsInterface) {
    ComponentBus.with("Audio", "playAudioListWeb")
        .apply {
            params.put("data", data)
            // requireContext throws if the fragment is not attached, so call this only while it
            // is.
            params.put("context", webJsInterface.fragment.requireContext())
            params.put("fragmentManager", webJsInterface.fragment.childFragmentManager)
        }
        .call()
}
