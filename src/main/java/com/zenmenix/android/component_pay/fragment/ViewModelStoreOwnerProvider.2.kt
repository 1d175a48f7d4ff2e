/*
 * Adapts an untyped provider into a ViewModelStoreOwner supplier; the provided value must be a
 * ViewModelStoreOwner, or the cast throws.
 */
package com.zenmenix.android.component_pay.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val provider: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider.invoke() as ViewModelStoreOwner
}
