/*
 * Hosts one of three choose-audio pages, picked by the integer type extra the companion starters
 * write: 0 for the add-to-player page, 1 for the column page, 2 for the channel page. Each page is
 * put into the fragment container by a back-stack transaction with custom animations. The activity
 * also listens for the add_to_player_request_key fragment result and rebroadcasts its JSON payload
 * through LocalBroadcastManager, so receivers outside this activity get the selection.
 */
package com.zenmenix.android.component_fm.playlist.add

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.AnimIds
import app.generated2.LayoutIds
import app.generated2.ViewIds
import app.environment.AppUrlConfig
import com.growingio.android.sdk.autoburry.VdsAgent
import model.BaseActivity

class ChooseAudioContainerActivity : BaseActivity() {

    companion object {
        /**
         * Type 0 opens ChooseAudioAddToPlayerFragment, which loads by this audioId and shows the
         * title.
         */
        fun startWithAudioId(context: Context, title: String, audioId: String) {
            context.startActivity(Intent(context, ChooseAudioContainerActivity::class.java).apply {
                putExtra("type", 0)
                putExtra("title", title)
                putExtra("audioId", audioId)
            })
        }

        fun startForColumn(context: Context, addType: Int, title: String, columnId: String) {
            context.startActivity(Intent(context, ChooseAudioContainerActivity::class.java).apply {
                // For example, columnId 42 gives mappsUrl followed by
                // audioV1/category/list_42_20_1.json; the parts after the id are fixed.
                val url = "${AppUrlConfig.mappsUrl}audioV1/category/list_${columnId}_20_1.json"
                putExtra("type", 1)
                // addType is only sent with type 1.
                putExtra("addType", addType)
                putExtra("title", title)
                putExtra("url", url)
            })
        }

        fun startWithUrl(context: Context, title: String, url: String) {
            context.startActivity(Intent(context, ChooseAudioContainerActivity::class.java).apply {
                putExtra("type", 2)
                putExtra("title", title)
                putExtra("url", url)
            })
        }
    }

    override fun onBackPressed() {
        // Every page is added to the back stack, so one entry means the first page is showing;
        // popping it would leave an empty container, so the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount == 1) finish()
        else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, LayoutIds.activityChooseAudioContainer)
        // Only on a fresh start: after recreation the FragmentManager restores the page itself,
        // and adding again would stack a duplicate. An unknown type adds no page.
        if (savedInstanceState == null) when (intent.getIntExtra("type", 0)) {
            0 -> showAddToPlayerPage()
            1 -> showColumnPage()
            2 -> showChannelPage()
        }
        // Registered on every create with the activity as lifecycle owner, so it is set again
        // after recreation and removed when the activity is destroyed.
        supportFragmentManager.setFragmentResultListener(
            "add_to_player_request_key", this, ::forwardResult
        )
    }

    private fun forwardResult(requestKey: String, result: Bundle) {
        // The broadcast action and the extra key are the same string; the extra is null if the
        // result holds no string under that key.
        val intent = Intent("add_to_player_data_key").apply {
            putExtra("add_to_player_data_key", result.getString("add_to_player_data_key"))
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun showAddToPlayerPage() {
        // This back-stack entry is what lets the single-entry check in onBackPressed finish the
        // activity.
        val transaction = supportFragmentManager.beginTransaction().setCustomAnimations(
            AnimIds.enter, AnimIds.exit, AnimIds.popEnter, AnimIds.popExit
        ).addToBackStack(ChooseAudioAddToPlayerFragment::class.java.simpleName)
        val fragment = ChooseAudioAddToPlayerFragment(
            intent.getStringExtra("title"), intent.getStringExtra("audioId")
        )
        val replaced = transaction.replace(ViewIds.fragmentContainer, fragment)
        // VdsAgent is told about the replace before commit, receiving both the original
        // transaction and the one returned by replace.
        VdsAgent.onFragmentTransactionReplace(transaction, ViewIds.fragmentContainer, fragment, replaced)
        replaced.commit()
    }

    private fun showColumnPage() {
        val transaction = supportFragmentManager.beginTransaction().setCustomAnimations(
            AnimIds.enter, AnimIds.exit, AnimIds.popEnter, AnimIds.popExit
        ).addToBackStack(ChooseColumnAudioAddToPlayListFragment::class.java.simpleName)
        // addType falls back to 1 when the extra is missing.
        val fragment = ChooseColumnAudioAddToPlayListFragment(
            intent.getIntExtra("addType", 1), intent.getStringExtra("title"),
            intent.getStringExtra("url")
        )
        val replaced = transaction.replace(ViewIds.fragmentContainer, fragment)
        VdsAgent.onFragmentTransactionReplace(transaction, ViewIds.fragmentContainer, fragment, replaced)
        replaced.commit()
    }

    private fun showChannelPage() {
        val transaction = supportFragmentManager.beginTransaction().setCustomAnimations(
            AnimIds.enter, AnimIds.exit, AnimIds.popEnter, AnimIds.popExit
        ).addToBackStack(ChooseChannelAudioAddToPlayListFragment::class.java.simpleName)
        val fragment = ChooseChannelAudioAddToPlayListFragment(
            intent.getStringExtra("title"), intent.getStringExtra("url")
        )
        val replaced = transaction.replace(ViewIds.fragmentContainer, fragment)
        VdsAgent.onFragmentTransactionReplace(transaction, ViewIds.fragmentContainer, fragment, replaced)
        replaced.commit()
    }
}
