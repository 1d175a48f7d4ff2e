/*
 * Drives the FM screens under Robolectric against the LocalServer rule's server, checking what the
 * subjects page, the player page's list tab and the night theme show. Each test starts a page
 * through ComponentBus, takes the started Intent from the application's shadow and builds that
 * activity itself, because Robolectric only records a started activity and does not launch it.
 * Content arrives asynchronously, so the tests loop over idle() and the recursive views and texts
 * walkers until an expected string appears or the pass count runs out. idle() advances the main
 * looper by 100 ms, then sleeps so background work can post back.
 */
package app.fm

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding2.ScrollTabsBinding
import appserver.LocalServer
import com.zenmenix.android.component_fm.control.AudioControlContainerActivity
import com.zenmenix.android.component_fm.control.AudioControlFragment
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.FmContainerActivity
import com.zenmenix.android.component_fm.home.subjects.SubjectsContainerActivity
import com.zenmenix.android.component_fm.home.subjects.pager.SubjectListFragment
import org.junit.Assert.assertEquals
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
import java.time.Duration

/**
 * The subjects page, opened from the FM home's subjects row as the app opens it (its label asks the
 * Fm component with the current activity): the Subjects tab lists the server's subjects, the Albums
 * tab its albums.
 */
@RunWith(RobolectricTestRunner::class)
class SubjectsPageTest {

    /**
     * A JUnit rule field, so each test instance gets its own LocalServer; server below reads it
     * through the rule on every access.
     */
    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Test
    fun fmHomeSubjectsRowOpensSubjectsAndAlbums() {
        val app = RuntimeEnvironment.getApplication()
        // The bus call starts the FM container activity; nextStartedActivity hands over that
        // intent, which is then built and set up on the next line.
        ComponentBus.with("Fm", "openFMPage").callSync<Any>()
        val home = Robolectric.buildActivity(FmContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        var row: ScrollTabsBinding? = null
        // The subjects row may sit outside the laid-out part of the home list, so each pass
        // scrolls the list with the most items to position i modulo its count and looks for a
        // bound ScrollTabsBinding among the current views. With 5 items, passes 0 to 4 visit
        // positions 0 to 4 and pass 5 wraps to 0. The count is raised to at least 1 so an empty
        // adapter cannot cause a division by zero, and a pass that finds no RecyclerView is
        // skipped by continue.
        for (i in 0 until 100) {
            idle()
            val list = lists(home.window.decorView).maxByOrNull { it.adapter?.itemCount ?: 0 } ?: continue
            list.scrollToPosition(i % (list.adapter!!.itemCount.coerceAtLeast(1)))
            row = views(list).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ScrollTabsBinding }
            // A row found before its tabs are filled is not enough; the loop keeps going until the
            // container has children.
            if (row != null && row.container.childCount > 0) break
        }
        // Blank labels are dropped before comparing; if the loop ran out without finding the row,
        // row!! throws here.
        assertEquals(listOf("Economy column", "Science hour"), texts(row!!.container).filter { it.isNotBlank() })
        row.label.performClick()
        var intent = shadowOf(app).nextStartedActivity
        // Clicking the label may start the activity only after a posted step, so the intent is
        // polled for up to 50 idle passes before its component is checked.
        for (i in 0 until 50) {
            if (intent != null) break
            idle()
            intent = shadowOf(app).nextStartedActivity
        }
        assertEquals(SubjectsContainerActivity::class.java.name, intent.component?.className)

        val page = Robolectric.buildActivity(SubjectsContainerActivity::class.java, intent).setup().get()
        var texts = emptyList<String>()
        // Waits for the second subject's title, then asserts both titles, printing the collected
        // texts if either is missing.
        for (i in 0 until 100) {
            idle()
            texts = texts(page.window.decorView)
            if ("Science hour" in texts) break
        }
        assertTrue(texts.toString(), "Economy column" in texts && "Science hour" in texts)
        // Setting the single ViewPager2 to item 1 shows the Albums tab, whose content is then
        // awaited the same way.
        views(page.window.decorView).filterIsInstance<ViewPager2>().single().currentItem = 1
        for (i in 0 until 100) {
            idle()
            texts = texts(page.window.decorView)
            if ("Weekend stories" in texts) break
        }
        assertTrue(texts.toString(), "Weekend stories" in texts)
    }

    @Test
    fun playerPagesListTabShowsTheRecommendedSubjectsAndChannels() {
        val app = RuntimeEnvironment.getApplication()
        // Opens the player page through the bus, then selects tab 1 on its only
        // AudioControlFragment.
        ComponentBus.with("Fm", "showAudioControlPage").callSync<Any>()
        val page = Robolectric.buildActivity(AudioControlContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        page.supportFragmentManager.fragments.filterIsInstance<AudioControlFragment>().single().mBinding.tabLayout.getTabAt(1)!!.select()
        var texts = emptyList<String>()
        for (i in 0 until 100) {
            idle()
            texts = texts(page.window.decorView)
            if ("Weekend stories" in texts && "City" in texts) break
        }
        assertTrue(texts.toString(), "Weekend stories" in texts && "City" in texts)
        // the two sections one under the other, on the page's dark background
        val (recommended, channels) = listOf("Recommended", "Channels").map { t ->
            views(page.window.decorView).filterIsInstance<TextView>().single { it.text == t }.let { IntArray(2).apply(it::getLocationOnScreen)[1] } }
        // getLocationOnScreen fills [x, y], so index 1 is the top edge; Channels must start more
        // than 200 px below Recommended.
        assertTrue("$recommended $channels", channels > recommended + 200)
        val control = page.supportFragmentManager.fragments.filterIsInstance<AudioControlFragment>().single()
        // The play button must be exactly as tall as the control fragment's root.
        assertEquals(control.mBinding.root.height, control.mBinding.playButton.height)
    }

    @Test
    fun subjectsPageFollowsASwitchToNightMode() {
        val app = RuntimeEnvironment.getApplication()
        // A plain activity is built only to be passed as the bus call's activity parameter.
        val start = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ComponentBus.with("Fm", "showSubjectsPage").params("activity", start).callSync<Any>()
        val page = Robolectric.buildActivity(SubjectsContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        // The subject list fragment may live in a child fragment manager, so fragments one level
        // down are searched as well.
        val list = page.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<SubjectListFragment>().first()
        // The finally sets the day theme again even when the assertion fails, so a failed check
        // does not leave night mode set for later tests.
        try {
            ThemeState.setThemeMode(ThemeColors.Night)
            idle()
            // After the switch and one idle pass, the refresh layout's background must be a
            // ColorDrawable with this exact colour; any other drawable type fails the cast.
            assertEquals(0xFF18181A.toInt(), (list.mBinding.refreshLayout.background as ColorDrawable).color)
        } finally {
            ThemeState.setThemeMode(ThemeColors.Day)
        }
    }

    private fun idle() {
        // Advances the main looper's clock by 100 ms, running tasks due in that window, then
        // sleeps 50 ms of real time for work on other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    /**
     * Depth-first list with each parent before its children, invisible views included; texts below
     * skips invisible subtrees instead.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun lists(view: View): List<RecyclerView> = views(view).filterIsInstance<RecyclerView>()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Hidden views and all their children add nothing, and blank TextViews are dropped.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
