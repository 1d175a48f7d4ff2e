/*
 * Drives the Fm component over the bus against a local test server. openChannel opens the FM home,
 * then asks for channel 71's page with the name, address and picture read from the server's store,
 * and builds the page that the bus started. listedTexts pumps the main looper until the last
 * seeded audio title shows, and texts collects the visible text. The tests check a page that was
 * just opened, a page rebuilt from saved state, and the audio chooser recreated after a rotation.
 */
package app.fm

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.FmContainerActivity
import com.zenmenix.android.component_fm.channel.AudioChannelContainerActivity
import com.zenmenix.android.component_fm.playlist.add.ChooseAudioContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** A channel opened through the Fm component, as the FM home's channel row opens it: its page lists the channel's audios. */
@RunWith(RobolectricTestRunner::class)
class AudioChannelPageTest {

    /**
     * A JUnit rule, so the local server is set up around each test; server reads it through the
     * rule on every use.
     */
    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Test
    fun fmComponentOpensChannelWithItsAudios() {
        val texts = listedTexts(openChannel().get())
        assertTrue(texts.toString(), "City" in texts && "Play all" in texts)
        // Keeps only the texts that are titles in the server's fmAudios, in screen order, so the
        // page must show exactly these three, in this order.
        assertEquals(listOf("City opens new riverside park", "Rail line extension approved", "Weekend weather outlook"),
            texts.filter { t -> server.store.list("fmAudios").any { it["title"] == t } })
    }

    @Test
    fun channelRebuiltAfterProcessDeathKeepsItsNameAndAudios() {
        val first = openChannel()
        // Saves the first page's state as the system would before the process dies; setup(saved)
        // then hands the bundle to create and to restore.
        val saved = Bundle().also { first.saveInstanceState(it) }
        // the system rebuilds the page's fragment from the saved state with its no-argument constructor
        val texts = listedTexts(Robolectric.buildActivity(AudioChannelContainerActivity::class.java, first.get().intent).setup(saved).get())
        assertTrue(texts.toString(), "City" in texts && "Weekend weather outlook" in texts)
    }

    @Test
    fun channelChooserRebuiltListsTheChannelsAudios() {
        val app = RuntimeEnvironment.getApplication()
        // This is the same channel record that openChannel passed over the bus, so the chooser
        // gets the channel's own address.
        val channel = server.store.find("fmChannels", "channel_id", "71")
        // what the Add audios page's channel row does (AudioRecommendFragment), here from the channel's page
        ChooseAudioContainerActivity.startWithUrl(openChannel().get(), "City", channel["url"].toString())
        // The chooser's intent is taken from the application's shadow, as in openChannel, and
        // built into an activity here.
        val controller = Robolectric.buildActivity(ChooseAudioContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // a rotation: the system rebuilds the chooser's page with its no-argument constructor
        val texts = listedTexts(controller.recreate().get())
        assertTrue(texts.toString(), "City" in texts && "City opens new riverside park" in texts && "Weekend weather outlook" in texts)
    }

    private fun openChannel(): ActivityController<AudioChannelContainerActivity> {
        val app = RuntimeEnvironment.getApplication()
        // Opens the FM home first, as the user's path does; its activity is built and set up but
        // not kept.
        ComponentBus.with("Fm", "openFMPage").callSync<Any>()
        Robolectric.buildActivity(FmContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val channel = server.store.find("fmChannels", "channel_id", "71")
        // The bus call only starts the activity. Robolectric records started intents but does not
        // launch them, so the page is built from the intent below.
        ComponentBus.with("Fm", "showAudioChannelPage")
            .params("channelId", "71").params("channelName", channel["name"]).params("url", channel["url"])
            .params("imageUrl", channel["big_pic_url"]).callSync<Any>()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AudioChannelContainerActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(AudioChannelContainerActivity::class.java, intent).setup()
    }

    /** The page's texts once its last audio is listed, or after ten seconds. */
    private fun listedTexts(activity: Activity): List<String> {
        var texts = emptyList<String>()
        // Up to 100 rounds, each with 100 ms of looper time and 50 ms of real sleep; the sleep
        // lets work on other threads progress. If the title never shows, the last texts are
        // returned and the caller's assertion prints them.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts = texts(activity.window.decorView)
            if ("Weekend weather outlook" in texts) break
            Thread.sleep(50)
        }
        return texts
    }

    /**
     * Walks the view tree depth first. A view that is not visible drops its whole subtree, and
     * blank TextViews are skipped. Views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
