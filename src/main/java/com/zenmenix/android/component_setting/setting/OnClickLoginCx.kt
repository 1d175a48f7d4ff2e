/*
 * A suspending action that asks the component bus for the Usercenter component's showLoginPage
 * action.
 */
package com.zenmenix.android.component_setting.setting

import cn.britelor.component_bus.ComponentBus

class OnClickLoginCx {
    suspend operator fun invoke() {
        ComponentBus.with("Usercenter", "showLoginPage").call()
    }
}
