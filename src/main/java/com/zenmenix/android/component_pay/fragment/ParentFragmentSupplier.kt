package com.zenmenix.android.component_pay.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

internal class ParentFragmentSupplier(
  private val fragment: Fragment
) : Function0<Fragment> {
  /**
   * Returns the constructor's fragment as is; no parent lookup happens here.
   */
  override fun invoke(): Fragment = fragment
}
