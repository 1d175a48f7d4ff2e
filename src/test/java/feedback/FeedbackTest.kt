package feedback

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.json.ServerOverride
import appserver.AppServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_feedback.FeedbackActivity
import feedback2.FeedbackService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Feedback: the bus opens the feedback page, and what the user writes there is sent to the
 * (stand-in) server.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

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
    fun feedbackWrittenOnThePageReachesTheServer() {
        ComponentBus.with("Feedback", "showFeedbackPage").callSync()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, started.component?.className)

        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, started).setup().get()
        val viewModel = ViewModelProvider(activity)[FeedbackViewModel::class.java]
        viewModel.primaryInput.value = "字体太小"
        viewModel.secondaryInput.value = "13800000000"
        activity.submitFeedback()

        var sent = server.store.list("feedbacks")
        repeat(100) {
            if (sent.isNotEmpty()) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            sent = server.store.list("feedbacks")
        }
        assertEquals(1, sent.size)
        assertEquals("字体太小", sent[0]["message"])
        assertEquals("13800000000", sent[0]["contact"])
    }

    @Test
    fun emptyFeedbackIsRefused() {
        val result = runBlocking { FeedbackService().upLoadFeedback(false, emptyList(), "13800000000", "") { _, _, _ -> } }
        assertFalse(result.isSuccess())
        assertTrue(server.store.list("feedbacks").isEmpty())
    }
}
