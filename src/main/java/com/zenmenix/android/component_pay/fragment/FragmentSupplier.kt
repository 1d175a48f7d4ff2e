/*
 * Supplier that always returns the same fragment it was built with.
 */
package com.zenmenix.android.component_pay.fragment

import androidx.fragment.app.Fragment

internal class FragmentSupplier(
  private val fragment: Fragment
) : () -> Fragment {
  override fun invoke(): Fragment = fragment
}
