/*
 * Wraps one fixed fragment as a function that returns it on every call.
 */
package com.zenmenix.android.component_content.outline

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
