/*
 * Supplies creation extras for a parent-scoped ViewModel: the caller's provider wins when it
 * returns non-null extras, otherwise the owner's defaults or Empty are used.
 */
package com.zenmenix.android.component_pay.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private fun ParentCreationExtrasProvider(
    extrasProvider: (() -> CreationExtras)?,
    ownerLazy: Lazy<ViewModelStoreOwner>
) = object : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProvider?.invoke()
        if (extras != null) {
            return extras
        } else {
            // Reading ownerLazy.value resolves the parent owner only when extras are actually
            // requested.
            val owner = ownerLazy.value
            return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
                else CreationExtras.Empty
        }
    }
}
