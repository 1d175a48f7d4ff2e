/*
 * Suspends while the component bus asks the Usercenter component to show its login page.
 */
package com.zenmenix.android.component_pay.fragment

import cn.britelor.component_bus.ComponentBus

suspend fun clickMyPowerCoroutine() {
  ComponentBus.with("Usercenter", "showLoginPage")
    .call()
}
