/*
 * Supplies the creation extras used when a view model is built, trying up to three sources in
 * order.
 */
package com.zenmenix.android.component_setting.setting

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * A producer that returns null also falls through, and the lazy owner is resolved only in that
     * case.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: owner.value.let { storeOwner ->
        if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
