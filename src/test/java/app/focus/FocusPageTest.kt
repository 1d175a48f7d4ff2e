package app.focus

import android.os.Looper
import appserver.LocalServer
import com.zenmenix.android.component_focus.FocusContainerActivity
import com.zenmenix.android.component_focus.focus.FocusFragment
import com.zenmenix.android.component_focus.focus.FocusListFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The focus page: two tabs, the followed authors and the followed topics; the first tab lists the
 * authors the server says the user follows.
 */
@RunWith(RobolectricTestRunner::class)
class FocusPageTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Test
    fun focusPageListsFollowedAuthors() {
        val activity = Robolectric.buildActivity(FocusContainerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<FocusFragment>().single()
        assertEquals(2, fragment.mBinding.tabLayout.tabCount)
        assertEquals(listOf("作者", "话题"), fragment.viewModel.titles)

        var authors: List<String>? = null
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = fragment.childFragmentManager.fragments.filterIsInstance<FocusListFragment>().firstOrNull()
            authors = list?.viewModel?.authorListData?.value?.data?.list?.map { it.author }
            if (authors != null) break
            Thread.sleep(10)
        }
        assertEquals(listOf("Li Ming"), authors)
    }
}
