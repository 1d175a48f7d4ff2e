/*
 * Exercises the Dorbevik component through ComponentBus and its fragments under Robolectric. It
 * opens the purchased page and checks the signed-out state. It binds every row of the recommend
 * list and sends "change" requests to the LocalServer. It also checks a row's night colour and how
 * the recommend view model records impressions. Server-backed steps finish asynchronously, so
 * tests poll with waitFor, which idles the main looper and sleeps between checks.
 * showRecommendList hosts the page fragment in a plain activity and returns only once the child
 * recommend fragment's list has items, so holders can be created and bound right after.
 */
package dorbevik

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_dorbevik.dorbevik.DorbevikFragment
import com.zenmenix.android.component_dorbevik.dorbevik.DorbevikPurchasedActivity
import com.zenmenix.android.component_dorbevik.dorbevik.DorbevikPurchasedFragment
import com.zenmenix.android.component_dorbevik.dorbevik.DorbevikRecommendFragment
import com.zenmenix.android.component_dorbevik.info.DorbeVikRecommendInfo
import com.zenmenix.android.component_dorbevik.info.ProductInfo
import dorbevik.binding.DorbevikRecommendBinding2
import dorbevik.binding.GoodsItemBinding
import dorbevik.binding.DorbevikRecommendItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import theme.ThemeColors
import theme.ThemeState

/**
 * The Dorbevik pages: the purchased page opened through the bus, the recommend list with a row of
 * each module type from the (stand-in) server, a module's "change", and the tab page's back rule.
 */
@RunWith(RobolectricTestRunner::class)
class DorbevikPagesTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    /**
     * Checks before idling, so a condition already true returns without running the looper;
     * otherwise up to 100 rounds of idle plus 50 ms sleep, at least 5 s, before failing with
     * "timed out".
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
    fun busOpensThePurchasedPageAskingASignedOutUserToLogIn() {
        assertTrue(ComponentBus.with("Dorbevik", "openPurchasedPage").callSync().isSuccess)
        // The bus call only queues the start; nextStartedActivity takes that intent off the queue.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DorbevikPurchasedActivity::class.java.name, started.component?.className)

        // Building from the queued intent passes its extras to the activity as a real launch
        // would.
        val activity = Robolectric.buildActivity(DorbevikPurchasedActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the activity holds none or more than one purchased fragment.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<DorbevikPurchasedFragment>().single()
        val binding = fragment.mBinding
        // With no user signed in, the price view carries the login prompt and the refresh layout
        // is hidden.
        assertEquals("登录后查看已购单品", binding.priceView.text.toString())
        assertEquals(View.GONE, binding.refreshLayout.visibility)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun recommendListShowsEveryModuleTypeAndChangesAModule() {
        val fragment = ComponentBus.with("Dorbevik", "getDorbevikFragment").callSync().data as DorbevikFragment
        val list = showRecommendList(fragment)
        val adapter = list.adapter as DorbeVikAdapter
        // The adapter holds eight rows whose types run 1 to 8 in order, so position 2 below is the
        // type 3 row.
        assertEquals((1..8).toList(), adapter.datas!!.map { it.dorbevikType })
        // each module type inflates its layout and binds its products
        val holders = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        }
        val verticalList = holders[2].itemView
        // The type 3 row nests its own RecyclerView, found by id inside the bound item view.
        val inner = verticalList.findViewById<RecyclerView>(component.dorbevik.ViewIds.recyclerView)
        assertEquals(4, inner.adapter!!.itemCount)

        // "change" on the vertical list asks the server for the module's next batch
        val before = adapter.datas!![2].cxSpecialModuleList.first().title
        // findBinding walks up from the given view to the nearest bound root, so it finds the
        // row's binding from its item view.
        DataBindingUtil.findBinding<DorbevikRecommendItemBinding>(verticalList)!!.changeView.performClick()
        // The change request completes off the test's flow, so the test polls until the first
        // title differs from the one recorded before the click.
        waitFor { adapter.datas!![2].cxSpecialModuleList.first().title != before }
        assertEquals("深度报道 2", adapter.datas!![2].cxSpecialModuleList.first().title)

        // the right icon shows the purchased tab; back returns to the recommend tab
        fragment.childFragmentManager.fragments.filterIsInstance<DorbevikRecommendFragment>().first().refreshParent()
        // Two back calls in a row answer false and then true, so the answer depends on state that
        // the first call changes.
        assertFalse(ComponentBus.with("Dorbevik", "onBackPressed").params("fragment", fragment).callSync<Boolean>().data!!)
        assertTrue(ComponentBus.with("Dorbevik", "onBackPressed").params("fragment", fragment).callSync<Boolean>().data!!)
        // A fragment parameter that is not a fragment, here a String, gives result code -5 instead
        // of a value.
        assertEquals(-5, ComponentBus.with("Dorbevik", "onBackPressed").params("fragment", "x").callSync<Boolean>().code)
    }

    @Test
    fun aSecondModulesChangeLeavesTheFirstModuleInItsRow() {
        val list = showRecommendList(ComponentBus.with("Dorbevik", "getDorbevikFragment").callSync().data as DorbevikFragment)
        val adapter = list.adapter as DorbeVikAdapter
        val holders = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        }
        // Returns the row's binding only when it is a DorbevikRecommendBinding2, else null; the
        // first such position is the second module to change.
        fun grid(position: Int) = DataBindingUtil.getBinding<ViewDataBinding>(holders[position].itemView) as? DorbevikRecommendBinding2
        val other = (0 until adapter.itemCount).first { grid(it) != null }
        // The type is recorded so the wait below also requires that the row at that position still
        // holds the same module type.
        val otherType = adapter.datas!![other].dorbevikType

        // Row 2 changes first and is awaited; the second module's change must then leave row 2's
        // new title alone, which the last assert checks.
        DataBindingUtil.findBinding<DorbevikRecommendItemBinding>(holders[2].itemView)!!.changeView.performClick()
        waitFor { adapter.datas!![2].cxSpecialModuleList.first().title == "深度报道 2" }
        grid(other)!!.changeView.performClick()
        waitFor { adapter.datas!![other].dorbevikType == otherType && adapter.datas!![other].cxSpecialModuleList.first().title.orEmpty().endsWith(" 2") }
        assertEquals("深度报道 2", adapter.datas!![2].cxSpecialModuleList.first().title)
    }

    @Test
    fun aPurchasedRowsTitleTakesTheNightColourWhenTheThemeChanges() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val row = DataBindingUtil.inflate<GoodsItemBinding>(activity.layoutInflater, component.dorbevik.LayoutRes2.goodsLayout, null, false)
        row.lifecycleOwner = activity
        // The first executePendingBindings applies the day binding, so the second one only shows
        // what the theme switch changes.
        row.setViewModel(DorbevikPurchasedViewModel())
        row.executePendingBindings()
        // setThemeMode is called statically, so the night theme would persist into later tests;
        // finally restores Day even when the assert fails.
        try {
            ThemeState.setThemeMode(ThemeColors.Night)
            row.executePendingBindings()
            assertEquals(Color.parseColor("#FFE0E0E0"), row.titleView.currentTextColor)
        } finally {
            ThemeState.setThemeMode(ThemeColors.Day)
        }
    }

    @Test
    fun impressionsAreReportedOncePerRowWithASession() {
        val viewModel = DorbevikRecommendViewModel()
        fun row(session: String?) = DorbeVikRecommendInfo(dorbevikType = 2, sessionID = session,
            cxSpecialModuleList = mutableListOf(ProductInfo(id = 1, state = 1, sortNum = 1, moduleTypeId = 2)))
        // Rows 0, 2 and 3 carry session "s"; row 1 has none.
        val rows = listOf(row("s"), row(null), row("s"), row("s"))

        // With these rows, the range 0 to 3 reports indexes 0 and 2; row 1, with no session, is
        // never reported.
        viewModel.reportImpressions(rows, 0, 3)
        assertEquals(listOf(0, 2), viewModel.reportedIndexes)
        // A second call adds only index 3; index 2, already reported, is not listed again.
        viewModel.reportImpressions(rows, 1, 3)
        assertEquals(listOf(0, 2, 3), viewModel.reportedIndexes)
        // A start of -1 leaves reportedIndexes alone here and sets the visible indexes to 1, 2 and
        // 3.
        viewModel.reportImpressions(rows, -1, 3)
        assertEquals(listOf(1, 2, 3), viewModel.visibleIndexes)
    }

    // Shows the Dorbevik page in a plain activity and waits for the recommend tab's list.
    private fun showRecommendList(fragment: DorbevikFragment): RecyclerView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The container needs an id for the fragment transaction; generateViewId gives one not
        // used by the activity's other views.
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        // commitNow attaches the page fragment at once, so its child fragments can be looked for
        // right after.
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        lateinit var recommend: DorbevikRecommendFragment
        waitFor {
            // The lateinit is assigned inside the poll; return@waitFor false keeps waiting while
            // the recommend child fragment is not added yet.
            recommend = fragment.childFragmentManager.fragments.filterIsInstance<DorbevikRecommendFragment>().firstOrNull() ?: return@waitFor false
            (recommend.view?.findViewById<RecyclerView>(component.dorbevik.ViewIds.recyclerView)?.adapter?.itemCount ?: 0) > 0
        }
        // requireView() is safe to call here because the wait only ends once the recommend
        // fragment's view holds a list with items.
        return recommend.requireView().findViewById(component.dorbevik.ViewIds.recyclerView)
    }
}
