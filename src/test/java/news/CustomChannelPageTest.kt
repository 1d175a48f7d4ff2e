/*
 * Exercises the channel editing page under Robolectric against the LocalServer rule, checking that
 * each edit reaches the server store, ChannelRepository and the LiveData read by
 * CustomChannelComponent. openPage trims the server's channels, runs the app data load and waits
 * for the channel LiveData. It then has the bus start the container activity and returns the
 * fragment with its two grids. Each test acts on the grids, calls exitFlow to end editing, and
 * polls the results with waitFor, because the upload and the saves finish on other threads. The
 * @After step clears the login and the stored channel keys so every test starts from the seed.
 */
package news

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.GridView
import app.App
import androidx.databinding.DataBindingUtil
import app.channel.databinding.CustomChannelBinding
import app.channel.ChannelRepository
import app.customchannel.CustomChannelComponent
import app.init.LibInitializer
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_custom_channel.CustomChannelContainerActivity
import com.zenmenix.android.component_custom_channel.channel.CustomChannelFragment
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import app.util.DefaultHandler
import app.generated.UsercenterComponent
import login.LoginService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * other channels, or one moved and one removed in the editing mode, is sent to the server, kept on
 * the device, and handed on to the News tab.
 */
@RunWith(RobolectricTestRunner::class)
class CustomChannelPageTest {

    @get:Rule
    val localServer = LocalServer()
    /**
     * A getter rather than a stored value, so it always reads whatever server the rule currently
     * holds.
     */
    private val server get() = localServer.server

    @After
    fun forgetTheChoice() {
        // the stored choice outlives the test (the MMKV stand-in keeps its first preferences); the
        // upload's flush, which writes it once more, ends first
        Thread.sleep(500)
        // Only the forced-channel test signs in, so the check keeps the other tests from calling
        // logout without a session.
        if (UsercenterComponent.isLogin()) runBlocking { UsercenterComponent.logout(false) }
        // Dropping both keys makes the next test's openPage build its grids from the server's
        // order rather than from an edit left behind here.
        listOf("channel_info", "ChannelsDevice").forEach { DefaultHandler.remove(it) }
    }

    @Test
    fun anAddedChannelIsSentToTheServerKeptAndHandedToTheNewsTab() {
        // The Triple unpacks to the page's fragment, the grid of the user's channels and the grid
        // of the other channels.
        val (fragment, mine, other) = openPage()
        // With ids 101 to 105 kept, three channels land in the user's grid and one in the other
        // grid, so the fifth appears in neither.
        assertEquals(listOf("Headlines", "Finance", "Technology"), texts(mine))
        assertEquals(listOf("Markets"), texts(other))

        // Tapping the only child of the other grid moves Markets into the user's grid, where it is
        // appended last.
        other.getChildAt(0).performClick()
        waitFor { texts(mine) == listOf("Headlines", "Finance", "Technology", "Markets") }
        // Leaving the page is what starts the upload, so nothing is checked on the server before
        // this call.
        fragment.exitFlow()

        // The server keeps userChannels as a list of maps, so its string form is searched for the
        // new id.
        waitFor { "105" in server.store.doc("channelOrders")["userChannels"].toString() }
        // The local order must match the one sent: the three seed ids followed by 105, the id of
        // Markets.
        assertEquals(listOf("101", "102", "103", "105"), ChannelRepository.getSelectedChannels().map { it.id })
        assertTrue("Markets" in CustomChannelComponent.getChannelLiveData().value!!)
    }

    @Test
    fun aChannelMovedAndOneRemovedInEditingReachTheServerAndTheNewsTab() {
        val (fragment, mine, other) = openPage()
        // The long click on position 1, Finance, enters editing mode and picks that cell up for
        // dragging.
        mine.onItemLongClickListener.onItemLongClick(mine, mine.getChildAt(1), 1, 1L)
        val target = mine.getChildAt(2)
        // Child left and top are relative to the grid, so the centre of child 2, Technology, is
        // already in the grid's own coordinates, as onTouchEvent expects.
        mine.onTouchEvent(touch(MotionEvent.ACTION_MOVE, target.left + target.width / 2f, target.top + target.height / 2f))
        // Only the action of the UP event matters; it drops the dragged cell where the move left
        // it.
        mine.onTouchEvent(touch(MotionEvent.ACTION_UP, 0f, 0f))
        waitFor { texts(mine) == listOf("Headlines", "Technology", "Finance") }

        // In editing mode a plain click removes the item, so clicking position 1, Technology after
        // the swap, sends it to the other grid.
        mine.performItemClick(mine.getChildAt(1), 1, 1L)
        waitFor { texts(mine) == listOf("Headlines", "Finance") && "Technology" in texts(other) }
        fragment.exitFlow()

        // Only the presence of userChannels is awaited here, since the ids kept are already in the
        // seed order.
        waitFor { server.store.doc("channelOrders")["userChannels"] != null }
        assertEquals(listOf("101", "102"), ChannelRepository.getSelectedChannels().map { it.id })
        val sent = server.store.doc("channelOrders")["userChannels"].toString()
        // The order is checked by the position of each id in the sent text, and Technology's id
        // must be absent.
        assertTrue(sent.indexOf("101") < sent.indexOf("102") && "103" !in sent)
        assertFalse("Technology" in CustomChannelComponent.getChannelLiveData().value!!)
    }

    @Test
    fun aChannelForcedJustPastTheUsersChannelsIsAddedAtTheirEnd() {
        // The server reads the store from its own thread, so the seed is changed under the store's
        // lock.
        synchronized(server.store) {
            server.store.list("channels").removeIf { it["id"] !in setOf("101", "102", "103", "104", "105") }
            // The user's saved order is set before the load, so the app starts with three channels
            // of its own.
            server.store.doc("channelOrders")["userChannels"] = listOf("101", "102", "103").map { mapOf("channelId" to it) }
        }
        // The app data is loaded before login, as at app start.
        runBlocking { LibInitializer.appInitData() }
        // The code is issued for this phone's key, with six digits, and is then passed straight to
        // loginByCaptcha.
        val code = server.store.issueCode("sms:13900002471", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", "13900002471", code) }.isSuccess())
        // the user-channel loads that the start and the login launch end first: two loads at once can overlap
        waitFor { App.applicationScope.coroutineContext.job.children.none() }
        // Position 4 sits just past three user channels: 101, 102 and 103 take the first three
        // places, so 105 goes at the end instead of between them.
        DefaultHandler.default.putString("ChannelsForce", """[{"channelId":"105","position":4}]""")
        // Asking for the user's channels again makes the app read the forced entry and upload the
        // merged order.
        CustomChannelComponent.getUserChannel()

        waitFor { "105" in server.store.doc("channelOrders")["userChannels"].toString() }
        assertEquals(listOf("101", "102", "103", "105"), ChannelRepository.getSelectedChannels().map { it.id })
    }

    @Test
    fun theMiniPagesBackImageLeavesThePage() {
        // Type 1, unlike openPage's type 0, opens the page whose back image is clicked below.
        ComponentBus.with("CustomChannel", "showCustomChannelPage").params("type", 1).callSync()
        val app = RuntimeEnvironment.getApplication()
        // The bus starts the activity through the application, and the intent it recorded is taken
        // so that Robolectric builds the same activity with the same extras.
        val activity = Robolectric.buildActivity(CustomChannelContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Idling runs the fragment transaction the activity posts, so the fragment exists before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CustomChannelFragment>().single()
        DataBindingUtil.findBinding<CustomChannelBinding>(fragment.requireView())!!.backImage.performClick()
        waitFor { activity.isFinishing }
    }

    /**
     * The down time and event time are the same uptime reading, and the meta state is 0.
     */
    private fun touch(action: Int, x: Float, y: Float) = SystemClock.uptimeMillis().let { MotionEvent.obtain(it, it, action, x, y, 0) }

    private fun openPage(): Triple<CustomChannelFragment, GridView, GridView> {
        // Clearing the value first makes the wait below see this load rather than a value left by
        // an earlier test.
        CustomChannelComponent.getMutableChannelLiveData().value = null
        // the five general channels of the seed (its channels of their own kinds follow them)
        synchronized(server.store) { server.store.list("channels").removeIf { it["id"] !in setOf("101", "102", "103", "104", "105") } }
        runBlocking { LibInitializer.appInitData() }
        // The page is opened only once the channel LiveData has a value, since its grids are built
        // from that value.
        waitFor { CustomChannelComponent.getChannelLiveData().value != null }
        ComponentBus.with("CustomChannel", "showCustomChannelPage").params("type", 0).callSync()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(CustomChannelContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CustomChannelFragment>().single()
        val root = fragment.requireView()
        return Triple(fragment, root.findViewById(com.zenmenix.android.R.id.channelGrid), root.findViewById(com.zenmenix.android.R.id.otherGrid))
    }

    /**
     * Each round moves the main looper's clock on by 100 ms and then checks the condition, so up
     * to 300 rounds allow 30 seconds of looper time. The 10 ms sleep gives real time to the server
     * and the background work. A condition that never holds ends the test with an AssertionError.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }
}
