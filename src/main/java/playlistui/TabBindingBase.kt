package playlistui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenmenix.android.component_fm.playlist.pager.ColumnPlayListFragment
import com.zenmenix.android.component_fm.playlist.pager.MyPlayListFragment
import com.zenmenix.android.component_fm.playlist.pager.RecentlyPlayedFragment

/**
 * The My lists page's pager: the user's own lists, the column lists and the recently played,
 * each page of type 0 (its own page, not the add-audio choice).
 */
class TabBindingBase(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val titleList: List<String>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> MyPlayListFragment(0)
        1 -> ColumnPlayListFragment(0)
        else -> RecentlyPlayedFragment()
    }

    override fun getItemCount(): Int = titleList.size
}
