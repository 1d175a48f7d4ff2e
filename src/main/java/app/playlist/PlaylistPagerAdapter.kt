/*
 * Supplies ViewPager2 pages. The first page is MyPlayListFragment, the second is
 * ColumnPlayListFragment, and every later position is a RecentlyPlayedFragment. The page count
 * comes from the title list.
 */
package app.playlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenmenix.android.component_fm.playlist.pager.ColumnPlayListFragment
import com.zenmenix.android.component_fm.playlist.pager.MyPlayListFragment
import com.zenmenix.android.component_fm.playlist.pager.RecentlyPlayedFragment

class PlaylistPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val titleList: List<String>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> {
                return MyPlayListFragment(2)
            }
            1 -> {
                return ColumnPlayListFragment(2)
            }
            else -> {
                return RecentlyPlayedFragment()
            }
        }
    }

    override fun getItemCount(): Int {
        // Both branches equal titleList.size. With 4 titles, positions 2 and 3 both create a
        // RecentlyPlayedFragment.
        return if (this.titleList.isNotEmpty()) this.titleList.size else 0
    }
}
