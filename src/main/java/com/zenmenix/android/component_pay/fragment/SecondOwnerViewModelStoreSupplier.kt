package com.zenmenix.android.component_pay.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

internal class SecondOwnerViewModelStoreSupplier(
  private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
  /**
   * Reads ownerLazy only on invocation, so the owner resolves on first use.
   */
  override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
