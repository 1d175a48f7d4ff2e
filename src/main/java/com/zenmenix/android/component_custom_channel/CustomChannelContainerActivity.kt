/*
 * Shows a custom channel page by placing a CustomChannelFragment in the layout's container, built
 * from the intent's "type" extra, which is 0 if absent.
 */
package com.zenmenix.android.component_custom_channel

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentTransaction
import com.zenmenix.android.component_custom_channel.channel.CustomChannelFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import base.BaseActivity

class CustomChannelContainerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_custom_channel_container)
        // On recreation the fragment manager restores the earlier fragment, so adding another here
        // would place a second one.
        if (savedInstanceState != null) return
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction().addToBackStack(CustomChannelFragment::class.java.simpleName)
        val containerId = R.id.container
        val fragment = CustomChannelFragment.getInstance(intent.getIntExtra("type", 0))
        val replaced: FragmentTransaction = transaction.replace(containerId, fragment)
        // The analytics agent is told of the replace before the commit.
        VdsAgent.onFragmentTransactionReplace(transaction, containerId, fragment, replaced)
        replaced.commit()
    }
}
