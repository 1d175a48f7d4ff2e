/*
 * Supplies ViewPager2 with one fragment per channel in a list, picking the fragment class by the
 * channel's ui_type. Item ids are channel ids, and containsItem checks the same list, so the pager
 * keeps or drops fragment state by channel rather than by position. Each created fragment is
 * cached under its item id and registered with the Statistics component over ComponentBus, and
 * getCachedFragment looks it up again by position.
 */
package app.newspager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.json.JsonUtils
import app.json.TypeToken
import app.util.Logger2
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_news.list.common.CommonNewsListFragment
import com.zenmenix.android.component_news.list.home.HomeNewsListFragment
import com.zenmenix.android.component_news.pager.NewsPagerFragment
import com.zenmenix.android.component_news.pager.info.ChannelInfo
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus

class NewsPagerAdapter(val mFragment: NewsPagerFragment) :
    FragmentStateAdapter(mFragment) {
    /**
     * Backing list for getItemCount, getItemId and containsItem; positions index straight into it.
     */
    private val mDataList = ArrayList<ChannelInfo>()
    /**
     * Keyed by item id (the channel id), not adapter position; entries are only added or
     * replaced when createFragment runs.
     */
    private val fragmentCache = LinkedHashMap<Long, BaseFragmentExtendStatus>()

    fun addData(data: List<ChannelInfo>) {
        // Empty input is ignored; other input is appended after the existing channels, so
        // replacing the channels takes clearData before this call.
        if (data.isNotEmpty()) {
            mDataList.addAll(data)
        }
    }

    fun getChannelInfo(position: Int): ChannelInfo {
        return mDataList[position]
    }

    fun clearData() {
        mDataList.clear()
    }

    override fun containsItem(itemId: Long): Boolean {
        // Linear scan that returns true on the first channel whose id, widened to Long, equals
        // itemId; with ids 3 and 7, itemId 7 gives true and 5 gives false. If the scan throws, the
        // base class decides.
        return try {
            mDataList.forEach {
                if (itemId == it.id.toLong()) {
                    return true
                }
            }
            false
        } catch (e: Exception) {
            Logger2.error("NewsPagerAdapter containsItem: ${e.stackTraceToString()}")
            super.containsItem(itemId)
        }
    }

    override fun createFragment(position: Int): Fragment {
        val channelInfo = getChannelInfo(position)
        val fragment: Fragment = when (channelInfo.ui_type) {
            14 ->                 HomeNewsListFragment(channelInfo.name).apply {
                val argument = Bundle()
                argument.putParcelable("channel", channelInfo)
                arguments = argument
            }
            // The channel goes over as a JSON string; if the token yields no type the cast to
            // String throws, and data!! throws when the component returns nothing.
            17 ->                 ComponentBus
                .with("Content", "getRenneLixWebViewFragment")//需要一个type，然后返回一个fragment
                .params("channel", ChannelInfoTypeToken().type?.let { JsonUtils.instance.gson.adapter<ChannelInfo>(it).toJson(channelInfo) } as String)
                .params("channelName",channelInfo.name)
                .callSync()
                .data!! as Fragment
            else ->                 CommonNewsListFragment(channelInfo.name).apply {
                val argument = Bundle()
                argument.putParcelable("channel", channelInfo)
                arguments = argument
            }
        }
        // Every branch must produce a BaseFragmentExtendStatus, or this cast throws.
        fragmentCache[getItemId(position)] = fragment as BaseFragmentExtendStatus
        ComponentBus.with("Statistics", "trackFragment")
            .params("activity", mFragment.requireActivity())
            .params("fragment", fragment)
            .callSync()

        // The page name is fixed text plus the channel id, so id 12 gives yaowen--12.
        ComponentBus.with("Statistics", "setGioPage")
            .params("fragment", fragment)//Fragment的Object
            .params("pageName", "yaowen--${channelInfo.id}")//page名称，String
            .callSync()
        return fragment
    }
    class ChannelInfoTypeToken : TypeToken<ChannelInfo>()

    /**
     * Null until createFragment has run for the channel at this position.
     */
    fun getCachedFragment(position: Int) : BaseFragmentExtendStatus? {
        return fragmentCache[getItemId(position)]
    }

    override fun getItemCount() = mDataList.size

    override fun getItemId(position: Int): Long {
        return try {
            // An out-of-range position makes getChannelInfo throw; the error is logged and the
            // base class id is used instead.
            getChannelInfo(position).id.toLong()
        } catch (e: Exception) {
            Logger2.error("NewsPagerAdapter getItemId: ${e.stackTraceToString()}")
            super.getItemId(position)
        }
    }
}
