/*
 * Turns an untyped producer into a ViewModelStoreOwner supplier by casting; a result of another
 * type throws ClassCastException.
 */
package com.zenmenix.android.component_content.content

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
