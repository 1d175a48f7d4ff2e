/*
 * Opens the related-topic page for topic "t88" against the local server and checks that the
 * topic's name and intro appear among the texts under the window. A second test first logs in with
 * a code issued by the server's store. It then taps the page's follow button off and on, and
 * checks after each tap that the server's followedTopics record for t88 is gone or back. The
 * page's data and the server round trips arrive asynchronously, so each check polls while running
 * the main looper.
 */
package app.relatedtopic

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.generated.UsercenterComponent
import appserver.LocalServer
import kotlinx.coroutines.runBlocking
import login.LoginService
import com.zenmenix.android.component_related_topic.RelatedTopicContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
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

    /**
     * The rule supplies the server whose store the tests read and write directly.
     */
    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    /**
     * The empty observer is never removed, so the login live data has an active observer for the
     * whole test.
     */
    @Before
    fun startServer() {
        // the main page's components keep the login state observed, as the follow's login interceptor reads it
        UsercenterComponent.isLoginLiveData.observeForever { }
    }

    @Test
    fun topicPageShowsTheTopic() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RelatedTopicContainerActivity::class.java)
            .putExtra("topicId", "t88")
        val activity = Robolectric.buildActivity(RelatedTopicContainerActivity::class.java, intent).setup().get()
        var texts = emptyList<String>()
        // At most 500 rounds of idling plus a 10 ms sleep, about five seconds of real time,
        // stopping once the name is shown; the intro is only checked afterwards, so it must be on
        // screen by the time the name is.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            texts = textsOf(activity.window.decorView)
            if ("Urban green spaces" in texts) break
            Thread.sleep(10)
        }
        // Passing texts.toString() as the message prints every collected text when the assertion
        // fails.
        assertTrue(texts.toString(), "Urban green spaces" in texts)
        assertTrue(texts.toString(), "Parks, rivers and trees in the city." in texts)
    }

    /**
     * Depth-first walk that takes each TextView's text, buttons included, whether or not the view
     * is shown; views that are neither TextView nor ViewGroup add nothing.
     */
    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The page's follow button unfollows the topic the user follows, on the server too, and follows it again. */
    @Test
    fun followButtonUnfollowsAndFollowsTheTopic() {
        val phone = "13800004444"
        // The store issues the code under "sms:" plus the number, and the login sends that same
        // code back, so the login needs no real message.
        val code = server.store.issueCode("sms:$phone", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", phone, code) }.isSuccess())
        val intent = Intent(RuntimeEnvironment.getApplication(), RelatedTopicContainerActivity::class.java)
            .putExtra("topicId", "t88")
        val activity = Robolectric.buildActivity(RelatedTopicContainerActivity::class.java, intent).setup().get()
        // True while the server holds a followedTopics record whose tagId is t88; the first tap
        // targets the followed-state text, so the user starts out following the topic.
        fun followed() = server.store.find("followedTopics", "tagId", "t88") != null
        fun tap(text: String) {
            var view: View? = null
            // The lookup is retried by waitFor, so the tap waits until a shown, clickable view
            // with that exact text exists.
            waitFor { view = viewWithText(activity.window.decorView, text); view != null }
            view!!.performClick()
        }
        tap("已关注")
        // Waiting for the server's record to go before the next tap keeps the two taps from racing
        // each other.
        waitFor { !followed() }
        tap("关注")
        waitFor { followed() }
        // After following again, the server's record carries the topic's name as tagName.
        assertEquals("Urban green spaces", server.store.find("followedTopics", "tagId", "t88")!!["tagName"])
    }

    /**
     * Up to 500 rounds of about 10 ms each; throwing AssertionError makes a condition that never
     * holds fail the test instead of hanging it.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    private fun viewWithText(view: View, text: String): View? = when {
        // The text must equal exactly, so looking for one button text never matches the other; the
        // shown and click-listener checks skip hidden views and plain labels with the same text.
        view is TextView && view.text.toString() == text && view.isShown && view.hasOnClickListeners() -> view
        // Returns the first match in depth-first order, or null if the subtree has none.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }
}
