/*
 * Chooses the ViewModelProvider.Factory for a fragment-scoped ViewModel. The factory comes from
 * the lazily resolved store owner when it has a default factory, and from the fragment's own
 * default factory when it does not.
 */
package com.zenmenix.android.component_content.outline

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    val fragment: Fragment,
    val storeOwner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value here resolves the Lazy owner at the moment the factory is first requested.
        val storeOwnerValue = storeOwner.value
        return if (storeOwnerValue is HasDefaultViewModelProviderFactory) {
            storeOwnerValue.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
