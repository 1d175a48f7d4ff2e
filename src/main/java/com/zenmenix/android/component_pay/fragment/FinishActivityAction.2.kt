/*
 * No-argument action that finishes the fragment's host activity; requireActivity throws if the
 * fragment is detached.
 */
package com.zenmenix.android.component_pay.fragment

/**
 * 结束当前页面的操作
 */
internal class FinishActivityAction(
    private val google: SelectProductFragmentGoogle
) : () -> Unit {
    override fun invoke() {
        google.requireActivity().finish()
    }
}
