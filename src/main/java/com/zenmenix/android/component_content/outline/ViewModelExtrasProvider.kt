/*
 * Supplies the CreationExtras for building a ViewModel. A caller-given producer takes priority.
 * Otherwise the lazily resolved store owner provides its default extras if it offers them, and
 * CreationExtras.Empty is returned if it does not.
 */
package com.zenmenix.android.component_content.outline

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    val extrasProducer: (() -> CreationExtras)?,
    val storeOwner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The property is copied to a local value so that Kotlin can smart-cast it to non-null
        // before calling it.
        val extrasProducer = extrasProducer
        return if (extrasProducer != null) {
            extrasProducer()
        } else {
            // The Lazy store owner is resolved only on this branch, so it is never touched when a
            // producer is given.
            val storeOwnerValue = storeOwner.value
            if (storeOwnerValue is HasDefaultViewModelProviderFactory) {
                storeOwnerValue.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
