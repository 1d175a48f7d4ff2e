/*
 * Hosts one related-topic fragment. onCreate inflates the container layout, copies the topic id
 * and the source flags from the launching intent into the fragment's arguments, and commits a
 * replace transaction that is also reported to the tracking agent. That transaction is added to
 * the back stack, so the fragment counts as the first entry there. onBackPressed reads that count
 * to decide between finishing and popping.
 */
package com.zenmenix.android.component_related_topic

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.relatedtopic.BindingIds
import app.relatedtopic.BindingLayouts
import com.growingio.android.sdk.autoburry.VdsAgent
import model.BaseActivity

class RelatedTopicContainerActivity : BaseActivity() {

    override fun onBackPressed() {
        // One entry means only the initial fragment is left, and popping it would leave an empty
        // container, so the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<ViewDataBinding>(this, BindingLayouts.relatedTopicContainer)
        // After recreation the fragment manager restores the existing fragment, and returning here
        // avoids stacking a second copy.
        if (savedInstanceState != null) return

        val relatedTopicArgs = Bundle()
        relatedTopicArgs.putString("topicId", intent.getStringExtra("topicId"))
        relatedTopicArgs.putString("is_from_relation", intent.getStringExtra("is_from_relation"))
        // Missing boolean extras become false, while missing string extras are stored as null in
        // the arguments.
        relatedTopicArgs.putBoolean("is_from_push_j", intent.getBooleanExtra("is_from_push_j", false))
        relatedTopicArgs.putBoolean("is_from_push_mi", intent.getBooleanExtra("is_from_push_mi", false))
        relatedTopicArgs.putBoolean("is_from_recommand", intent.getBooleanExtra("is_from_recommand", false))
        val fragment = RelatedTopicFragment()
        fragment.arguments = relatedTopicArgs
        val transaction = supportFragmentManager.beginTransaction()
                .addToBackStack(RelatedTopicFragment::class.java.simpleName)
        val replaced = transaction.replace(BindingIds.fragmentContainer, fragment)
        // Reports the fragment replacement to the GrowingIO tracking agent
        VdsAgent.onFragmentTransactionReplace(transaction, BindingIds.fragmentContainer, fragment, replaced)
        replaced.commit()
    }
}
