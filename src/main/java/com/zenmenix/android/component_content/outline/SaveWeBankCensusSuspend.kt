/*
 * Sends the given string to the Statistics component's saveWeBankCensusSuspend action under the
 * weBankBean parameter.
 */
package com.zenmenix.android.component_content.outline

import cn.britelor.component_bus.ComponentBus

internal class SaveWeBankCensusSuspend(private val bean: String) {
    suspend operator fun invoke() {
		ComponentBus
			.with<Unit>("Statistics", "saveWeBankCensusSuspend")
			.apply {
                params["weBankBean"] = bean
			}
			.call()
	}
}
