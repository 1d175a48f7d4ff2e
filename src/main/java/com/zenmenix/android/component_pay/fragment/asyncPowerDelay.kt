/*
 * Calls the Authority component's asyncPower over the component bus, with isDelay set to true.
 */
package com.zenmenix.android.component_pay.fragment

import cn.britelor.component_bus.ComponentBus

/**
 * 通知权限模块延迟同步权限
 */
internal suspend fun SelectProductFragmentGoogle.asyncPowerDelay() {
    ComponentBus.with("Authority", "asyncPower")
        .apply {
            params["isDelay"] = true
        }.call()
}
