/*
 * Moves to the next audio item through the Audio component's next action.
 */
package app.webjs

import cn.britelor.component_bus.ComponentBus

suspend fun audioPlayNext() = ComponentBus.with("Audio", "next").call()
