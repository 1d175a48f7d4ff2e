/*
 * Resolves creation extras in order: the optional producer first, then the owner's default extras,
 * and CreationExtras.Empty as the last fallback.
 */
package com.zenmenix.android.component_pay.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        var ret = extrasProducer?.invoke()
        // Only a missing producer leads here, so the lazy owner is created only when its default
        // extras are needed.
        if (ret == null) {
            ret = (ownerLazy.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
        return ret
    }
}
