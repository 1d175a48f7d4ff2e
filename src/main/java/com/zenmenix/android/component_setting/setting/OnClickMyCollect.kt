/*
 * A suspending action that asks the component bus for the Collect component's showCollectPage
 * action.
 */
package com.zenmenix.android.component_setting.setting

import cn.britelor.component_bus.ComponentBus

class OnClickMyCollect {
    suspend operator fun invoke() {
        ComponentBus.with("Collect", "showCollectPage").call()
    }
}
