/*
 * Returns the wrapped provider's result cast to ViewModelStoreOwner, throwing ClassCastException
 * when it is not one.
 */
package com.zenmenix.android.component_content.outline

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(private val provider: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
