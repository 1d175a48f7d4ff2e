/*
 * Function object that always returns the same Fragment it was built with.
 */
package com.zenmenix.android.component_pay.fragment

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
