/*
 * Wraps a fragment as a function that always returns it.
 */
package com.zenmenix.android.component_pay.fragment

import androidx.fragment.app.Fragment

private fun ParentFragmentProvider(fragment: Fragment) = object : () -> Fragment {
    override fun invoke() = fragment
}
