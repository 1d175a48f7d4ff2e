/*
 * Drives the weekly issue page from start to end: each test calls Weekly/openWeeklyDetailActivity
 * on the bus with a host activity, takes the intent the host started and builds
 * WeeklyDetailActivity from it. Results arrive asynchronously, so the tests alternate main-looper
 * idling with sleeps while polling WeeklyDetailViewModel.detailLiveData or the shown texts. Two
 * tests first edit the local server's weeklyArticles records under the store's lock, so the page
 * loads the changed data. Rows are found by walking the window's decor view, and one test counts
 * observers on the audio play-state LiveData by reflection.
 */
package weekly

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import adapter.core.MultiTypeAdapter
import app.weekly.WeeklyDetailViewModel
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_weekly.WeeklyDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * An issue of the weekly: the bus opens its page, which shows the issue's index of articles from
 * the (stand-in) server.
 */
@RunWith(RobolectricTestRunner::class)
class WeeklyDetailTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    /**
     * Depth-first walk that appends to one list: the default list is made once per top-level call
     * and passed down, so every child's text lands in it; blank texts are skipped and visibility
     * is not checked.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    @Test
    fun busOpensAnIssueWithItsIndex() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val result = ComponentBus.with("Weekly", "openWeeklyDetailActivity")
            .params("context", host).params("magazineId", "3100").params("isCatalogue", true).callSync<Any>()
        assertTrue(result.msg, result.isSuccess)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(WeeklyDetailActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(WeeklyDetailActivity::class.java, started).setup().get()

        // Up to 100 rounds of 50 ms; it stops early only once the loaded detail is for issue 3100,
        // and on timeout falls through to the assertions below.
        for (i in 0 until 100) {
            if (WeeklyDetailViewModel.detailLiveData.value?.data?.magazine?.id == "3100") break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // detailLiveData is read through the class, not a page instance, which is why the wait
        // above checks the issue id rather than just a non-null value.
        val detail = WeeklyDetailViewModel.detailLiveData.value!!.data!!
        assertEquals("3100", detail.magazine!!.id)
        // The detail can be in the view model before the list has bound its rows, so the looper
        // runs about 20 more rounds before the texts are read.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val shown = texts(activity.window.decorView)
        assertTrue("index not shown: $shown", shown.any { it.contains("城市更新的下一步") })
        // the second category's header names it
        assertTrue("header not shown: $shown", shown.contains("经济"))
    }

    @Test
    fun tappingAnArticleWithoutIdKeepsTheIssueUp() {
        // Holding the store's lock keeps the server from reading a record half changed. Articles
        // 310003 and 310002 lose their id, and 310003 also gets a picture, so one id-less row goes
        // through each row delegate.
        synchronized(server.store) {
            server.store.find("weeklyArticles", "id", "310003")!!.apply { remove("id"); put("pics", "${server.url()}/weekly/3100.jpg") }
            server.store.find("weeklyArticles", "id", "310002")!!.remove("id")
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ComponentBus.with("Weekly", "openWeeklyDetailActivity")
            .params("context", host).params("magazineId", "3100").params("isCatalogue", true).callSync<Any>()
        val activity = Robolectric.buildActivity(WeeklyDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        fun lists(v: View): List<RecyclerView> = listOfNotNull(v as? RecyclerView) + if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList()
        fun rows() = lists(activity.window.decorView).flatMap { l -> (0 until l.childCount).map { l.getChildAt(it) } }
        // lists() puts an outer RecyclerView before the ones nested in it, so lastOrNull picks the
        // deepest row holding the title rather than an outer row that merely contains it.
        fun row(title: String): View? = rows().lastOrNull { texts(it).any { t -> t.contains(title) } }
        for (i in 0 until 100) {
            if (row("四季度经济运行观察") != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // one row of each delegate: with a picture and text only
        row("四季度经济运行观察")!!.performClick()
        // After both taps the issue's texts must still be on screen, so tapping an id-less row
        // must not close or replace the page.
        row("城市更新中的资金问题")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(activity.window.decorView).any { it.contains("城市更新中的资金问题") })
    }

    @Test
    fun rebindingTheAudioRowsKeepsOnePlayStateObserverEach() {
        synchronized(server.store) {
            // Gives one article with a picture and one without the same audioStatus, so audio rows
            // are bound through both delegates.
            server.store.find("weeklyArticles", "id", "310003")!!.apply { put("audioStatus", "2"); put("pics", "${server.url()}/weekly/3100.jpg") }
            server.store.find("weeklyArticles", "id", "310001")!!.put("audioStatus", "2")
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ComponentBus.with("Weekly", "openWeeklyDetailActivity")
            .params("context", host).params("magazineId", "3100").params("isCatalogue", true).callSync<Any>()
        val activity = Robolectric.buildActivity(WeeklyDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The Audio component hands out its play-state LiveData through the bus; the rows observe
        // this same object.
        val playState = ComponentBus.with("Audio", "getPlayStateCallback").callSync().data as LiveData<*>
        // Counts registered observers by reading LiveData's private mObservers map through
        // reflection.
        fun observers() = ReflectionHelpers.getField<SafeIterableMap<*, *>>(playState, "mObservers").size()
        fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        for (i in 0 until 100) {
            if (texts(activity.window.decorView).any { it.contains("城市更新的下一步") }) break
            idle()
        }
        idle()
        // Baseline taken after the first full binding, once the index text is shown and the looper
        // has settled.
        val bound = observers()
        // rows are bound again as a scrolled list binds recycled rows
        fun lists(v: View): List<RecyclerView> = listOfNotNull(v as? RecyclerView) + if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList()
        val adapter = lists(activity.window.decorView).firstNotNullOf { it.adapter as? MultiTypeAdapter<*> }
        // Three full rebinds; a row that added an observer on each bind without dropping its old
        // one would make the count grow every round.
        repeat(3) { adapter.notifyDataSetChanged(); idle() }
        assertEquals(bound, observers())
    }
}
