/*
 * Asks the router component, via the bus, to resolve a URL against the fragment's host activity.
 */
package com.zenmenix.android.component_pay.fragment

import androidx.fragment.app.Fragment
import cn.britelor.component_bus.ComponentBus

private suspend fun resolveUrl(fragment: Fragment, url: String) {
    ComponentBus.with("Router", "urlResolve").apply {
        // requireActivity throws if the fragment is not attached.
        params["activity"] = fragment.requireActivity()
        params["url"] = url
    }.call()
}
