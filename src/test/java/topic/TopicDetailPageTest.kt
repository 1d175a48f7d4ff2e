/*
 * Opens a topic page the way the router does, through the bus, then runs the Robolectric main
 * looper until the fragment's article list is filled from the local server rule's data. openTopic
 * reads the intent the bus started, builds the container activity from it and returns its only
 * TopicDetailFragment, and both tests start from there. The checks read the fragment's
 * articleList, its view model's categoryPages and the item count of the page's single
 * RecyclerView, found by walking the view tree.
 */
package topic

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_topic.TopicDetailContainerActivity
import com.zenmenix.android.component_topic.TopicDetailFragment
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
 * A topic's page, opened through the bus as the router opens it: the topic and the first page of
 * each of its categories from the server; "show more" adds the category's next page.
 */
@RunWith(RobolectricTestRunner::class)
class TopicDetailPageTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    private fun openTopic(id: String): TopicDetailFragment {
        ComponentBus.with("Topic", "showTopicDetail").params("topicId", id).callSync<Any>()
        // The bus call starts the page without an activity, so the intent is taken from the
        // application's shadow rather than from a host activity.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TopicDetailContainerActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(TopicDetailContainerActivity::class.java, intent).setup().get()
        // single() fails the test if the container holds no fragment or more than one.
        val fragment = (activity as FragmentActivity).supportFragmentManager.fragments.single() as TopicDetailFragment
        waitUntil { fragment.articleList.isNotEmpty() }
        return fragment
    }

    /**
     * Tries up to 500 times, about five seconds plus idle time, and returns quietly on timeout, so
     * the caller's next assertion is what reports a page that never loaded.
     */
    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 500) {
            // Runs the queued main-looper work so posted LiveData updates reach the fragment
            // before each check; the sleep gives the server requests time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * Walks the fragment's whole view tree; single() requires exactly one RecyclerView on the
     * page.
     */
    private fun rows(fragment: TopicDetailFragment): Int =
        listOf(fragment.requireView()).flatMap(::viewsOf).filterIsInstance<RecyclerView>().single().adapter!!.itemCount

    @Test
    fun topicPageShowsTheTopicAndTheFirstPageOfEachCategory() {
        val fragment = openTopic("t88")
        val texts = textsOf(fragment.requireView())
        assertTrue(texts.toString(), "Urban green spaces" in texts)
        assertTrue(texts.toString(), "Parks, rivers and trees in the city." in texts)
        assertTrue(texts.toString(), "Parks and rivers" in texts && "Economy" in texts)
        // two a page: the third article of "Parks and rivers" waits for "show more"
        assertEquals(listOf("City opens new riverside park", "Trade talks resume in Geneva", "Central bank holds rates steady"),
            fragment.articleList.map { it.title })
        // The row count equals the three articles loaded so far.
        assertEquals(3, rows(fragment))
        // the topic may be downloaded, but this user holds no download right
        assertEquals(false, fragment.viewModel.downloadPowerLiveData.value)
    }

    @Test
    fun showMoreAddsTheCategorysNextPageAfterItsLastRow() {
        val fragment = openTopic("t88")
        // Before "show more" the pair is (1, 1): page 1 loaded and a further page available; after
        // page 2 it becomes (2, 0).
        assertEquals(1 to 1, fragment.viewModel.categoryPages["c1"])
        // what the category's "show more" footer does
        fragment.viewModel.loadMoreData("t88", "c1", "Parks and rivers", fragment.viewModel.categoryPages["c1"]!!.first)
        waitUntil { fragment.articleList.size == 4 }
        // The new article lands third, after the category's existing rows and before "Central bank
        // holds rates steady", not at the end of the list.
        assertEquals(listOf("City opens new riverside park", "Trade talks resume in Geneva", "Chip makers expand capacity",
            "Central bank holds rates steady"), fragment.articleList.map { it.title })
        assertEquals(4, rows(fragment))
        // page 2 was the last: the footer hides
        assertEquals(2 to 0, fragment.viewModel.categoryPages["c1"])
    }

    private fun viewsOf(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { viewsOf(view.getChildAt(it)) } else emptyList()

    /**
     * A view that is not VISIBLE drops its whole subtree, so text inside a hidden or gone parent
     * is never listed.
     */
    private fun textsOf(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
