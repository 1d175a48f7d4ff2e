package lannoto

import android.os.Looper
import app.databinding2.MineTabBinding
import app.json.ServerOverride
import appserver.AppServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_main.MainActivity
import main.bus.MainViewModel
import com.zenmenix.android.component_mine.MineTabFragment
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Mine tab: the main page gets it from the bus ("Mine"/"getMineTabFragment") and shows it
 * with its binding when the fourth tab is selected.
 */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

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
    fun mainPageShowsTheMineTabFromTheBus() {
        assertTrue(ComponentBus.with("Mine", "getMineTabFragment").callSync().data is MineTabFragment)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MainViewModel.selectedTab.value = 3
        shadowOf(Looper.getMainLooper()).idle()

        val mine = activity.supportFragmentManager.fragments.filterIsInstance<MineTabFragment>().single()
        assertNotNull(mine.view)
        assertTrue(mine.mBinding is MineTabBinding)
        assertTrue(mine.isVisible)
    }
}
