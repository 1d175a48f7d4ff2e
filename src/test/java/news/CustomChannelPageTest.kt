package news

import android.os.Looper
import android.widget.GridView
import app.channel.ChannelRepository
import app.customchannel.CustomChannelComponent
import app.init.LibInitializer
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_custom_channel.CustomChannelContainerActivity
import com.zenmenix.android.component_custom_channel.channel.CustomChannelFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The channel editing page (opened as the News tab's edit entry does): a channel added from the
 * other channels is sent to the server, kept on the device, and handed on to the News tab.
 */
@RunWith(RobolectricTestRunner::class)
class CustomChannelPageTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Test
    fun anAddedChannelIsSentToTheServerKeptAndHandedToTheNewsTab() {
        runBlocking { LibInitializer.appInitData() }
        waitFor { CustomChannelComponent.getChannelLiveData().value != null }
        ComponentBus.with("CustomChannel", "showCustomChannelPage").params("type", 0).callSync()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(CustomChannelContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CustomChannelFragment>().single()
        val root = fragment.requireView()
        val mine = root.findViewById<GridView>(com.zenmenix.android.R.id.channelGrid)
        val other = root.findViewById<GridView>(com.zenmenix.android.R.id.otherGrid)
        assertEquals(listOf("Headlines", "Finance", "Technology"), texts(mine))
        assertEquals(listOf("Markets"), texts(other))

        other.getChildAt(0).performClick()
        waitFor { texts(mine) == listOf("Headlines", "Finance", "Technology", "Markets") }
        fragment.exitFlow()

        waitFor { "105" in server.store.doc("channelOrders")["userChannels"].toString() }
        assertEquals(listOf("101", "102", "103", "105"), ChannelRepository.getSelectedChannels().map { it.id })
        assertTrue("Markets" in CustomChannelComponent.getChannelLiveData().value!!)
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }
}
