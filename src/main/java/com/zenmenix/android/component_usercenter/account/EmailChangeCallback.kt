/*
 * Confirm action for the change-email prompt: it closes the prompt and replaces the account screen
 * with BindEmailFragment.
 */
package com.zenmenix.android.component_usercenter.account

import android.view.View
import app.AnimIds
import com.zenmenix.android.component_usercenter.bind.BindEmailFragment
import com.zenmenix.android.lib_core.base.BaseDialog

class EmailChangeCallback(private val fragment: AccountManagerFragment) :
    (BaseDialog) -> Int {
    override fun invoke(component: BaseDialog): Int {
        component.dismiss()
        // Uses the container that holds the fragment's root view, so mBinding must already be set.
        // The returned Int is commit()'s back-stack entry id, because addToBackStack was called.
        return fragment.parentFragmentManager.beginTransaction().setCustomAnimations(
            AnimIds.enter,
            AnimIds.exit,
            AnimIds.popEnter,
            AnimIds.popExit
        ).addToBackStack(
            BindEmailFragment::class.java.simpleName
        ).replace(
            (fragment.mBinding.root.parent as View).id,
            BindEmailFragment()
        ).commit()
    }
}
