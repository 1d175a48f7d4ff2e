/*
 * Drives the mini-program component through the bus and checks what it starts: the intent, the
 * activity built from that intent, and the web page inside it. Each test reads the started intent
 * from the Robolectric application shadow and builds the activity from it. Player state reaches
 * the page through a LiveData that the test obtains from the audio component over the bus.
 */
package mini

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import app.customchannel.CustomChannelComponent
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_mini.MiniContainerActivity
import com.zenmenix.android.component_mini.mini.MiniFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The mini-program page: opened through the bus, its activity shows the mini-program fragment;
 * at app start it is not shown unless the user chose so. A channel's page loads the channel's web
 * page and tells it when the player's state changes.
 */
@RunWith(RobolectricTestRunner::class)
class MiniPageTest {

    @Test
    fun busOpensTheMiniPage() {
        // With no saved choice, the call that decides whether the mini page shows at app start is
        // expected to return false.
        assertEquals(false, ComponentBus.with("Mini", "enterAppShowMiniPage").callSync().data)

        assert(ComponentBus.with("Mini", "showMiniPage").params("channelId", "c1").callSync().isSuccess)
        val started: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MiniContainerActivity::class.java.name, started.component?.className)
        assertEquals("c1", started.getStringExtra("channelId"))

        val activity = Robolectric.buildActivity(MiniContainerActivity::class.java, started).setup().get()
        // Looks up the fragment by its tag; the cast fails if a fragment of another type holds
        // that tag.
        val fragment = activity.supportFragmentManager.findFragmentByTag("MiniFragmentTag") as MiniFragment
        assertNotNull(fragment.view)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun channelPageLoadsItsWebPageAndHearsThePlayer() {
        // Sets the channel list that the page reads, a JSON array with one channel and its page
        // URL, before the page opens without a channel id.
        CustomChannelComponent.getMutableMiniChannelLiveData().value =
            """[{"id":"901","name":"Mini Picks","data_url":"https://mini.example/h5/picks.html"}]"""
        ComponentBus.with("Mini", "showMiniPage").callSync()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(MiniContainerActivity::class.java, started).setup().get()
        // Advances the main looper clock by two seconds so that posted and delayed work for
        // loading the page runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val web = webViews(activity.window.decorView).single()
        // single() requires exactly one WebView, and the loaded URL must carry the night flag as a
        // query parameter.
        assertEquals("https://mini.example/h5/picks.html?isNight=0", shadowOf(web).lastLoadedUrl)

        @Suppress("UNCHECKED_CAST")
        val playState = ComponentBus.with("Audio", "getPlayStateCallback").callSync().data as MutableLiveData<Pair<Int, Bundle?>>
        // Posting a new state must make the page call its JavaScript handler, which shows up as
        // the last URL the WebView loaded.
        playState.value = Pair(2, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:audioPlayStatusChange()", shadowOf(web).lastLoadedUrl)
    }

    /**
     * Returns every WebView under a view, depth first.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
