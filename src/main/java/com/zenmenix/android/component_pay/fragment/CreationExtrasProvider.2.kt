/*
 * Supplies CreationExtras for a lazily built ViewModel. It tries an explicit producer first, then
 * the owner's default extras, then CreationExtras.Empty.
 */
package com.zenmenix.android.component_pay.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // When extrasProducer is set, its result is non-null, so owner is never resolved and the
        // Lazy stays uninitialized.
        return extrasProducer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
