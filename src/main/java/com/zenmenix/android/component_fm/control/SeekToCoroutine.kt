/*
 * Sends the seek bar's current progress, under the key "position", to the Audio component's
 * "seekTo" action through the component bus.
 */
package com.zenmenix.android.component_fm.control

import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.view.seekbar.IndicatorSeekBar

suspend fun IndicatorSeekBar?.seekToCoroutine() {
    val request = ComponentBus.with("Audio", "seekTo")
    request.params.put("position", this!!.progress)
    request.call()
}
