/*
 * Tests the notice board against the local server. The board manager fetches and caches the
 * notices, and the bus then shows them for each channel. The record of shown notices must stop a
 * dismissed notice from coming back for a new activity. Dialogs are inspected through
 * Robolectric's ShadowDialog, which keeps the latest dialog shown.
 */
package news

import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.board.BoardManager
import app.util.KeyStore
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The notices board: the server's notices are fetched and kept, a channel notice shows on its own
 * channel only, and once shown and dismissed by its button it does not come back when the page comes again.
 */
@RunWith(RobolectricTestRunner::class)
class BoardTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Test
    fun aChannelNoticeShowsOnItsChannelOnceAndStaysDismissed() {
        BoardManager.getNetBoardData()
        // The fetch completes off the main thread, so the test continues only once the cached
        // notices are stored and non-empty.
        waitFor { !KeyStore.getString("INTER_CACHE_KEY").isNullOrEmpty() }
        var activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // Reads the activity variable at each call, so once it is reassigned the notice is
        // requested for the new activity.
        fun showFor(channelId: String) = ComponentBus.with("Board", "showChannelBoard")
            .params("activity", activity).params("channelId", channelId).callSync()

        showFor("102")
        // Channel 102 has no notice, so no dialog has been shown yet.
        assertNull(ShadowDialog.getLatestDialog())

        showFor("101")
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue("Headlines notice" in texts(dialog.window!!.decorView))
        dialog.window!!.decorView.findViewById<View>(com.zenmenix.android.R.id.neutralButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)

        // the page comes again
        activity.finish()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        showFor("101")
        // The latest dialog is still the same object, so no new dialog was created for the new
        // activity, and notice 7001 is recorded as shown.
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertEquals(true, BoardManager.loadShowedDialogs()?.get(7001)?.isShowed)
    }

    /**
     * Runs up to 300 rounds, each advancing the main looper by 100 ms and then sleeping 10 ms for
     * off-thread work. It throws AssertionError if the condition never holds.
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
