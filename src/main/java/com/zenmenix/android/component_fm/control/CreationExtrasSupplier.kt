/*
 * Supplies the CreationExtras used when a ViewModel is created, preferring a caller-given producer
 * over the owner's defaults.
 */
package com.zenmenix.android.component_fm.control

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0

import kotlin.Lazy

class CreationExtrasSupplier(
    private val extrasProducer: Function0<Any?>?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // The producer's result is used if it is non-null. Otherwise the owner's
        // defaultViewModelCreationExtras is used when the owner implements
        // HasDefaultViewModelProviderFactory, and CreationExtras.Empty is the last fallback. A
        // non-null producer value of another type makes the cast throw.
        return extrasProducer?.invoke() as CreationExtras? ?: (if (owner.value is HasDefaultViewModelProviderFactory) {
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        } else null) ?: CreationExtras.Empty
    }
}
