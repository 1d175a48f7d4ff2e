/*
 * Calls the Audio component's playOrPause action, which audioPlay also uses.
 */
package app.webjs

import cn.britelor.component_bus.ComponentBus

suspend fun audioPause() = ComponentBus.with("Audio", "playOrPause").call()
