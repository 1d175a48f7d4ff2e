/*
 * Adapts an untyped supplier into one that returns a ViewModelStoreOwner; the cast throws if the
 * supplied value is anything else.
 */
package com.zenmenix.android.component_fm.control

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0

class ViewModelStoreOwnerSupplier(private val supplier: Function0<Any?>) :
    Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return supplier.invoke() as ViewModelStoreOwner
    }
}
