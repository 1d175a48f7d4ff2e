/*
 * Sends the given string as the weBankBean parameter to the Statistics component's
 * saveWeBankCensusSuspend call and ignores the result.
 */
package com.zenmenix.android.component_content.content

import cn.britelor.component_bus.ComponentBus

/**
 * 微众统计上传协程：调用 Statistics 组件将微众统计数据上传。
 * 独立顶层函数，无需 ContentFragment 引用。
 */
suspend fun saveWeBankCensusCoroutine(weBankBean: String) {
    val request = ComponentBus.with("Statistics", "saveWeBankCensusSuspend")
    request.params["weBankBean"] = weBankBean
    request.call()
}
