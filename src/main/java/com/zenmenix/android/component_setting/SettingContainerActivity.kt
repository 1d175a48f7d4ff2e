/*
 * Hosts the settings screen: on first creation it binds the settings layout and replaces the
 * container with a SettingFragment added to the back stack. Back presses then close the activity
 * instead of leaving an empty container.
 */
package com.zenmenix.android.component_setting

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.setting.SettingBindingIds
import app.setting.ViewIds
import com.zenmenix.android.component_setting.setting.SettingFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import model.BaseActivity

class SettingContainerActivity : BaseActivity() {

    override fun onBackPressed() {
        // The first fragment is itself on the back stack, so popping its single entry would leave
        // a blank container; finishing exits in one press instead.
        if (supportFragmentManager.backStackEntryCount == 1) finish()
        else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, SettingBindingIds.layout)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) showSettingFragment()
    }

    fun showSettingFragment() {
        val transaction = supportFragmentManager.beginTransaction()
                .addToBackStack(SettingFragment::class.java.simpleName)
        val containerId = ViewIds.containerId
        val fragment = SettingFragment()
        val replaced = transaction.replace(containerId, fragment)
        // Reports the replace to the analytics agent before commit, with the same transaction,
        // container and fragment.
        VdsAgent.onFragmentTransactionReplace(transaction, containerId, fragment, replaced)
        replaced.commit()
    }
}
