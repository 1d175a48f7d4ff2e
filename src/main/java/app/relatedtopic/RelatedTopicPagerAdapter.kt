/*
 * Gives a ViewPager2 one RelatedTopicListFragment for each tab in titleList. Each fragment
 * receives the tab id, name and url, the topic id, and a flag marking an "other" tab. Every
 * fragment this adapter creates is stored by position, so the host can get it later through
 * getFragment.
 */
package app.relatedtopic

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenmenix.android.component_related_topic.info.RelatedTopicTabInfo
import com.zenmenix.android.component_related_topic.pager.RelatedTopicListFragment

class RelatedTopicPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val titleList: List<RelatedTopicTabInfo>,
    private val mViewModel: RelatedTopicViewModel,
    private val topicId: String
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * An entry is overwritten whenever createFragment runs again for that position. getFragment
     * returns null for positions that have not been created yet.
     */
    private val fragmentCache = mutableMapOf<Int, RelatedTopicListFragment>()

    fun getFragment(position: Int) = fragmentCache[position]

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        // The flag is true when the tab url contains "OtherTab" anywhere, for example a url ending
        // in "/OtherTab".
        val isOther = titleList[position].url.contains("OtherTab")
        bundle.putString("tabId", titleList[position].id)
        bundle.putString("topicId", topicId)
        bundle.putString("tabName", titleList[position].name)
        bundle.putString("url", titleList[position].url)
        bundle.putBoolean("isOther", isOther)
        val fragment = RelatedTopicListFragment()
        fragment.arguments = bundle
        fragmentCache[position] = fragment
        return fragment
    }

    override fun getItemCount(): Int {
        // Gives the tab count, or 0 for an empty list.
        return if (titleList.isNotEmpty()) titleList.size else 0
    }
}
