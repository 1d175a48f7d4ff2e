/*
 * Supplies ViewModel creation extras: the given producer's extras win, otherwise the owner's
 * default extras, otherwise empty extras.
 */
package com.zenmenix.android.component_pay.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        var ret = extrasProducer?.invoke()
        // Reached only when no producer was passed; ownerLazy is read only here, so the owner is
        // never created when a producer exists.
        if (ret == null) {
            ret = (ownerLazy.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
        return ret
    }
}
