/*
 * Inflates a data-bound layout and, on first creation only, places a HistoryFragment in the
 * container view, reporting the replacement to the analytics agent before committing it.
 */
package com.zenmenix.android.component_history

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.zenmenix.android.component_history.history.HistoryFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import app.history.LayoutResIds
import app.history.TextResIds
import app.binding.history.HostFragmentBaseBinding
import kf.BaseActivity

class HistoryContainerActivity : BaseActivity() {

    lateinit var binding: HostFragmentBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutResIds.headerLayoutId)
        // After recreation the fragment manager restores the fragment itself, so adding another
        // one would create a duplicate.
        if (savedInstanceState != null) return

        // The back-stack entry means Back first removes the fragment and only then leaves the
        // activity.
        val transaction = supportFragmentManager.beginTransaction()
            .addToBackStack(HistoryFragment::class.java.simpleName)
        val fragment = HistoryFragment()
        val replaced = transaction.replace(TextResIds.captionId, fragment)
        // analytics hook for the fragment replacement
        VdsAgent.onFragmentTransactionReplace(transaction, TextResIds.captionId, fragment, replaced)
        replaced.commit()

    }
}
