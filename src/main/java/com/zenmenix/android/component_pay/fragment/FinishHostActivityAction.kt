/*
 * Callback that finishes the fragment's host activity, throwing if the fragment is detached.
 */
package com.zenmenix.android.component_pay.fragment

internal class FinishHostActivityAction(
  private val fragment: SubscribeFragment,
) : () -> Unit {
  override fun invoke() {
    fragment.requireActivity().finish()
  }
}
