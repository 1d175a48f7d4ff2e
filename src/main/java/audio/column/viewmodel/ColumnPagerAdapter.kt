/*
 * Feeds a ViewPager2 with two pages, creating them on demand: ColumnProgramFragment at position 0
 * and ColumnIntroFragment at any other position.
 */
package audio.column.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenmenix.android.component_fm.column.ColumnIntroFragment
import com.zenmenix.android.component_fm.column.ColumnProgramFragment

class ColumnPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * The count is fixed at two, so only positions 0 and 1 are ever requested.
     */
    override fun getItemCount() = 2
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            ColumnProgramFragment()
        } else {
            ColumnIntroFragment()
        }
    }
}
