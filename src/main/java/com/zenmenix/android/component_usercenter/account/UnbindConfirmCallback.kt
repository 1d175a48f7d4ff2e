/*
 * Confirm action for the unbind prompt. It closes the prompt, then starts the unbind that matches
 * the LoginType it was built with, through the fragment's ViewModel. Results reach the fragment's
 * shared unbind observer. LoginType values without a branch do nothing.
 */
package com.zenmenix.android.component_usercenter.account

import com.zenmenix.android.component_usercenter.login.service.LoginType
import com.zenmenix.android.lib_core.base.BaseDialog

class UnbindConfirmCallback(
    private val type: LoginType,
    private val fragment: AccountManagerFragment
) :
    (BaseDialog) -> Unit {
    override fun invoke(component: BaseDialog) {
        component.dismiss()
        fragment.viewModel.run {
            when (type) {
                LoginType.QQ -> {
                    unbindQq()
                }

                LoginType.WX -> {
                    unbindWx()
                }

                LoginType.WB -> {
                    unbindWb()
                }

                LoginType.HW -> {
                    unbindHw()
                }

                LoginType.XM -> {
                    unbindXm()
                }

                LoginType.GLOBAL -> {
                    // GLOBAL does not unbind here. It opens the login page, and the unbind runs
                    // once a login token arrives, using the flag set when the row was tapped.
                    fragment.openLoginWebPage()
                }

                LoginType.HONOR -> {
                    unbindHonor()
                }

                else -> {

                }
            }
        }
    }
}
