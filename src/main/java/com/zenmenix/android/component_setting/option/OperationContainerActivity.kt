/*
 * Hosts one settings page in a fragment container, picking the page from the PAGE_KEY intent
 * extra. On a fresh start, onCreate inflates the layout through data binding and then shows the
 * page. Because the first fragment is itself put on the back stack, back handling has to allow for
 * that entry.
 */
package com.zenmenix.android.component_setting.option

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import base.BaseActivity
import app.setting.SettingBindingIds
import app.setting.ViewIds

class OperationContainerActivity : BaseActivity() {
    companion object {
        const val PAGE_KEY = "PageKey"
        const val SHARE_SETTING = "ShareSetting"
    }


    override fun onBackPressed() {
        // A count of 1 means only the initial page remains, so the activity finishes instead of
        // popping it and leaving an empty container.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, SettingBindingIds.operationContainer)


        // When the activity is recreated, the fragment manager restores the existing fragment, and
        // adding another would stack a duplicate page.
        if (savedInstanceState == null) {
            showPageFragment()
        }
    }

    /**
     * @Description 显示页面fragment
     **/
    private fun showPageFragment() {
        // Any other value, or a missing extra, falls through to the options page.
        if (intent.getStringExtra(PAGE_KEY) == SHARE_SETTING) {
            supportFragmentManager
                    .beginTransaction()
                    .addToBackStack(ShareSettingFragment::class.java.simpleName)
                    .replace(ViewIds.fragmentContainer, ShareSettingFragment())
                    .commit()
        } else {
            supportFragmentManager
                    .beginTransaction()
                    .addToBackStack(OptionsFragment::class.java.simpleName)
                    .replace(ViewIds.fragmentContainer, OptionsFragment())
                    .commit()
        }
    }
}
