/*
 * A suspending action that asks the component bus for the Buy component's showBuyPage action.
 */
package com.zenmenix.android.component_setting.setting

import cn.britelor.component_bus.ComponentBus

class OnClickBuy {
    suspend operator fun invoke() {
        ComponentBus.with("Buy", "showBuyPage").call()
    }
}
