/*
 * Supplies the owner's view model store, resolving the lazy owner only when it is first invoked.
 */
package com.zenmenix.android.component_content.content

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
