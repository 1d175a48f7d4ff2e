/*
 * Supplies ViewPager2 with one MiniWebViewFragment page per ChannelInfo, handing each page its
 * entry's data_url and name, while the page count follows the size of the list.
 */
package mini2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenmenix.android.component_mini.info.ChannelInfo
import com.zenmenix.android.component_mini.mini.MiniWebViewFragment

class ChannelPagerAdapter(private val fragmentManager: FragmentManager, private val lifecycle: Lifecycle,    private var channelInfoList: List<ChannelInfo>) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The position indexes channelInfoList directly, so it must stay below getItemCount.
     */
    override fun createFragment(position: Int): Fragment = MiniWebViewFragment.newInstance(channelInfoList[position].data_url, channelInfoList[position].name)

    override fun getItemCount(): Int = channelInfoList.size
}
