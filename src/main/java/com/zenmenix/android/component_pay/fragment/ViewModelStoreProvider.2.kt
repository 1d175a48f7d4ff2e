/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the Lazy on the first invoke.
 */
package com.zenmenix.android.component_pay.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
