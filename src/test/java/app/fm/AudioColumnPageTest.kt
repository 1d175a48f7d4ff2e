package app.fm

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.column.AudioColumnContainerActivity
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

/** A column opened through the Fm component: its name and summary come from the server's column, its subscribe words from the app. */
@RunWith(RobolectricTestRunner::class)
class AudioColumnPageTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Test
    fun fmComponentOpensColumnWithItsNameAndSummary() {
        ComponentBus.with("Fm", "showAudioColumnPage").params("columnId", "12").callSync<Any>()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AudioColumnContainerActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(AudioColumnContainerActivity::class.java, intent).setup().get()
        var texts = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts = texts(activity.window.decorView)
            if ("Economy column" in texts && "Log in" in texts) break
            Thread.sleep(50)
        }
        assertTrue(texts.toString(), "Economy column" in texts)
        assertTrue(texts.toString(), "Weekly talks on the economy." in texts)
        assertTrue(texts.toString(), "Programs" in texts && "Intro" in texts)
        // a signed-out user on the free column: the words of its header, no placeholders
        assertTrue(texts.toString(), "Free for subscribers" in texts && "Log in" in texts)
    }

    @Test
    fun paidColumnSaysItsPreviewAndBuy() {
        ComponentBus.with("Fm", "showAudioColumnPage").params("columnId", "13").callSync<Any>()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(AudioColumnContainerActivity::class.java, intent).setup().get()
        var texts = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts = texts(activity.window.decorView)
            if ("Buy" in texts) break
            Thread.sleep(50)
        }
        // the seed's Science hour is a paid column (attr 5): a signed-out user hears the preview and may buy
        assertTrue(texts.toString(), "Science hour" in texts && "Free preview, buy to listen in full" in texts && "Buy" in texts)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
