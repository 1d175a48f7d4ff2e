package com.zenmenix.android.component_pay.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

internal class FragmentSupplier(
  private val fragment: Fragment
) : Function0<Fragment> {
  /**
   * Hands back the same fragment on every call; never creates one.
   */
  override fun invoke(): Fragment = fragment
}
