package com.zenmenix.android.component_pay.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import androidx.lifecycle.ViewModelStore

internal class OwnerViewModelStoreSupplier(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * Resolves ownerLazy only when the store is requested, not at construction.
     */
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
