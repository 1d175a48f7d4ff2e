package com.zenmenix.android.component_pay.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

internal class ViewModelStoreOwnerSupplier(
    private val producer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    /**
     * Calls producer on every invocation; the result is not cached here.
     */
    override fun invoke(): ViewModelStoreOwner = producer()
}
