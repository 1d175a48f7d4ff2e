package app.relatedtopic

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.json.ServerOverride
import appserver.AppServer
import com.zenmenix.android.component_related_topic.RelatedTopicContainerActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A related topic's page shows the topic the server holds: its name and its intro.
 */
@RunWith(RobolectricTestRunner::class)
class RelatedTopicPageTest {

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
    fun topicPageShowsTheTopic() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RelatedTopicContainerActivity::class.java)
            .putExtra("topicId", "t88")
        val activity = Robolectric.buildActivity(RelatedTopicContainerActivity::class.java, intent).setup().get()
        var texts = emptyList<String>()
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            texts = textsOf(activity.window.decorView)
            if ("Urban green spaces" in texts) break
            Thread.sleep(10)
        }
        assertTrue(texts.toString(), "Urban green spaces" in texts)
        assertTrue(texts.toString(), "Parks, rivers and trees in the city." in texts)
    }

    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
