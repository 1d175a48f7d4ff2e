/*
 * Hides the floating mini player through the Float component's hideFloatWindow action.
 */
package app.webjs

import cn.britelor.component_bus.ComponentBus

suspend fun dismissAudioMiniPlayer() = ComponentBus.with("Float", "hideFloatWindow").call()
