/*
 * Opens the main activity in Robolectric, selects the third tab and checks the Data fragment
 * against what the LocalServer rule serves. It covers product cards, channel tabs, the first
 * channel's news and the app bar header. Each wait polls a condition, draining the main looper and
 * sleeping 50 ms, up to 100 times, because data arrives from network calls. The view model is
 * taken from the fragment's own ViewModelStore, so the test reads the LiveData the fragment fills.
 * A second test detaches and reattaches the fragment to check that its rebuilt view gets the
 * autoPollView adapter again.
 */
package app.tabs

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_data.data.DataFragment
import com.zenmenix.android.component_data.news.DataTabPagerNewsFragment
import com.zenmenix.android.component_main.MainActivity
import databinding.DataFragmentBinding
import main.bus.MainViewModel
import com.google.android.material.appbar.AppBarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Data tab: the main page gets it from the bus ("Data"/"getDataFragment"), shows it when the
 * third tab is selected, and the tab loads its product cards, channels and the first channel's news from the
 * (stand-in) server.
 */
@RunWith(RobolectricTestRunner::class)
class DataTabTest {

    /**
     * JUnit builds a fresh test instance for each test, so each test starts with its own server
     * store.
     */
    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Test
    fun mainPageShowsTheDataTabWithServerData() {
        // Checks that the bus hands out a DataFragment before any activity exists.
        assertTrue(ComponentBus.with("Data", "getDataFragment").callSync().data is DataFragment)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 2 is the third tab; the fragment appears only once the main looper is drained
        // below.
        MainViewModel.selectedTab.value = 2
        shadowOf(Looper.getMainLooper()).idle()

        val data = activity.supportFragmentManager.fragments.filterIsInstance<DataFragment>().single()
        assertNotNull(data.view)
        assertTrue(data.isVisible)

        val viewModel = ViewModelProvider(data)[DataViewModel::class.java]
        var tries = 0
        // Only the channel result is awaited; the products are asserted right after, on whatever
        // has arrived by then.
        while (viewModel.getChannelListLiveData.value?.isSuccess != true && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val products = viewModel.productCenterLiveData.value
        assertTrue("no products: ${products?.msg}", products?.isSuccess == true)
        val channels = viewModel.getChannelListLiveData.value
        assertTrue("no channels: ${channels?.msg}", channels?.isSuccess == true)
        // Each channel from the server must yield exactly one tab info.
        assertEquals(channels!!.data!!.size, viewModel.getTabInfos().size)
        assertEquals(View.VISIBLE, data.requireView().findViewById<View>(app.resource.ViewIds.refreshLayout).visibility)

        // the product cards (the server's products and 更多), five a row, each of the card's width within the grid
        val grid = DataBindingUtil.getBinding<DataFragmentBinding>(data.requireView())!!.productRecycler
        tries = 0
        // The wait needs one card more than the products: the 更多 card that follows them.
        while (grid.childCount < products!!.data!!.size + 1 && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val cards = (0 until grid.childCount).map { grid.getChildAt(it) }
        // Grouping by top edge finds the rows; two rows of five means ten cards, so the server
        // must serve nine products.
        assertEquals(listOf(5, 5), cards.groupBy { it.top }.values.map { it.size })
        // Every card has the first card's width and lies inside the grid's horizontal bounds.
        assertTrue(cards.all { it.width == cards[0].width && it.left >= 0 && it.right <= grid.width })
        // Cards that share a row must not overlap: each one's right edge is at or before the next
        // one's left edge.
        assertTrue(cards.zipWithNext().all { (a, b) -> a.top != b.top || a.right <= b.left })

        // the first column's page lists the server's news, one row each
        val list = data.childFragmentManager.fragments.filterIsInstance<DataTabPagerNewsFragment>().first()
            .requireView().findViewById<RecyclerView>(app.resource.ViewIds.recyclerView)
        tries = 0
        // Waits for at least three bound rows before reading titles.
        while (list.childCount < 3 && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Collects every TextView's text in each row, so a title matches wherever it sits in the
        // row layout.
        val titles = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
        assertTrue(titles.toString(), titles.containsAll(listOf("三季度工业增加值同比增长5.2%", "全国居民消费价格指数解读")))

        // the header (products, index, hot words) stands open over the pages, not scrolled away
        val appBar = data.requireView().findViewById<AppBarLayout>(app.resource.ViewIds.appBarLayout)
        // A positive scroll range means the header has content that could collapse; top 0 means it
        // has not been scrolled off.
        assertTrue(appBar.totalScrollRange > 0)
        assertEquals(0, appBar.top)
    }

    @Test
    fun aRecreatedDataViewShowsItsIndexes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MainViewModel.selectedTab.value = 2
        shadowOf(Looper.getMainLooper()).idle()
        val data = activity.supportFragmentManager.fragments.filterIsInstance<DataFragment>().single()
        val viewModel = ViewModelProvider(data)[DataViewModel::class.java]
        var tries = 0
        // Waits until the indexes have loaded, so the rebuilt view has data to bind.
        while (viewModel.indexes.value?.isSuccess != true && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Detach destroys the fragment's view but keeps the fragment and its view model; commitNow
        // applies each change synchronously, and attach builds a fresh view.
        activity.supportFragmentManager.beginTransaction().detach(data).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(data).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The new root must carry a binding whose autoPollView already has an adapter, set from
        // the indexes loaded before the rebuild.
        assertNotNull(DataBindingUtil.getBinding<DataFragmentBinding>(data.requireView())!!.autoPollView.adapter)
    }

    /**
     * Depth-first walk that collects each TextView's text; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
