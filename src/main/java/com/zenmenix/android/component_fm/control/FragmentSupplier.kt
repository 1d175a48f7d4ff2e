/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.zenmenix.android.component_fm.control

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

class FragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
