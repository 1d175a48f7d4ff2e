/*
 * Adapts a provider of any value into a ViewModelStoreOwner provider; a null or non-owner result
 * makes the cast throw.
 */
package com.zenmenix.android.component_topic

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProvider(
    private val provider: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
