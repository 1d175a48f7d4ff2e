/*
 * A suspending action that asks the component bus for the History component's showHistoryPage
 * action.
 */
package com.zenmenix.android.component_setting.setting

import cn.britelor.component_bus.ComponentBus

class OnClickHistory {
    suspend operator fun invoke() {
        ComponentBus.with("History", "showHistoryPage").call()
    }
}
