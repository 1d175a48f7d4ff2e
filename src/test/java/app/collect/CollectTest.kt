/*
 * Tests collecting through the Collect component and CollectService against the LocalServer store,
 * and the collect page in CollectContainerActivity. collect makes the bus call on a worker thread
 * while the test thread turns the main looper, and returns the component's result number. In these
 * tests that is 0 for collecting, 1 for cancelling and -1 when nothing is collected. The page test
 * collects two articles and waits for their titles. It then swipes a row left with raw
 * MotionEvents and waits for both the store and the toast. waitFor and texts are the shared
 * polling and text-walking helpers.
 */
package app.collect

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.collect2.CollectService
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_collect.CollectContainerActivity
import com.zenmenix.android.component_collect.collect.CollectFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Collecting: an article collected through the bus is in the user's collect list, and cancelling
 * it takes it out again; the collect page shows the collected articles, and a row's swipe menu
 * cancels one.
 */
@RunWith(RobolectricTestRunner::class)
class CollectTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Test
    fun collectedArticleIsListedUntilCancelled() {
        // Action 0 collects, and the component answers 0.
        assertEquals(0, collect("1001", 0))
        // Page 0 of the signed-in user's collect list, straight from the service.
        val list = runBlocking { CollectService().getUserCollect(0) }.data?.list.orEmpty()
        assertEquals(listOf("1001"), list.map { it.id })
        assertEquals("City opens new riverside park", list[0].title)
        assertTrue(runBlocking { CollectService().queryIsCollect("1001") })

        // Action 1 cancels, and the component answers 1.
        assertEquals(1, collect("1001", 1))
        assertTrue(runBlocking { CollectService().getUserCollect(0) }.data?.list.orEmpty().isEmpty())
        // cancelling one that is not collected fails
        assertEquals(-1, collect("1001", 1))
    }

    @Test
    fun collectPageListsTheArticlesAndCancelsOneFromItsRow() {
        assertEquals(0, collect("1002", 0))
        assertEquals(0, collect("1004", 0))
        val activity = Robolectric.buildActivity(CollectContainerActivity::class.java).setup().get()
        // single fails if the container holds no CollectFragment or more than one.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CollectFragment>().single()
        val titles = listOf("Central bank holds rates steady", "Trade talks resume in Geneva")
        waitFor { texts(page.mBinding.recyclerView).containsAll(titles) }

        // the first row swiped to the left, as a finger does, chooses its menu's 取消收藏
        val row = page.mBinding.recyclerView.getChildAt(0)
        // The vertical middle of the first row, kept for every event.
        val y = row.top + row.height / 2f
        // All events share one down time; each event's time is an offset from it.
        val down = SystemClock.uptimeMillis()
        // Each event is built and dispatched straight to the RecyclerView, so its gesture handling
        // sees a whole finger sequence.
        fun touch(action: Int, x: Float, at: Long) = MotionEvent.obtain(down, down + at, action, x, y, 0).also { page.mBinding.recyclerView.dispatchTouchEvent(it) }
        touch(MotionEvent.ACTION_DOWN, row.right - 10f, 0)
        // Ten moves step left from 10 px inside the right edge by a tenth of (width - 20), 10 ms
        // apart. For a 1080 px row at left 0 each step is 106 px, and the last lands 10 px from
        // the left edge.
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, row.right - 10f - i * (row.width - 20) / 10f, i * 10L)
        // Lifting at 110 ms, 10 px from the left edge, ends a swipe across nearly the whole row.
        touch(MotionEvent.ACTION_UP, row.left + 10f, 110)
        // Two collects were made, so one left in the store means exactly one was cancelled.
        waitFor { server.store.list("collects").size == 1 && ShadowToast.getTextOfLatestToast() == "已取消收藏" }
        // The adapter then holds exactly the one collect the store still has.
        assertEquals(listOf(server.store.list("collects")[0]["id"]), (0 until page.mCollectAdapter.itemCount).map { page.mCollectAdapter.getItem(it)?.id })
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun recreatedPageKeepsItsOneBackStackEntry() {
        val controller = Robolectric.buildActivity(CollectContainerActivity::class.java).setup()
        // recreate destroys and rebuilds the activity; the restored page must not push a second
        // back stack entry.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, controller.get().supportFragmentManager.backStackEntryCount)
    }

    /**
     * Up to 300 rounds, each advancing the looper clock 50 ms and sleeping 10 ms: 15 s of looper
     * time and about 3 s real. It fails when the condition never held.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    /**
     * Like a text dump of the list: only VISIBLE views count, and TextViews give their text.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The component answers on the main thread, so the bus call runs on a worker while the main looper turns. */
    private fun collect(articleId: String, action: Int): Int? {
        // Written by the worker and read by the test thread. runCatching carries any thrown error
        // across, so getOrThrow rethrows it on the test thread.
        var result: Result<Int?>? = null
        Thread {
            result = runCatching {
                runBlocking {
                    ComponentBus.with<Int>("Collect", "collectOrCancleCollectSuspend")
                        .params("articleId", articleId).params("action", action).call().data
                }
            }
        }.start()
        // The component answers on the main thread, so the looper must turn while waiting: 500
        // rounds of 10 ms.
        repeat(500) {
            result?.let { return it.getOrThrow() }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("no answer from the Collect component")
    }
}
