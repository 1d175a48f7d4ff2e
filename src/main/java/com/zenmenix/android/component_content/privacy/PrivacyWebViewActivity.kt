/*
 * Shows a PrivacyWebViewFragment in the fragment container, passing it the "url" extra and the
 * "isShowTitleView" extra, which defaults to true when absent. The fragment is created only on a
 * fresh start, and the replace is put on the back stack and reported to VdsAgent before it is
 * committed.
 */
package com.zenmenix.android.component_content.privacy

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentTransaction
import com.growingio.android.sdk.autoburry.VdsAgent
import model.BaseActivity
import app.resources2.LayoutIds
import app.resources2.ViewIds

class PrivacyWebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, LayoutIds.activityPrivacyWebView)
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a duplicate.
        if (savedInstanceState != null) return
        val privacyWebViewFragment =
            PrivacyWebViewFragment(intent.getStringExtra("url"), intent.getBooleanExtra("isShowTitleView", true))
        // Because this first transaction is on the back stack, the first back press pops the
        // fragment rather than finishing the activity.
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            .addToBackStack(PrivacyWebViewFragment::class.java.simpleName)
        val replaceTransaction: FragmentTransaction =
            transaction.replace(ViewIds.fragmentContainer, privacyWebViewFragment)
        // The replace is reported to the analytics agent before the commit
        VdsAgent.onFragmentTransactionReplace(transaction, ViewIds.fragmentContainer, privacyWebViewFragment, replaceTransaction)
        replaceTransaction.commit()
    }
}
