/*
 * Supplies ViewPager2 with one fragment per TabInfo. Tabs of type "H5" become web fragments that
 * load the tab's URL with an isNight query flag, and all others become news fragments. Each
 * created fragment is recorded by position so getFragment and refreshFragments can reach it later.
 * The item count reads tabInfos each time, so replacing that list changes the page count.
 */
package app.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.util.Logger2
import com.zenmenix.android.component_data.info.TabInfo
import com.zenmenix.android.component_data.news.DataTabPagerNewsFragment
import com.zenmenix.android.component_data.web.DataWebFragment
import com.zenmenix.android.lib_core.base.BaseFragment
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import theme.ThemeColors
import theme.ThemeState

class TabPagerAdapter(
    val fragmentManager: FragmentManager,
    val lifecycle: Lifecycle,
    var tabInfos: List<TabInfo>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Keyed by page position; a later createFragment for the same position overwrites the entry.
     */
    val fragments = mutableMapOf<Int, BaseFragment>()

    fun getFragment(position: Int): BaseFragment? {
        return fragments[position]
    }

    override fun createFragment(position: Int): Fragment {
        Logger2.log("TabFragmentAdapter createFragment position: $position")
        // The "H5" match is exact and case-sensitive.
        val fragment =
            if (tabInfos[position].type == "H5") {
                // The night flag is read only here, so a later theme change does not alter a
                // fragment that already exists; a null result from buildUrl is turned into a
                // string by orEmpty.
                DataWebFragment.newInstance(
                    buildUrl(
                        tabInfos[position].columnUrl,
                        mapOf(
                            Pair(
                                "isNight",
                                if (ThemeState.value == ThemeColors.Night) "1" else "0",
                            )
                        )
                    ).orEmpty()
                )
            } else {
                DataTabPagerNewsFragment.newInstance(tabInfos[position])
            }
        fragments[position] = fragment
        return fragment
    }

    override fun getItemCount(): Int {
        return tabInfos.size
    }

    fun buildUrl(url: String?, params: Map<String, Any>): String? {
        // toHttpUrlOrNull accepts only http and https URLs, so other schemes also return null.
        if (url == null || url.toHttpUrlOrNull() == null) {
            return null
        }
        val sb = url.toHttpUrlOrNull()!!.newBuilder()
        if (!params.isEmpty()) {
            params.keys.forEach { key ->
                // Non-string values are skipped
                val v = try {
                    params[key] as String
                } catch (e: Exception) {
                    ""
                }
                if (!v.isBlank()) {
                    // Values are appended to any query the URL already has; with isNight set to
                    // "1", "?a=2" becomes "?a=2&isNight=1".
                    sb.addQueryParameter(key, v)
                }
            }
        }
        return sb.build().toString()
    }

    fun refreshFragments() {
        // Only stored news and web fragments are acted on; any other stored type is ignored.
        fragments.forEach { entry ->
            if (entry.value is DataTabPagerNewsFragment) {
                (entry.value as DataTabPagerNewsFragment).scrollToTop()
            } else if (entry.value is DataWebFragment) {
                (entry.value as DataWebFragment).setTopFragment()
            }
        }
    }
}
