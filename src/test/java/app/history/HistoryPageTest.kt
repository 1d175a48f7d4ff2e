package app.history

import android.os.Looper
import appserver.LocalServer
import com.zenmenix.android.component_history.HistoryContainerActivity
import com.zenmenix.android.component_history.history.HistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The reading history page lists the server's reading log, newest first, and deleting all of it
 * empties the list on the server too.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryPageTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Test
    fun historyPageListsTheReadingLog() {
        val activity = Robolectric.buildActivity(HistoryContainerActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
        waitFor { fragment.historyAdapter.itemCount == 2 }
        assertEquals(listOf("1002", "1001"), fragment.historyAdapter.getData().map { it.newsId })

        fragment.viewModel.deleteAll()
        waitFor { server.store.list("readLogs").isEmpty() }
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }
}
