/*
 * Supplies a two-page ViewPager2: position 0 is the weekly cover fragment and position 1 the index
 * fragment.
 */
package app.weekly2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenmenix.android.component_weekly.fragment.WeeklyDetailCoverFragment
import com.zenmenix.android.component_weekly.fragment.WeeklyDetailIndexFragment

class WeeklyDetailPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 gets an index fragment. getItemCount caps positions at 0 and
        // 1.
        return if (position == 0) {
            WeeklyDetailCoverFragment()
        } else {
            WeeklyDetailIndexFragment()
        }
    }

    override fun getItemCount(): Int {
        return 2
    }
}
