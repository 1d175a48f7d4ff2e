/*
 * Shows one message page in a single container, chosen by the PageKey extra. Interact opens
 * InteractMessageFragment with the msgType extra (0 if absent), and any other value, or none,
 * opens MessageFragment. Both branches replace the container in a transaction added to the back
 * stack under the fragment's simple class name. Each then reports the transaction to VdsAgent and
 * commits it.
 */
package com.zenmenix.android.component_message

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.zenmenix.android.component_message.interact.InteractMessageFragment
import com.zenmenix.android.component_message.message.MessageFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import kf.BaseActivity
import app.values.BindingIds
import app.values.MessageLayoutIds
import message.binding.AbstractFragmentContainerBinding

class MessageContainerActivity : BaseActivity() {

    private lateinit var binding:AbstractFragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before the restore check so that container_view exists on every path.
        binding = DataBindingUtil.setContentView(this, MessageLayoutIds.abstractFragmentContainer)
        // Both pages are kept on a restore (InteractMessageFragment keeps msgType in its arguments),
        // so neither is built again.
        if (savedInstanceState != null) return

        when(intent.getStringExtra("PageKey")){
            "Interact" -> {
                val msgType = intent.getIntExtra("msgType",0)
                val transaction = supportFragmentManager.beginTransaction().addToBackStack(InteractMessageFragment::class.java.simpleName)
                val fragment = InteractMessageFragment(msgType)
                val replaced = transaction.replace(BindingIds.container_view, fragment)
                // VdsAgent receives the transaction, the container id, the fragment and the
                // transaction that replace returned, and that returned transaction is the one
                // committed.
                VdsAgent.onFragmentTransactionReplace(transaction, BindingIds.container_view, fragment, replaced)
                replaced.commit()
            }
            else -> {
                val transaction = supportFragmentManager.beginTransaction().addToBackStack(MessageFragment::class.java.simpleName)
                val fragment = MessageFragment()
                val replaced = transaction.replace(BindingIds.container_view, fragment)
                VdsAgent.onFragmentTransactionReplace(transaction, BindingIds.container_view, fragment, replaced)
                replaced.commit()
            }
        }
    }

    companion object
}
