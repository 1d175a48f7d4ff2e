/*
 * Shows the outline screen by inflating a data-bound layout and placing an AdOutLineFragment,
 * built from the launching intent's extras, into its container. The fragment is created only on a
 * fresh start, and each replace transaction is reported to VdsAgent before it is committed.
 */
package com.zenmenix.android.component_content.outline

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import base.BaseActivity
import com.zenmenix.android.component_content.R
import com.growingio.android.sdk.autoburry.VdsAgent

class OutLineActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.component_content_activity_outline
        )

        // After recreation the fragment manager restores the fragment it already had, so adding
        // another here would stack a duplicate on top of it.
        if (savedInstanceState != null) return

        // Missing extras fall back to these defaults: not an ad, more-action shown, title view
        // shown; a missing url or title arrives as null.
        val fragment = AdOutLineFragment(
            intent.getStringExtra("url"),
            intent.getBooleanExtra("isAd", false),
            intent.getBooleanExtra("isShowMoreAction", true),
            intent.getStringExtra("title"),
            intent.getBooleanExtra("isShowTitleView", true)
        )
        val transaction = supportFragmentManager.beginTransaction().addToBackStack(
            AdOutLineFragment::class.java.simpleName
        )
        val replaced = transaction.replace(R.id.container, fragment)
        // VdsAgent is given the transaction, container id, fragment and the result of replace, and
        // this happens before commit runs.
        VdsAgent.onFragmentTransactionReplace(transaction, R.id.container, fragment, replaced)
        replaced.commit()
    }
}
