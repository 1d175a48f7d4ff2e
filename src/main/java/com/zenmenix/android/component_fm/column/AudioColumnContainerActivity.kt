/*
 * Hosts an AudioColumnFragment in a container layout, built from the launching intent's "url"
 * extra. onCreate inflates the layout through data binding, then on first creation replaces the
 * container with the fragment, reports the replace to GrowingIO, and commits.
 */
package com.zenmenix.android.component_fm.column

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.generated2.LayoutIds
import app.generated2.ViewIds
import com.growingio.android.sdk.autoburry.VdsAgent
import model.BaseActivity

class AudioColumnContainerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, LayoutIds.activityContainer)
        // After recreation the restored fragment is kept, so the transaction runs only on first
        // launch.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        val containerId = ViewIds.fragmentContainer
        val fragment = AudioColumnFragment.newInstance(intent.getStringExtra("url"))
        val replaced = transaction.replace(containerId, fragment)
        // Reports the fragment replacement to GrowingIO.
        VdsAgent.onFragmentTransactionReplace(transaction, containerId, fragment, replaced)
        replaced.commit()
    }
}
