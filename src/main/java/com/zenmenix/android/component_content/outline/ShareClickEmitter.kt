/*
 * Ignores the emitted value. It runs the page's shareClick() script in the fragment's web view
 * only when the current URL is non-empty and contains "ceic".
 */
package com.zenmenix.android.component_content.outline

import kotlinx.coroutines.flow.FlowCollector
import tracking.ClickTracker

internal class ShareClickEmitter(private val fragment: AdOutLineFragment) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
		if ((!fragment.getCurrentUrl().isNullOrEmpty() && fragment.getCurrentUrl()!!.contains(
				"ceic"
			))
		) {
			ClickTracker.loadUrl(
				fragment.binding.webView,
				"javascript:shareClick()"
			)
		}
	}
}
