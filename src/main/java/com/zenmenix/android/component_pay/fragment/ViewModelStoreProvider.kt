/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the owner on first call.
 */
package com.zenmenix.android.component_pay.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private fun ViewModelStoreProvider(ownerLazy: Lazy<ViewModelStoreOwner>) = object : Function0<ViewModelStore> {
    override fun invoke() = ownerLazy.value.viewModelStore
}
