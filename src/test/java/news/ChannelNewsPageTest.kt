package news

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_news.channel.ChannelNewsActivity
import com.zenmenix.android.component_news.list.common.CommonNewsListFragment
import com.zenmenix.android.component_news.pager.info.ChannelInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.NewsComponent
import java.time.Duration

/**
 * A single channel's page (opened through the News component as the router does): its list from
 * the server, the next page while the server names one, and opening an item marks it read.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelNewsPageTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    private fun open(id: String, name: String): CommonNewsListFragment {
        val app = RuntimeEnvironment.getApplication()
        val url = "https://gateway.news.example/api/app-api/channelList/channelNews?channelId=$id"
        ComponentBus.with("News", "openChannelNewsActivity").params("context", app)
            .params("channel", """{"id":"$id","name":"$name","ui_type":0,"data_url":"$url"}""").callSync()
        val activity = Robolectric.buildActivity(ChannelNewsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        return activity.supportFragmentManager.fragments.filterIsInstance<CommonNewsListFragment>().single()
    }

    @Test
    fun theChannelPageShowsItsListAndAnOpenedItemIsRead() {
        val fragment = open("101", "Headlines")
        waitFor { "City opens new riverside park" in texts(fragment.view) }
        assertTrue("Headlines" in texts(fragment.requireActivity().window.decorView))

        val row = fragment.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(com.zenmenix.android.R.id.recyclerView).getChildAt(0)
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("1001" in NewsComponent.readItemIdSet)
    }

    @Test
    fun nextPagesFollowTheServersNextPageUntilThereIsNone() {
        repeat(12) { k ->
            server.store.add("articles", mutableMapOf<String, Any>("id" to 2000 + k, "channel_id" to "105", "title" to "Item $k", "time" to 1000L * (100 - k)))
        }
        val fragment = open("105", "Markets")
        val viewModel = ViewModelProvider(fragment)[news.CommonNewsListViewModel::class.java]
        waitFor { viewModel.recommendResult.value?.data?.size == 10 }
        assertTrue(viewModel.nextPageUrl!!.isNotEmpty())

        val channel = fragment.requireArguments().getParcelable<ChannelInfo>("channel")!!
        viewModel.refreshNewsList(fragment.viewLifecycleOwner, fragment.childFragmentManager, channel, "", 360)
        waitFor { viewModel.recommendResult.value?.data?.size == 2 }
        assertEquals("Item 11", viewModel.recommendResult.value!!.data!!.last().articleInfo.title)
        assertEquals("", viewModel.nextPageUrl)

        viewModel.refreshNewsList(fragment.viewLifecycleOwner, fragment.childFragmentManager, channel, "", 360)
        waitFor { viewModel.recommendResult.value?.code == 111 }
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }
}
