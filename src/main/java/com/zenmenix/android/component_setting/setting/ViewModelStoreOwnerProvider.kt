/*
 * Casts whatever the wrapped provider returns to a store owner, so a non-owner fails with
 * ClassCastException.
 */
package com.zenmenix.android.component_setting.setting

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> Any,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
