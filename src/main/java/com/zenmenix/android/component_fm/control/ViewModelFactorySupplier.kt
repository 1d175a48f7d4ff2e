/*
 * Supplies the ViewModelProvider.Factory used for ViewModel creation, taking it from the lazily
 * resolved owner where it can.
 */
package com.zenmenix.android.component_fm.control

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0

class ViewModelFactorySupplier(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // This resolves the lazy owner. If the owner implements
        // HasDefaultViewModelProviderFactory, its default factory is used. Otherwise the
        // fragment's own default factory is the fallback.
        return (if (owner.value is HasDefaultViewModelProviderFactory) {
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        } else null) ?: fragment.defaultViewModelProviderFactory
    }
}
