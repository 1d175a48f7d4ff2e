/*
 * Shows DorbevikPurchasedFragment alone in ViewIds.container, adding it only on first creation
 * because a recreated activity gets it back from the fragment manager. Since that transaction is
 * on the back stack, a back press with one entry finishes the activity rather than popping to an
 * empty container.
 */
package com.zenmenix.android.component_dorbevik.dorbevik

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import model.BaseActivity
import tegongres.LayoutRes
import component.dorbevik.ViewIds

class DorbevikPurchasedActivity : BaseActivity() {

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            LayoutRes.activityDorbevikPurchased
        )
        if (savedInstanceState == null) showPurchasedFragment()
    }

    private fun showPurchasedFragment() {
        supportFragmentManager.beginTransaction()
            .addToBackStack(DorbevikPurchasedFragment::class.java.simpleName)
            .replace(ViewIds.container, DorbevikPurchasedFragment())
            .commit()
    }

}
