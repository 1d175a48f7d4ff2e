/*
 * Drives the Share component's panel through the component bus in Robolectric, with a LocalServer
 * rule serving the data the app fetches. Before each test, a reflective write resets the
 * throttle's static last-open time so the panel is not refused. The first test passes platform
 * names and reads back the platform list the panel fragment kept. The second test edits an
 * article's summary in the server store and fires the panel's More handler. It then polls the
 * application's started activities until a chooser appears carrying that summary as its text.
 */
package app.share

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_share.ShareDialog
import com.zenmenix.android.component_share.SharePlatformEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import app.util.ThrottleGate
import org.junit.Test
import android.content.Intent
import appserver.LocalServer
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Share component's panel opened through the bus, as an article page opens it. */
@RunWith(RobolectricTestRunner::class)
class ShareDialogTest {

    /**
     * JUnit builds a fresh test instance for each test, so each test gets its own LocalServer and
     * store.
     */
    @get:Rule
    val localServer = LocalServer()

    /**
     * setLong with a null receiver works only because lastCheckTime is a static field; zero puts
     * the last open far in the past.
     */
    @Before
    fun openTheGate() {
        // the panel opens once a second (app.util.ThrottleGate), whose last time outlives a test
        ThrottleGate::class.java.getDeclaredField("lastCheckTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    @Test
    fun sharePanelThroughTheBusListsTheRequestedPlatforms() {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // show a dialog.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // callSync returns the bus result at once, while the panel is shown through work posted to
        // the main looper.
        val result = ComponentBus.with("Share", "showShareDialog").apply {
            params["platforms"] = arrayListOf("Wechat", "QQ", "Unknown")
            params["shareType"] = 1
            params["id"] = "1001"
            params["fragmentManager"] = activity.supportFragmentManager
        }.callSync()
        assertTrue(result.isSuccess)
        // Robolectric's paused main looper holds the posted fragment work until idle() runs it;
        // before that the panel is not in the fragment list.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails the test if the bus added no panel or more than one.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().single()
        // Unknown names are dropped; the rest keep their order.
        assertEquals(listOf(SharePlatformEnum.SHARE_WECHAT, SharePlatformEnum.SHARE_QQ), dialog.sharePlatforms)
        assertTrue(dialog.dialog!!.isShowing)
    }

    @Test
    fun aSharedArticleTakesItsTextFromTheServersShareInfo() {
        // The summary is changed in the server's store before the panel opens, so the shared text
        // must come from the server, not from the bus parameters.
        localServer.server.store.find("articles", "id", "1002")!!["summary"] = "Rates stay put for a third month"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ComponentBus.with("Share", "showShareDialog").apply {
            params["platforms"] = arrayListOf("More")
            params["shareType"] = 1
            params["id"] = "1002"
            params["fragmentManager"] = activity.supportFragmentManager
        }.callSync()
        shadowOf(Looper.getMainLooper()).idle()
        // the panel's "More" row, as its tap hands it on
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().single()
        // Calls the click handler directly with the MORE platform and the panel, as a tap on that
        // row passes them.
        panel.mOnShareClickListener(SharePlatformEnum.SHARE_MORE, panel)

        val app = shadowOf(RuntimeEnvironment.getApplication())
        var chooser: Intent? = null
        // Up to 300 rounds; each advances the main looper's clock by 100 ms so delayed posts run,
        // sleeps 20 ms of real time for off-thread work, then takes the next started activity,
        // until one is found.
        repeat(300) { if (chooser == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20); chooser = app.nextStartedActivity } }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser wraps the actual send Intent in EXTRA_INTENT; that inner Intent's EXTRA_TEXT
        // must equal the stored summary.
        assertEquals("Rates stay put for a third month", chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
