package app.fm

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.FmContainerActivity
import com.zenmenix.android.component_fm.channel.AudioChannelContainerActivity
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

/** A channel opened through the Fm component, as the FM home's channel row opens it: its page lists the channel's audios. */
@RunWith(RobolectricTestRunner::class)
class AudioChannelPageTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Test
    fun fmComponentOpensChannelWithItsAudios() {
        val app = RuntimeEnvironment.getApplication()
        ComponentBus.with("Fm", "openFMPage").callSync<Any>()
        Robolectric.buildActivity(FmContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val channel = server.store.find("fmChannels", "channel_id", "71")
        ComponentBus.with("Fm", "showAudioChannelPage")
            .params("channelId", "71").params("channelName", channel["name"]).params("url", channel["url"])
            .params("imageUrl", channel["big_pic_url"]).callSync<Any>()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AudioChannelContainerActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(AudioChannelContainerActivity::class.java, intent).setup().get()
        var texts = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts = texts(activity.window.decorView)
            if ("Weekend weather outlook" in texts) break
            Thread.sleep(50)
        }
        assertTrue(texts.toString(), "City" in texts && "Play all" in texts)
        assertEquals(listOf("City opens new riverside park", "Rail line extension approved", "Weekend weather outlook"),
            texts.filter { t -> server.store.list("fmAudios").any { it["title"] == t } })
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
