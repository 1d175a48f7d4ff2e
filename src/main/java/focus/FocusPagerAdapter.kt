/*
 * Supplies two pages to a ViewPager2, building FocusListFragment at position 0 and
 * FocusTopicFragment at any other position, each told its position through newInstance.
 */
package focus

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenmenix.android.component_focus.focus.FocusListFragment
import com.zenmenix.android.component_focus.focus.FocusTopicFragment

class FocusPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            FocusListFragment.newInstance(position)
        } else {
            FocusTopicFragment.newInstance(position)
        }
    }
}
