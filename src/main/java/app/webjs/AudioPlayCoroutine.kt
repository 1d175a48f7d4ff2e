/*
 * Calls the Audio component's playOrPause action, which audioPause also uses.
 */
package app.webjs

import cn.britelor.component_bus.ComponentBus

suspend fun audioPlay() = ComponentBus.with("Audio", "playOrPause").call()
