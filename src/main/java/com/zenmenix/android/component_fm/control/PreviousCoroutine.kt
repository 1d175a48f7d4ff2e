/*
 * Sends the "previous" action to the "Audio" component through the component bus.
 */
package com.zenmenix.android.component_fm.control

import cn.britelor.component_bus.ComponentBus

suspend fun previousCoroutine() {
    ComponentBus.with("Audio", "previous").call()
}
