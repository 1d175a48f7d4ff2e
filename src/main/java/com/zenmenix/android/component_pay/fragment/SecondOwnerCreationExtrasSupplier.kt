/*
 * Supplies creation extras with the same fallback order: the producer if present, else the owner's
 * defaults, else empty extras.
 */
package com.zenmenix.android.component_pay.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class SecondOwnerCreationExtrasSupplier(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    var ret = extrasProducer?.invoke()
    // A null producer falls through here, and an owner without default extras yields
    // CreationExtras.Empty.
    if (ret == null) {
      ret = (ownerLazy.value as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
    return ret
  }
}
