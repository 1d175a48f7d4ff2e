/*
 * Supplies one fragment per tab label for a ViewPager2, with the page count equal to the number of
 * labels.
 */
package dorbevik

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenmenix.android.component_dorbevik.dorbevik.DorbevikPurchasedFragment
import com.zenmenix.android.component_dorbevik.dorbevik.DorbevikRecommendFragment

internal class DorbevikTabAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabInfos:List<String>
):FragmentStateAdapter(fragmentManager,lifecycle){
    override fun getItemCount(): Int {
        return tabInfos.size
    }

    override fun createFragment(position: Int): Fragment {
        // Only the exact label "recommend" yields the recommend page; any other label yields the
        // purchased page.
        return if(tabInfos[position] == "recommend"){
            DorbevikRecommendFragment()
        }else{
            DorbevikPurchasedFragment()
        }
    }

}
