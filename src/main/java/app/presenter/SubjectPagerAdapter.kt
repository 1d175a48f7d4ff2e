/*
 * Gives ViewPager2 its tab pages: a subject list at position 0 and an album list at position 1.
 * Any other position falls back to the subject list.
 */
package app.presenter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenmenix.android.component_fm.home.subjects.pager.AlbumListFragment
import com.zenmenix.android.component_fm.home.subjects.pager.SubjectListFragment

class SubjectPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val titleList: List<String>) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> return SubjectListFragment()
            1 -> return AlbumListFragment()
            else -> return SubjectListFragment()
        }
    }

    /**
     * The page count follows the title list size. Titles beyond two add more subject-list pages,
     * and an empty list shows no pages.
     */
    override fun getItemCount(): Int = if (titleList.isNullOrEmpty()) 0 else titleList.size
}
