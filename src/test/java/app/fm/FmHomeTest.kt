/*
 * Checks the FM home page in two ways. First, an end-to-end run opens the page through the Fm
 * component and reads the visible texts once the server's list has loaded. Second, a direct check
 * covers the status text that a row's options compute from listen percent and play state. The load
 * test polls the looper and sleeps, because the list arrives from the local server on other
 * threads.
 */
package app.fm

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.FmContainerActivity
import com.zenmenix.android.component_fm.home.info.AudioInfo
import fm.home.item.FmInfoOptions
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The FM home page, opened through the Fm component: the banner of headlines, the "worth hearing
 * today" block and the rows come from the server's FM list.
 */
@RunWith(RobolectricTestRunner::class)
class FmHomeTest {

    @get:Rule
    val localServer = LocalServer()
    /**
     * Shorthand for the rule's server.
     */
    private val server get() = localServer.server

    @Test
    fun fmComponentOpensHomeWithServerList() {
        // The component only requests the start; the intent is then popped from the shadow
        // application and built as an activity.
        assertTrue(ComponentBus.with("Fm", "openFMPage").callSync<Any>().isSuccess)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FmContainerActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(FmContainerActivity::class.java, intent).setup().get()
        var texts = emptyList<String>()
        // Runs up to 100 rounds of 100 ms looper time and 50 ms real sleep, stopping once the row
        // title is on screen. If it never appears, the asserts below still run and print the last
        // texts collected.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts = texts(activity.window.decorView)
            if ("City opens new riverside park" in texts) break
            Thread.sleep(50)
        }
        assertTrue(texts.toString(), "Morning headlines in five minutes" in texts)
        assertTrue(texts.toString(), "今日值得听" in texts)
        assertTrue(texts.toString(), "City opens new riverside park" in texts)
    }

    @Test
    fun rowStatusFollowsListenProgressAndPlayState() {
        // Builds the row options around an AudioInfo holding only percent and state, a throwaway
        // lifecycle owner and an empty string, then reads the status text.
        fun status(percent: Int, state: Int) = FmInfoOptions(AudioInfo().apply {
            this.percent = percent
            this.state = state
        }, owner(), "").getStatusText()
        // Thresholds: 1% reads as not listened, 2 to 98 show the percent and 99 reads as listened.
        // State 1 or 2 shows listening whatever the percent.
        assertEquals("未收听", status(1, 0))
        assertEquals("已听2%", status(2, 0))
        assertEquals("已听98%", status(98, 0))
        assertEquals("已收听", status(99, 0))
        assertEquals("正在听", status(40, 1))
        assertEquals("正在听", status(0, 2))
    }

    /**
     * A lifecycle owner whose registry is never moved on; the options need an owner, but this test
     * only reads the status text.
     */
    private fun owner(): LifecycleOwner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    /**
     * Collects non-blank texts depth first. A view that is not VISIBLE drops its whole subtree, so
     * text in hidden branches is not counted.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
