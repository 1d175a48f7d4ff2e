/*
 * Wraps one fragment as a function that returns that same instance on every call.
 */
package com.zenmenix.android.component_setting.setting

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
