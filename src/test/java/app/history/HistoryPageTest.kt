/*
 * Checks the reading history page against the LocalServer rule's readLogs records for users signed
 * in by SMS code. Each test logs in with login(), builds HistoryContainerActivity and uses waitFor
 * to poll the adapter or the store until loads and deletes land. The second test drives the page
 * by its views: selection mode, the clear button and the SelectDialog it opens, read through
 * texts() and clicked through tap(). The @After step logs out and then idles the looper so queued
 * logout work runs before the next test.
 */
package app.history

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.history.HistoryFragmentBinding
import app.generated.UsercenterComponent
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_dialog.select.SelectDialog
import com.zenmenix.android.component_history.HistoryContainerActivity
import com.zenmenix.android.component_history.history.HistoryFragment
import kotlinx.coroutines.runBlocking
import login.LoginService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The reading history page lists the user's reading log on the server, newest first, and deleting all
 * of it empties the user's list on the server too.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryPageTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @After
    fun logout() {
        if (UsercenterComponent.isLogin()) runBlocking { UsercenterComponent.logout(false) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun historyPageListsTheReadingLog() {
        login("13800003333")
        val activity = Robolectric.buildActivity(HistoryContainerActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
        // This user's two records come back with 1002 ahead of 1001.
        waitFor { fragment.historyAdapter.itemCount == 2 }
        assertEquals(listOf("1002", "1001"), fragment.historyAdapter.getData().map { it.newsId })

        // Calling the view model directly skips the dialog; the whole readLogs list must then end
        // up empty.
        fragment.viewModel.deleteAll()
        waitFor { server.store.list("readLogs").isEmpty() }
    }

    @Test
    fun clearAllOfThePageAsksAndClearsTheUsersHistory() {
        login("13900003579")
        // Records one entry for this user through the History bus, so the page has exactly one row
        // to clear.
        runBlocking { ComponentBus.with("History", "recordHistorySuspend").params("newsId", "4011").params("title", "City opens new riverside park").params("type", "1").call<Unit>() }
        val activity = Robolectric.buildActivity(HistoryContainerActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
        waitFor { fragment.historyAdapter.itemCount == 1 }
        val binding = fragment.mBinding as HistoryFragmentBinding
        // 选择, then the bottom bar's 清空: the dialog asks
        binding.summaryText.performClick()
        // The idle lets the selection mode's bottom bar appear before its clear button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        binding.emptyText.performClick()
        // The confirmation is a SelectDialog added as a child fragment; its window's decor view is
        // what gets searched for texts.
        waitFor { fragment.childFragmentManager.fragments.any { it is SelectDialog } }
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<SelectDialog>().single().dialog!!.window!!.decorView
        assertTrue(texts(dialog).toString(), "确定清空全部历史记录吗？" in texts(dialog))
        tap(dialog, "清空")
        // the user's records leave the server, the others' stay; the page shows its empty layout
        waitFor { server.store.list("readLogs").none { it["newsId"] == "4011" } }
        // The two remaining records keep the order 1002, 1001.
        assertEquals(listOf("1002", "1001"), server.store.list("readLogs").map { it["newsId"] })
        waitFor { "暂无内容" in texts(fragment.requireView()) }
    }

    private fun login(phone: String) {
        // A failed login stops the test here; the idle then runs work posted by the login.
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", phone, server.store.issueCode("sms:$phone", 6)) }.isSuccess())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Finds the first TextView whose text matches exactly, climbs to the nearest clickable view
     * starting with the TextView itself, and clicks it. If no ancestor is clickable, v ends null
     * and v!! throws.
     */
    private fun tap(view: View, text: String): Boolean {
        if (view is TextView && view.text.toString() == text) {
            var v: View? = view
            while (v != null && !v.isClickable) v = v.parent as? View
            return v!!.performClick()
        }
        return view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it), text) }
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 500 passes of idling plus a 10 ms sleep, so at least five seconds of real time
        // before the AssertionError.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }
}
