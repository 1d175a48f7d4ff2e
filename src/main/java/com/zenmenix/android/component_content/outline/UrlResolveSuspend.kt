/*
 * Asks the Router component to resolve the given URL with the fragment's activity. requireActivity
 * throws if the fragment is not attached.
 */
package com.zenmenix.android.component_content.outline

import cn.britelor.component_bus.ComponentBus

internal class UrlResolveSuspend(private val fragment: AdOutLineFragment, private val url: String) {
	suspend operator fun invoke() {
        ComponentBus
			.with<Boolean>("Router", "urlResolve")
			.apply {
                params["activity"] = fragment.requireActivity()
                params["url"] = url
			}
			.call()
	}
}
