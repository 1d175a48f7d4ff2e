/*
 * Shows the purchased-items screen by inflating a data-bound container layout and, on first
 * creation only, placing a BoughtFragment in it through a back-stack transaction that is reported
 * to GrowingIO before commit.
 */
package com.zenmenix.android.component_bought

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.bought.databinding.AbstractFragmentContainerBinding
import app.resources3.BoughtLayoutIds
import app.resources3.ViewRes
import com.zenmenix.android.component_bought.bought.BoughtFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import model.BaseActivity

class BoughtContainerActivity : BaseActivity() {
    lateinit var binding: AbstractFragmentContainerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, BoughtLayoutIds.activityLayout)
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a duplicate.
        if (savedInstanceState != null) return

        val transaction = supportFragmentManager.beginTransaction()
            .addToBackStack(BoughtFragment::class.java.simpleName)
        val fragment = BoughtFragment()
        val replaced = transaction.replace(ViewRes.idFirst, fragment)
        // Reports the fragment replacement to GrowingIO tracking
        VdsAgent.onFragmentTransactionReplace(transaction, ViewRes.idFirst, fragment, replaced)
        replaced.commit()
    }

}
