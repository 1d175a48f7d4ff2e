/*
 * Hosts a single fragment container and picks what to show from the int "target" extra set by the
 * companion launch helpers. onCreate sets the layout and then, only on a fresh start, runs one
 * show method. That method replaces the container and adds to the back stack, so the first
 * fragment is itself a back stack entry. onBackPressed relies on this: with one entry left it
 * finishes the activity instead of popping to an empty container.
 */
package com.zenmenix.android.component_fm.playlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.AnimIds
import base.BaseActivity
import app.binding2.FragmentContainerBinding
import app.generated2.LayoutIds
import app.generated2.ViewIds
import com.zenmenix.android.component_fm.playlist.add.AddColumnToPlayListFragment
import com.zenmenix.android.component_fm.playlist.pager.detail.DetailPlayListFragment
import com.zenmenix.android.component_fm.playlist.pager.history.HistoryPlayedFragment

class PlayListContainerActivity : BaseActivity() {

    companion object {
        // "target" selects the fragment shown: 0 list, 1 history, 2 detail, 4 add column
        fun launchTarget(context: Context, target: Int) {
            val intent = Intent(context, PlayListContainerActivity::class.java)
            intent.putExtra("target", target)
            context.startActivity(intent)
        }

        /**
         * title and audioId may be null; showDetailFragment reads them back and passes them to the
         * detail fragment. target is not forced to 2 here, so the caller chooses it.
         */
        fun launchDetailTarget(context: Context, title: String?, audioId: String?, target: Int) {
            val intent = Intent(context, PlayListContainerActivity::class.java)
            intent.putExtra("target", target)
            intent.putExtra("title", title)
            intent.putExtra("audioId", audioId)
            context.startActivity(intent)
        }

        /**
         * Same as launchDetailTarget with target 2, which onCreate maps to the detail fragment.
         */
        fun launchDetail(context: Context, title: String, id: String) {
            launchDetailTarget(
                context,
                title,
                id,
                2
            )
        }
    }

    /**
     * Set in onCreate; reading it before then throws because it is lateinit.
     */
    lateinit var mBinding: FragmentContainerBinding

    override fun onBackPressed() {
        // Each show method adds one entry, so a single fragment shown at launch gives a count of
        // 1, and back then closes the activity.
        val tagCount = supportFragmentManager.backStackEntryCount
        if (tagCount == 1) {
            finish()
            return
        }
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<FragmentContainerBinding>(
            this,
            LayoutIds.activity_play_list_container
        )
        // On recreation the fragment manager restores the fragment and the back stack itself, so
        // showing one again would stack a second copy.
        if (savedInstanceState != null) return
        // A missing extra defaults to 0, the play list. Values such as 3 match no branch and leave
        // the container empty.
        val target = intent.getIntExtra("target", 0)
        when (target) {
            0 -> showPlayListFragment()
            1 -> showHistoryFragment()
            2 -> showDetailFragment()
            4 -> showAddColumnFragment()
        }
    }

    private fun showAddColumnFragment() {
        // The four arguments are the enter, exit, pop enter and pop exit animations; the last two
        // run when this entry is popped from the back stack.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                AnimIds.slide_in_bottom,
                AnimIds.slide_out_top,
                AnimIds.slide_in_top,
                AnimIds.slide_out_bottom
            )
            .addToBackStack(AddColumnToPlayListFragment::class.java.simpleName)
            .replace(ViewIds.container, AddColumnToPlayListFragment())
            .commit()
    }

    private fun showDetailFragment() {
        val title = intent.getStringExtra("title")
        val audioId = intent.getStringExtra("audioId")
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                AnimIds.slide_in_bottom,
                AnimIds.slide_out_top,
                AnimIds.slide_in_top,
                AnimIds.slide_out_bottom
            )
            .addToBackStack(DetailPlayListFragment::class.java.simpleName)
            .replace(ViewIds.container, DetailPlayListFragment(title, audioId))
            .commit()
    }

    /**
     * Unlike the other show methods, this one sets no custom animations.
     */
    private fun showPlayListFragment() {
        supportFragmentManager.beginTransaction()
            .addToBackStack(PlayListFragment::class.java.simpleName)
            .replace(ViewIds.container, PlayListFragment())
            .commit()
    }

    private fun showHistoryFragment() {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                AnimIds.slide_in_bottom,
                AnimIds.slide_out_top,
                AnimIds.slide_in_top,
                AnimIds.slide_out_bottom
            )
            .addToBackStack(HistoryPlayedFragment::class.java.simpleName)
            .replace(ViewIds.container, HistoryPlayedFragment())
            .commit()
    }
}
