/*
 * Builds a deferred source of ViewModel creation extras: a non-null result from the explicit
 * provider wins, otherwise the store owner's default extras are used.
 */
package com.zenmenix.android.component_pay.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private fun CreationExtrasProvider(
    extrasProvider: Function0<CreationExtras>?,
    ownerLazy: Lazy<ViewModelStoreOwner>
) = object : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val default: CreationExtras
        // A null provider and a provider that returns null both fall through to the owner's
        // defaults.
        val extras = extrasProvider?.invoke()
        if (extras != null) {
            return extras
        } else {
            // The owner is resolved only here, on first need; owners without a default factory
            // yield CreationExtras.Empty.
            val owner = ownerLazy.value
            default =
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
                else CreationExtras.Empty
            return default
        }
    }
}
