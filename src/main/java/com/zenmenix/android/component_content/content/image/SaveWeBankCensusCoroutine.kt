/*
 * Passes a nullable weBankBean string to the statistics component's suspend save operation.
 */
package com.zenmenix.android.component_content.content.image

import cn.britelor.component_bus.ComponentBus

/**
 * Coroutine launched to save WeBank census data.
 */
internal class SaveWeBankCensusCoroutine(private val weBankBean: String?) {
    suspend fun saveWeBankCensus() {
        val request = ComponentBus.with("Statistics", "saveWeBankCensusSuspend")
        request.params["weBankBean"] = weBankBean
        // call is used here, not callSync, inside this suspend function.
        request.call()
    }
}
