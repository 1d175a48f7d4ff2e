/*
 * Checks the "My databases" page that the bus opens, against the local server that the LocalServer
 * rule starts. Each test builds the activity from the recorded intent, or directly. It then reads
 * the page's CalvaVioViewModel through a fragment-scoped ViewModelProvider and waits on its
 * LiveData. Results are polled with waitFor, and a result is set back to null before a reload so
 * that the old success does not end the wait. The remaining tests check the shown list, a note's
 * rounded corners and the back stack after recreation.
 */
package calvavio

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import appserver.LocalServer
import cg.toPx
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_data.calvavio.CalvaVioActivity
import com.zenmenix.android.component_data.calvavio.CalvaVioFragment
import com.zenmenix.android.component_data.info.CommitDataBaseIds
import com.zenmenix.android.lib_core.api.ApiResult
import databinding.CalvaVioItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * "My databases": the bus opens the page, which lists the server's database groups with the chosen
 * ones marked; an edit sent back changes which are chosen.
 */
@RunWith(RobolectricTestRunner::class)
class CalvaVioPageTest {

    /**
     * The rule annotation goes on the getter, where JUnit looks for it.
     */
    @get:Rule
    val localServer = LocalServer()
    /**
     * This is a getter because the rule sets server only in before().
     */
    private val server get() = localServer.server

    /**
     * Checks the condition before each idle, up to 100 rounds of idling plus a 50 ms sleep, about
     * 5 seconds. It then fails with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue("timed out", condition())
    }

    @Test
    fun busOpensTheDatabaseGroupsAndAnEditChangesTheChosenOnes() {
        assertTrue(ComponentBus.with("Data", "showCalvaVioPage").callSync().isSuccess)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CalvaVioActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(CalvaVioActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CalvaVioFragment>().single()
        // Reads the view model kept in the fragment's own store. The item-count checks on the
        // page's list rely on it being the one the page observes.
        val viewModel = ViewModelProvider(fragment)[CalvaVioViewModel::class.java]

        waitFor { viewModel.calvaVioInfoResult.value?.isSuccess == true }
        val groups = viewModel.calvaVioInfoResult.value!!.data!!
        assertEquals(listOf("我的数据库", "宏观与行业", "企业与金融"), groups.map { it.name })
        // The first group lists the chosen ids, "p0" and "p2". The later groups mark them through
        // isShow.
        assertEquals(listOf("p0", "p2"), groups[0].dataBases!!.map { it.id })
        assertEquals(listOf("p0"), groups[1].dataBases!!.filter { it.isShow }.map { it.id })

        // The commit sends "p1" and "p3" as the new chosen ids, and the test waits for
        // commitResult to turn true.
        viewModel.commitDataBaseInfo(CommitDataBaseIds(listOf("p1", "p3")))
        waitFor { viewModel.commitResult.value == true }
        // Clearing the value means the wait below only ends on the reloaded answer.
        viewModel.calvaVioInfoResult.value = null
        viewModel.getCalvaVioInfo()
        waitFor { viewModel.calvaVioInfoResult.value?.isSuccess == true }
        val after = viewModel.calvaVioInfoResult.value!!.data!!
        // After the edit, the first group lists "p1" and "p3". "p1" is shown in the second group
        // and "p3" in the third.
        assertEquals(listOf("p1", "p3"), after[0].dataBases!!.map { it.id })
        assertEquals(listOf("p1"), after[1].dataBases!!.filter { it.isShow }.map { it.id })
        assertEquals(listOf("p3"), after[2].dataBases!!.filter { it.isShow }.map { it.id })
    }

    /**
     * Returns without idling, so callers wait for whatever they need.
     */
    private fun openPage(): CalvaVioFragment {
        assertTrue(ComponentBus.with("Data", "showCalvaVioPage").callSync().isSuccess)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(CalvaVioActivity::class.java, started).setup().get()
        return activity.supportFragmentManager.fragments.filterIsInstance<CalvaVioFragment>().single()
    }

    @Test
    fun aSecondResultReplacesTheShownGroups() {
        val fragment = openPage()
        val viewModel = ViewModelProvider(fragment)[CalvaVioViewModel::class.java]
        waitFor { viewModel.calvaVioInfoResult.value?.isSuccess == true }
        viewModel.calvaVioInfoResult.value = null
        viewModel.getCalvaVioInfo()
        waitFor { viewModel.calvaVioInfoResult.value?.isSuccess == true }
        // Two successful loads of 3 groups leave 3 items, not 6, so the second result replaces the
        // first.
        assertEquals(3, fragment.mBinding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun aGroupsNoteRoundsItsTopLeftAndBottomRightCorners() {
        val fragment = openPage()
        val list = fragment.mBinding.recyclerView
        // Waits for the list to bind its first item view.
        waitFor { list.childCount > 0 }
        val note = DataBindingUtil.findBinding<CalvaVioItemBinding>(list.getChildAt(0))!!.copyWritingView
        // r is the pixel size of 4f as toPx converts it.
        val r = 4f.toPx
        // GradientDrawable takes its radii top-left, top-right, bottom-right, bottom-left
        assertEquals(listOf(r, r, 0f, 0f, r, r, 0f, 0f), (note.background as GradientDrawable).cornerRadii!!.toList())
    }

    @Test
    fun anEmptyResultShowsNoGroups() {
        val fragment = openPage()
        val viewModel = ViewModelProvider(fragment)[CalvaVioViewModel::class.java]
        // setValue on the main thread calls the page's active observer at once, so the count is
        // read without idling.
        viewModel.calvaVioInfoResult.value = ApiResult(0, "", emptyList())
        assertEquals(0, fragment.mBinding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun recreatedPageKeepsItsOneBackStackEntry() {
        // Built without an intent from the bus. After recreate() the restored back stack must hold
        // one entry, not a second one added by the rebuilt activity.
        val controller = Robolectric.buildActivity(CalvaVioActivity::class.java).setup()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, controller.get().supportFragmentManager.backStackEntryCount)
    }
}
