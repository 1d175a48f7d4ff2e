/*
 * Asks the Mine component over ComponentBus to open its settings page, from a coroutine.
 */
package com.zenmenix.android.component_content.outline

import cn.britelor.component_bus.ComponentBus

internal class ClickSettingsSuspend {
    suspend operator fun invoke() {
		ComponentBus
			.with<Unit>("Mine", "openSettingPageSuspend")
			.call()
	}
}
