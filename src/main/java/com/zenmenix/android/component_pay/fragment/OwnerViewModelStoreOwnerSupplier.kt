package com.zenmenix.android.component_pay.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

internal class OwnerViewModelStoreOwnerSupplier(
    private val producer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    /**
     * Invokes producer afresh on each call; nothing is cached.
     */
    override fun invoke(): ViewModelStoreOwner = producer()
}
