/*
 * Returns the owner's viewModelStore; because the owner is held lazily, it is created on the first
 * call.
 */
package com.zenmenix.android.component_content.outline

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
