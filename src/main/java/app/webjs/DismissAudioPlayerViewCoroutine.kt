/*
 * Closes the audio control page through the Fm component's finishAudioControlPage action.
 */
package app.webjs

import cn.britelor.component_bus.ComponentBus

suspend fun dismissAudioPlayerView() = ComponentBus.with("Fm", "finishAudioControlPage").call()
