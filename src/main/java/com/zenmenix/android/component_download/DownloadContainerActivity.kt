/*
 * Hosts one of three download pages in a single container, chosen by the "PageKey" intent extra:
 * "Download", "TopicIndex", or anything else, including a missing key. The chosen fragment
 * replaces whatever is in ViewResIds.secondaryId. That transaction is also added to the back
 * stack.
 */
package com.zenmenix.android.component_download

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.zenmenix.android.component_download.choose.ChooseDownloadFragment
import com.zenmenix.android.component_download.database.info.TopicDownloadInfo
import com.zenmenix.android.component_download.download.MyDownloadFragment
import com.zenmenix.android.component_download.topic.TopicIndexFragment
import app.databinding3.FragmentContainerBinding
import app.download2.LayoutIds
import app.download2.ViewResIds
import baseui.BaseActivity

class DownloadContainerActivity : BaseActivity() {
    private lateinit var binding: FragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.downloadContainer)
        // getStringExtra returns null when the key is absent, so a missing key falls through to
        // the else branch.
        when (intent.getStringExtra("PageKey")) {
            "Download" -> {
                // Each branch adds one back-stack entry named after its fragment class.
                // Only this page is kept on a restore; the others take their data through a
                // constructor that the restore does not call, so they are built again.
                if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                    .addToBackStack(MyDownloadFragment::class.java.simpleName)
                    .replace(ViewResIds.secondaryId, MyDownloadFragment())
                    .commit()
            }
            "TopicIndex" -> {
                // This runs even on a restore, and the "data" extra must be present or the !!
                // throws a NullPointerException.
                supportFragmentManager.beginTransaction()
                    .addToBackStack(TopicIndexFragment::class.java.simpleName)
                    .replace(
                        ViewResIds.secondaryId,
                        TopicIndexFragment(intent.getParcelableExtra<TopicDownloadInfo>("data")!!)
                    )
                    .commit()
            }
            else -> {
                // Either extra may be null, for example when the activity is started with no
                // PageKey, and both are passed on to the fragment unchanged.
                val channelId = intent.getStringExtra("ChannelIdKey")
                val channelTitle = intent.getStringExtra("ChannelTitleKey")
                supportFragmentManager.beginTransaction()
                    .addToBackStack(ChooseDownloadFragment::class.java.simpleName)
                    .replace(
                        ViewResIds.secondaryId,
                        ChooseDownloadFragment(channelId, channelTitle)
                    )
                    .commit()
            }
        }
    }

    companion object
}
