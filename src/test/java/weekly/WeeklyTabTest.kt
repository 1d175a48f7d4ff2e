/*
 * Exercises the weekly tab's main page and its shelf against the issue data of the local server
 * rule. Tests build WeeklyActivity and then poll with main-looper idling and 50 ms sleeps, either
 * on WeeklyFragmentViewModel.weeklyListLiveData or, through find and waitFor, for a visible
 * TextView with an exact text. Shelf tests reach WeeklyShelfFragment through the activity's
 * fragment manager and its data binding, and follow taps to the intents they start. The power test
 * sets the flag on the page's view model and clears it through setWeeklyFlag(false) in a finally
 * block.
 */
package weekly

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.weekly.WeeklyFragmentViewModel
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_content.ContentContainerActivity
import com.zenmenix.android.component_weekly.WeeklyActivity
import com.zenmenix.android.component_weekly.WeeklyDetailActivity
import com.zenmenix.android.component_weekly.fragment.WeeklyFragment
import com.zenmenix.android.component_weekly.fragment.WeeklyShelfFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import weekly.databinding.WeeklyBinding

/**
 * The weekly tab: the bus hands the main page its fragment, and the weekly page loads the latest
 * issues from the (stand-in) server; a reader without the weekly right tries an issue from the shelf
 * and opens an article from its index.
 */
@RunWith(RobolectricTestRunner::class)
class WeeklyTabTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Test
    fun weeklyTabShowsTheLatestIssuesFromTheServer() {
        // The bus result is only checked for its type; the assertions below use the fragment
        // WeeklyActivity itself adds under the tag "WeeklyFragment".
        val fragment = ComponentBus.with("Weekly", "getWeeklyFragment").callSync().data
        assertTrue(fragment is WeeklyFragment)

        val activity = Robolectric.buildActivity(WeeklyActivity::class.java).setup().get()
        val shown = activity.supportFragmentManager.findFragmentByTag("WeeklyFragment") as WeeklyFragment
        assertNotNull(shown.view)

        var result = WeeklyFragmentViewModel.weeklyListLiveData.value
        repeat(100) {
            // return@repeat ends only this round, not the loop, so after success the remaining
            // rounds just re-check and return at once.
            if (result?.isSuccess() == true) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            result = WeeklyFragmentViewModel.weeklyListLiveData.value
        }
        assertTrue("no issue list: ${result?.msg}", result?.isSuccess() == true)
        val list = result!!.data!!
        // The first page holds six issues with 3100 first, and its next link points at page2.json.
        assertEquals("3100", list.list[0].id)
        assertEquals(6, list.list.size)
        assertTrue(list.next_page_url!!.endsWith("/magazinev5/page2.json"))
    }

    @Test
    fun anEmptyIssueListLeavesTheWeeklyPageUp() {
        // Emptying the issue list under the store's lock before the page starts makes the first
        // request answer with a successful but empty list.
        synchronized(server.store) { server.store.list("weeklyIssues").clear() }
        val activity = Robolectric.buildActivity(WeeklyActivity::class.java).setup().get()
        var result = WeeklyFragmentViewModel.weeklyListLiveData.value
        repeat(100) {
            // Both checks are needed: a successful, non-empty value left in weeklyListLiveData
            // would otherwise end the wait early.
            if (result?.isSuccess() == true && result?.data?.list?.isEmpty() == true) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            result = WeeklyFragmentViewModel.weeklyListLiveData.value
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(result?.data?.list?.isEmpty() == true)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("WeeklyFragment")?.view)
    }

    /**
     * Depth-first search for an exact text match, returning the first hit in child order; a view
     * that is not VISIBLE cuts off its whole subtree.
     */
    private fun find(view: View, text: String): TextView? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Polls up to 100 rounds of 50 ms, about five seconds plus idle time, and throws
     * AssertionError naming the text if it never shows.
     */
    private fun waitFor(view: View, text: String): TextView {
        repeat(100) {
            find(view, text)?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        throw AssertionError("not shown: $text")
    }

    @Test
    fun aTrialFromTheShelfOpensTheIssueIndexAndAnArticle() {
        val weekly = Robolectric.buildActivity(WeeklyActivity::class.java).setup().get()
        // no weekly right: the shelf offers a trial and a subscription, not reading
        waitFor(weekly.window.decorView, "试读").performClick()
        // Once the trial label is shown, the reading label must not be visible anywhere on the
        // page.
        assertTrue(find(weekly.window.decorView, "阅读") == null)
        val started = shadowOf(weekly).nextStartedActivity
        assertEquals(WeeklyDetailActivity::class.java.name, started.component?.className)
        // The trial opens issue 3099 in index mode, so the detail page below shows that issue's
        // articles.
        assertEquals("3099", started.getStringExtra("id"))
        assertEquals(true, started.getBooleanExtra("isCatalogue", false))

        val detail = Robolectric.buildActivity(WeeklyDetailActivity::class.java, started).setup().get()
        var row: View = waitFor(detail.window.decorView, "城市更新中的资金问题")
        // The matched TextView has no click listener of its own, so the walk climbs parents until
        // it reaches the row that handles the tap.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // the router opens the article from the app scope
        var article = shadowOf(detail).nextStartedActivity
        repeat(100) {
            if (article != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            article = shadowOf(detail).nextStartedActivity
        }
        assertEquals(ContentContainerActivity::class.java.name, article.component?.className)
        // Article 309902 belongs to issue 3099, opened with isFromWeekly set.
        assertEquals("309902", article.getStringExtra("articleId"))
        assertEquals(true, article.getBooleanExtra("isFromWeekly", false))
    }

    @Test
    fun theShelfRowsFollowThePowerCheckOfTheWeeklyPage() {
        val weekly = Robolectric.buildActivity(WeeklyActivity::class.java).setup().get()
        waitFor(weekly.window.decorView, "试读")
        val page = weekly.supportFragmentManager.findFragmentByTag("WeeklyFragment") as WeeklyFragment
        val shelf = weekly.supportFragmentManager.fragments.filterIsInstance<WeeklyShelfFragment>().single()
        // the page saves the list's codes and checks the power on its view model: the one the shelf's rows read
        val checked = DataBindingUtil.findBinding<WeeklyBinding>(page.requireView())!!.mItem!!
        assertSame(checked, shelf.mBinding.mViewModel)
        try {
            // postValue is delivered on a later main-looper run, which waitFor's idling performs.
            checked.weeklyPowerLiveData.postValue(true)
            waitFor(weekly.window.decorView, "阅读")
        } finally {
            // Clearing the flag in finally keeps a granted power from carrying into later tests
            // even when the wait fails.
            WeeklyFragmentViewModel.setWeeklyFlag(false)
        }
    }

    @Test
    fun theShelfYearIsChosenFromItsPopup() {
        val weekly = Robolectric.buildActivity(WeeklyActivity::class.java).setup().get()
        waitFor(weekly.window.decorView, "试读")
        val shelf = weekly.supportFragmentManager.fragments.filterIsInstance<WeeklyShelfFragment>().single()
        // Tapping shadowTop opens the year popup, which is then taken from the application shadow
        // as the latest popup window.
        shelf.mBinding.shadowTop.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        var year: View = waitFor(popup.contentView, "2025")
        // Same climb as for an article row: from the year's text up to the view that has the click
        // listener.
        while (!year.hasOnClickListeners()) year = year.parent as View
        year.performClick()
        waitFor(shelf.mBinding.gridTwo, "2025-12-22")
        // the year's issues offer a trial as the shelf's rows do
        waitFor(shelf.mBinding.gridTwo, "试读")
        assertEquals("2025", shelf.mBinding.titleText.text.toString())
        // After a year is chosen, its issues show in gridTwo with the year as the title, and
        // gridOne is hidden.
        assertEquals(View.GONE, shelf.mBinding.gridOne.visibility)
    }

    @Test
    fun theShelfsLastPageIsFetchedOnce() {
        val weekly = Robolectric.buildActivity(WeeklyActivity::class.java).setup().get()
        waitFor(weekly.window.decorView, "试读")
        val shelf = weekly.supportFragmentManager.fragments.filterIsInstance<WeeklyShelfFragment>().single()
        val grid = shelf.mBinding.gridOne
        // the bottom of the shelf twice: page 2 (the last three issues, no next link), then nothing more
        repeat(2) {
            // Selecting the last item and then calling the grid's own scroll listener with
            // SCROLL_STATE_IDLE acts as a scroll that stops at the bottom; reflection is needed
            // because the listener field is private.
            grid.setSelection(grid.count - 1)
            shadowOf(Looper.getMainLooper()).idle()
            ReflectionHelpers.getField<AbsListView.OnScrollListener>(grid, "mOnScrollListener")
                .onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
            // About 1.5 seconds of idling and sleeping per round so a page request can answer and
            // be appended.
            repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        }
        // Issue 3092 comes from page 2; finding it exactly once shows that the second reach of the
        // bottom neither fetched page 2 again nor appended it twice.
        assertEquals(1, shelf.mBinding.mViewModel!!.weeklyList.count { it.id == "3092" })
    }
}
