/*
 * Shows the settings screen: on first creation it puts a SettingFragment into fragment_container
 * on the back stack, and back closes the activity once only that entry remains.
 */
package com.zenmenix.android.component_mine.setting

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.growingio.android.sdk.autoburry.VdsAgent
import lannoto.MineBrIds
import lannoto.ViewIds
import model.BaseActivity

class SettingContainerActivity : BaseActivity() {

    override fun onBackPressed() {
        // The first SettingFragment is itself a back-stack entry, so popping it would leave an
        // empty container; the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, MineBrIds.activity_webview_container)
        // After recreation the fragment manager restores the existing fragment, so adding another
        // would duplicate it.
        if (savedInstanceState == null) {
            addSettingFragment()
        }
    }

    fun addSettingFragment() {
        val transaction = supportFragmentManager.beginTransaction().addToBackStack(SettingFragment::class.java.simpleName)
        val containerId = ViewIds.fragment_container
        val fragment = SettingFragment()
        val replaced = transaction.replace(containerId, fragment)
        VdsAgent.onFragmentTransactionReplace(transaction, containerId, fragment, replaced)
        replaced.commit()
    }
}
