/*
 * Hosts one TopicDetailFragment: on a fresh start it copies the topic id and the source flags from
 * the launching intent into the fragment's arguments and adds the fragment to the back stack.
 * Since that fragment is itself a back stack entry, back with one entry finishes the activity
 * instead of popping it and leaving an empty container.
 */
package com.zenmenix.android.component_topic

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import model.BaseActivity
import topic.LayoutIds
import topic.TopicResIds

class TopicDetailContainerActivity : BaseActivity() {
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, LayoutIds.activityContainer)

        // After recreation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate.
        if (savedInstanceState != null) return

        val bundle = Bundle().apply {
            putString("topicId", intent.getStringExtra("topicId"))
            putString("is_from_relation", intent.getStringExtra("is_from_relation"))
            // Missing boolean extras become false; missing string extras become null.
            putBoolean("is_from_push_j", intent.getBooleanExtra("is_from_push_j", false))
            putBoolean("is_from_push_mi", intent.getBooleanExtra("is_from_push_mi", false))
            putBoolean("is_from_recommand", intent.getBooleanExtra("is_from_recommand", false))
        }

        val fragment = TopicDetailFragment().apply {
            arguments = bundle
        }

        supportFragmentManager
            .beginTransaction()
            .addToBackStack(TopicDetailFragment::class.java.simpleName)
            .replace(TopicResIds.fragmentContainer, fragment)
            .commit()
    }
}
