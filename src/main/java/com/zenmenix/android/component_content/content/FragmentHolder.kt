/*
 * A function object that returns the same wrapped fragment on every call.
 */
package com.zenmenix.android.component_content.content

import androidx.fragment.app.Fragment

class FragmentHolder(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
