/*
 * Finishes the fragment's host activity; requireActivity throws when the fragment is detached.
 */
package com.zenmenix.android.component_pay.fragment

private class FinishActivityAction(
    private val fragment: SelectProductFragment
) : Function0<Unit> {

    override fun invoke() = fragment.requireActivity().finish()
}
