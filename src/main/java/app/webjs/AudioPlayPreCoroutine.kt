/*
 * Returns to the previous audio item through the Audio component's previous action.
 */
package app.webjs

import cn.britelor.component_bus.ComponentBus

suspend fun audioPlayPre() = ComponentBus.with("Audio", "previous").call()
