package app.weekly2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import com.zenmenix.android.component_weekly.fragment.WeeklyCoverFragment
import com.zenmenix.android.component_weekly.fragment.WeeklyShelfFragment

/**
 * The two pages of the weekly tab: the latest issue's cover (0) and the shelf of issues (1).
 */
class WeeklyPagerAdapter(activity: FragmentActivity) :
    FragmentPagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) WeeklyCoverFragment() else WeeklyShelfFragment()
}
