package app.focus

import android.os.Looper
import com.google.android.material.tabs.TabLayout
import com.zenmenix.android.component_focus.FocusContainerActivity
import com.zenmenix.android.component_focus.focus.FocusFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The focus page shows its two tabs, the followed authors and the followed topics.
 */
@RunWith(RobolectricTestRunner::class)
class FocusPageTest {

    @Test
    fun focusPageHasAuthorAndTopicTabs() {
        val activity = Robolectric.buildActivity(FocusContainerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<FocusFragment>().single()
        val tabs: TabLayout = fragment.mBinding.tabLayout
        assertEquals(2, tabs.tabCount)
        assertEquals(listOf("作者", "话题"), fragment.viewModel.titles)
        assertEquals(0, fragment.mBinding.viewPager.currentItem)
    }
}
