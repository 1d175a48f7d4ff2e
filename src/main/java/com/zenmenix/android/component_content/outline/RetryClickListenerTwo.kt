/*
 * Click handler that ignores the clicked view and tells the fragment to reload its page.
 */
package com.zenmenix.android.component_content.outline

import android.view.View

internal class RetryClickListenerTwo(private val fragment: AdOutLineFragment) : (View) -> Unit {
    override fun invoke(v: View) {
		fragment.reloadPage()
	}
}
