/*
 * Forwards every invoke to the wrapped producer, with no caching.
 */
package com.zenmenix.android.component_pay.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerSupplier(
    private val producer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}
