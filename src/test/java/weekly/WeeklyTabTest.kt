package weekly

import android.os.Looper
import app.json.ServerOverride
import app.weekly.WeeklyFragmentViewModel
import appserver.AppServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_weekly.WeeklyActivity
import com.zenmenix.android.component_weekly.fragment.WeeklyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The weekly tab: the bus hands the main page its fragment, and the weekly page loads the latest
 * issues from the (stand-in) server.
 */
@RunWith(RobolectricTestRunner::class)
class WeeklyTabTest {

    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer.start(0)
        System.setProperty(ServerOverride.PROPERTY, server.url())
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerOverride.PROPERTY)
        server.stop()
    }

    @Test
    fun weeklyTabShowsTheLatestIssuesFromTheServer() {
        val fragment = ComponentBus.with("Weekly", "getWeeklyFragment").callSync().data
        assertTrue(fragment is WeeklyFragment)

        val activity = Robolectric.buildActivity(WeeklyActivity::class.java).setup().get()
        val shown = activity.supportFragmentManager.findFragmentByTag("WeeklyFragment") as WeeklyFragment
        assertNotNull(shown.view)

        var result = WeeklyFragmentViewModel.weeklyListLiveData.value
        repeat(100) {
            if (result?.isSuccess() == true) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            result = WeeklyFragmentViewModel.weeklyListLiveData.value
        }
        assertTrue("no issue list: ${result?.msg}", result?.isSuccess() == true)
        val list = result!!.data!!
        assertEquals("3100", list.list[0].id)
        assertEquals(6, list.list.size)
        assertTrue(list.next_page_url!!.endsWith("/magazinev5/page2.json"))
    }
}
