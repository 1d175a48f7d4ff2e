/*
 * Shows a MiniFragment in one container and passes it the "channelId" extra when that extra is
 * non-empty. A KeyStore flag stays true while the activity is alive. The fragment is added only on
 * first creation. selectChannel later finds the fragment by its tag.
 */
package com.zenmenix.android.component_mini

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.util.KeyStore
import com.zenmenix.android.component_mini.mini.MiniFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import mini.ChannelBindingIds
import mini.MiniBrIds
import model.BaseActivity

class MiniContainerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<ViewDataBinding>(this, MiniBrIds.activityLayout)

        // Skipped when state is being restored, so a second fragment is not placed over the
        // restored one.
        if (savedInstanceState == null) {
            val channelTag = intent.getStringExtra("channelId")

            val transaction = supportFragmentManager
                    .beginTransaction()
                    .addToBackStack(MiniFragment::class.java.simpleName)
            val fragment = if (channelTag.isNullOrEmpty()) {
                MiniFragment.newInstance()
            } else {
                MiniFragment.newInstanceWithChannel(channelTag)
            }
            val replaced = transaction.replace(ChannelBindingIds.fragmentContainer, fragment, "MiniFragmentTag")
            VdsAgent.onFragmentTransactionReplace(transaction, ChannelBindingIds.fragmentContainer, fragment, "MiniFragmentTag", replaced)
            replaced.commit()
        }
        // Cleared again in onDestroy, so the flag reads true only between these two callbacks.
        KeyStore.putBoolean("MiniPageOverAppKey", true)
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyStore.putBoolean("MiniPageOverAppKey", false)
    }

    fun selectChannel(channelId: String) {
        // Relies on the "MiniFragmentTag" tag given when the fragment was added in onCreate.
        val miniFragment = supportFragmentManager.findFragmentByTag("MiniFragmentTag") as MiniFragment
        miniFragment.selectChannel(channelId)
    }
}
