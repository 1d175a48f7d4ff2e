/*
 * Supplies one ViewPager2 page per tab title and builds each page from its title. The title equal
 * to the localized play-tab string gets AudioPlayFragment, and every other title gets
 * AudioRecommendFragment.
 */
package app.audio

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.generated2.StringRes
import app.util.AppUtils
import com.zenmenix.android.component_fm.control.AudioPlayFragment
import com.zenmenix.android.component_fm.control.AudioRecommendFragment

class HomeTabsAdapter(
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
    private var tabs: List<String>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment {
        val con = AppUtils.instance.getAppContext()
        // Titles are matched as text, so the list must hold that string in the app's current
        // locale.
        return when (tabs[position]) {
            con.getString(StringRes.playTabTitle) -> AudioPlayFragment()
            else -> AudioRecommendFragment()
        }
    }


}
