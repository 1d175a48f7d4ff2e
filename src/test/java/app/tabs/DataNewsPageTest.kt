package app.tabs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import appserver.LocalServer
import com.zenmenix.android.component_data.data.DataFragment
import com.zenmenix.android.component_data.info.TabInfo
import com.zenmenix.android.component_data.news.DataTabPagerNewsFragment
import com.zenmenix.android.component_main.MainActivity
import main.bus.MainViewModel
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Data tab's 数据新闻 page: the news of its paged list with the chosen databases' block put in
 * above them and the loading row below, all in one adapter.
 */
@RunWith(RobolectricTestRunner::class)
class DataNewsPageTest {

    @get:Rule
    val localServer = LocalServer()

    private fun <T> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The 数据新闻 page's rows once all of [wanted] have shown, the list scrolled down (to its end when [toEnd]). */
    private fun shownRows(wanted: List<String>, toEnd: Boolean = false): List<String> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MainViewModel.selectedTab.value = 2
        shadowOf(Looper.getMainLooper()).idle()
        val data = activity.supportFragmentManager.fragments.filterIsInstance<DataFragment>().single()
        val pager = find(data.requireView(), ViewPager2::class.java)!!
        var tries = 0
        while ((pager.adapter?.itemCount ?: 0) < 2 && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        pager.currentItem = 1

        fun page() = data.childFragmentManager.fragments.filterIsInstance<DataTabPagerNewsFragment>()
            .firstOrNull { it.arguments?.getParcelable<TabInfo>("tabInfo")?.columnFlag == "news" }
        var shown = emptyList<String>()
        tries = 0
        while (!shown.containsAll(wanted) && tries++ < 150) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            val list = page()?.view?.findViewById<RecyclerView>(app.resource.ViewIds.recyclerView) ?: continue
            if (toEnd) list.scrollToPosition(list.adapter!!.itemCount - 1)
            shown = (shown + (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }).distinct()
            // rows below the screen's foot come into view as the list is scrolled down
            if (!toEnd && list.childCount > 0) list.scrollBy(0, list.height / 4)
        }
        return shown
    }

    @Test
    fun dataNewsPageShowsTheDataBlockAboveItsNews() {
        val shown = shownRows(listOf("我的数据库", "全国居民消费价格指数解读"))
        assertTrue(shown.toString(), shown.containsAll(listOf("我的数据库", "三季度工业增加值同比增长5.2%", "全国居民消费价格指数解读")))
    }

    @Test
    fun aShortLastPageBindsItsRows() {
        // 13 news: the server's first page of 10, then a last page of 3
        synchronized(localServer.server.store) {
            (4..13).forEach { localServer.server.store.list("dataNews").add(mapOf("title" to "Data brief no. $it", "id" to "${1000 + it}", "pic" to "", "type" to 1)) }
        }
        val shown = shownRows(listOf("Data brief no. 13", "没有更多了"), toEnd = true)
        assertTrue(shown.toString(), shown.containsAll(listOf("Data brief no. 11", "Data brief no. 12", "Data brief no. 13", "没有更多了")))
    }
}
