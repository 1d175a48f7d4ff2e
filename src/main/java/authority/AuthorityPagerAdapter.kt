/*
 * Serves a fixed list of fragments to a ViewPager, and returns POSITION_NONE for every item so
 * notifyDataSetChanged makes the pager treat all pages as changed and re-instantiate them.
 */
package authority

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class AuthorityPagerAdapter(fm: FragmentManager?, private val mlist: List<Fragment>) :
    FragmentPagerAdapter(fm!!) {

    override fun getCount(): Int {
        return mlist.size
    }

    override fun getItem(position: Int): Fragment {
        return mlist[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
