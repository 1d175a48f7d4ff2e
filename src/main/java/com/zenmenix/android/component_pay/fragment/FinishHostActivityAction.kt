package com.zenmenix.android.component_pay.fragment

import kotlin.jvm.functions.Function0

internal class FinishHostActivityAction(
  private val fragment: SubscribeFragment,
) : Function0<Unit> {
  override fun invoke() {
    // requireActivity throws when the fragment is detached from its activity.
    fragment.requireActivity().finish()
  }
}
