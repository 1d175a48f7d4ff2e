/*
 * Hosts an AudioChannelFragment in a container layout. It builds the fragment from four string
 * extras of the launching intent: url, channelId, channelName and imageUrl. onCreate inflates the
 * layout through data binding, then on first creation replaces the container with the fragment,
 * reports the replace to GrowingIO, and commits.
 */
package com.zenmenix.android.component_fm.channel

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.generated2.LayoutIds
import app.generated2.ViewIds
import com.growingio.android.sdk.autoburry.VdsAgent
import model.BaseActivity

class AudioChannelContainerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, LayoutIds.activityContainer)
        // After recreation the fragment manager restores the fragment it already holds, so
        // replacing again here would build a second, fresh fragment.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        val containerId = ViewIds.fragmentContainer
        val fragment = AudioChannelFragment(intent.getStringExtra("url"),intent.getStringExtra("channelId"),intent.getStringExtra("channelName"),intent.getStringExtra("imageUrl"))
        val replaced = transaction.replace(containerId, fragment)
        // Reports the fragment replacement to GrowingIO.
        VdsAgent.onFragmentTransactionReplace(transaction, containerId, fragment, replaced)
        replaced.commit()
    }
}
