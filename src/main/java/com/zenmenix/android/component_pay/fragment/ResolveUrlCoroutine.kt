/*
 * Asks the "Router" component on ComponentBus to resolve a URL, passing the fragment's activity
 * and the url as params.
 */
package com.zenmenix.android.component_pay.fragment

import androidx.fragment.app.Fragment
import cn.britelor.component_bus.ComponentBus

/**
 * 解析链接
 */
internal suspend fun resolveUrlCoroutine(fragment: Fragment, url: String) {
    ComponentBus.with<Any>("Router", "urlResolve").apply {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        params["activity"] = fragment.requireActivity()
        params["url"] = url
    }.call()
}
