/*
 * Returns the viewModelStore of the lazily resolved owner; the first call resolves the lazy, and
 * later calls reuse that same owner.
 */
package com.zenmenix.android.component_fm.control

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0

class ViewModelStoreSupplier(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
