/*
 * Returns the fragment given at construction on every call, unchanged.
 */
package com.zenmenix.android.component_pay.fragment

import androidx.fragment.app.Fragment

internal class ParentFragmentSupplier(
  private val fragment: Fragment
) : () -> Fragment {
  override fun invoke(): Fragment = fragment
}
