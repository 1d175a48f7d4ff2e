/*
 * Starts MainActivity against a local server, clicks the tab buttons by their text and checks both
 * the selected index in MainViewModel and which tab fragment is shown. A second test polls the
 * view model until the data tab's points badge appears, opens that tab, and checks that the badge
 * goes and that a new load leaves it off.
 */
package com.zenmenix.android.component_main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.KeyStore
import appserver.LocalServer
import main.bus.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The main page: a tab's button shows that tab's page and hides the others; the points badge of the
 * data tab comes from the server's new points and goes when the data tab is opened.
 */
@RunWith(RobolectricTestRunner::class)
class MainPageTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server
    private lateinit var page: ActivityController<MainActivity>

    @Before
    fun start() {
        // Reset to 0 before the page starts, so the server's points count as new and the badge can
        // appear.
        KeyStore.putLong("MainComponentPointTimestamp", 0L)
        page = Robolectric.buildActivity(MainActivity::class.java).setup()
        runFor(2)
    }

    @After
    fun stop() {
        // Takes the page through pause, stop and destroy.
        page.pause().stop().destroy()
    }

    private fun runFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun views(v: View): List<View> =
        if (v is ViewGroup) listOf<View>(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    /**
     * Starts at the first TextView with that exact text and climbs to the nearest ancestor with a
     * click listener; !! fails when there is none.
     */
    private fun clickTab(text: String) {
        var v: View? = views(page.get().window.decorView).first { it is TextView && it.text.toString() == text }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        runFor(1)
    }

    private val tabPages = setOf("NewsPagerFragment", "WeeklyFragment", "DataFragment", "MineTabFragment")

    /**
     * Joins the names of the tab fragments that are added and not hidden. With two shown this
     * gives "A, B", so an equality check proves exactly one.
     */
    private fun shownTab(): String = page.get().supportFragmentManager.fragments
        .filter { it.javaClass.simpleName in tabPages && it.isAdded && !it.isHidden }.joinToString { it.javaClass.simpleName }

    @Test
    fun eachTabButtonShowsItsPage() {
        clickTab("周刊")
        // The indices run 0 to 3 in the order the tabs are laid out: news, weekly, data, mine.
        assertEquals(1, MainViewModel.selectedTab.value)
        assertEquals("WeeklyFragment", shownTab())
        clickTab("数据")
        assertEquals(2, MainViewModel.selectedTab.value)
        assertEquals("DataFragment", shownTab())
        clickTab("我的")
        assertEquals(3, MainViewModel.selectedTab.value)
        assertEquals("MineTabFragment", shownTab())
        clickTab("新闻")
        assertEquals(0, MainViewModel.selectedTab.value)
        assertEquals("NewsPagerFragment", shownTab())
    }

    @Test
    fun pointsBadgeComesWithANewPointAndGoesWithTheDataTab() {
        val viewModel = page.get().viewModel
        // Up to 50 rounds of a 100 ms real sleep plus 1 s of looper time. return@repeat only ends
        // the current round, so once the badge shows the remaining rounds end at once.
        repeat(50) {
            if (viewModel.dataPointShown.value == true) return@repeat
            Thread.sleep(100)
            runFor(1)
        }
        assertEquals(true, viewModel.dataPointShown.value)
        clickTab("数据")
        assertEquals(false, viewModel.dataPointShown.value)

        // the points already seen are not asked for again
        viewModel.loadPointInfo()
        runFor(2)
        // The badge stays off after the reload.
        assertEquals(false, viewModel.dataPointShown.value)
    }
}
