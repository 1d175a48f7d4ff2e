/*
 * Forwards to the given provider on every call, so each call re-runs it.
 */
package com.zenmenix.android.component_pay.fragment

import androidx.lifecycle.ViewModelStoreOwner

private fun ParentViewModelStoreOwnerProvider(provider: () -> ViewModelStoreOwner) = object : () -> ViewModelStoreOwner {
    override fun invoke() = provider.invoke()
}
