/*
 * Resolves the CreationExtras for a view model: the explicit provider's result comes first, then
 * the owner's default extras, then CreationExtras.Empty.
 */
package com.zenmenix.android.component_topic

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val provider: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = provider?.invoke()
        if (extras != null) return extras
        // The lazy owner is only resolved when the provider is absent or returns null.
        val targetOwner = owner.value
        return (targetOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
