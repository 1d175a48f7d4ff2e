/*
 * A suspending action that asks the component bus for the Usercenter component's showUserInfoPage
 * action.
 */
package com.zenmenix.android.component_setting.setting

import cn.britelor.component_bus.ComponentBus

class OnClickUserInfo {
    suspend operator fun invoke() {
        ComponentBus.with("Usercenter", "showUserInfoPage").call()
    }
}
