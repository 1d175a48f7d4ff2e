/*
 * Reads the ViewModelStore from the lazily created owner, so the first invoke forces that owner to
 * exist.
 */
package com.zenmenix.android.component_pay.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class SecondOwnerViewModelStoreSupplier(
  private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
