package ad

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.quabevik.main.QuabevikBannerAd
import com.zenmenix.android.R
import com.zenmenix.android.component_news.channel.ChannelNewsActivity
import com.zenmenix.android.component_news.list.common.CommonNewsListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A news list's feed ad: the channel list names its ad (android_ad_513), the list asks the Ad
 * component for it by id, the ad SDK finds its domain and the position's layout on the ad server,
 * and the banner takes its row at the ad's position. Without a layout the list shows its articles.
 */
@RunWith(RobolectricTestRunner::class)
class FeedAdTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    private fun openHeadlines(): RecyclerView {
        val app = RuntimeEnvironment.getApplication()
        val url = "https://gateway.news.example/api/app-api/channelList/channelNews?channelId=101"
        ComponentBus.with("News", "openChannelNewsActivity").params("context", app)
            .params("channel", """{"id":"101","name":"Headlines","ui_type":0,"data_url":"$url"}""").callSync()
        val activity = Robolectric.buildActivity(ChannelNewsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CommonNewsListFragment>().single()
        return fragment.view!!.findViewById(R.id.recyclerView)
    }

    private fun banner(view: View): QuabevikBannerAd? = when (view) {
        is QuabevikBannerAd -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { banner(view.getChildAt(it)) }
        else -> null
    }

    private fun idle(rounds: Int, until: () -> Boolean = { false }) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theChannelsFeedAdTakesItsRow() {
        val list = openHeadlines()
        idle(600) { banner(list) != null }
        val ad = banner(list)!!
        assertEquals("3365", ad.cid)
        assertEquals(502, ad.adBox.getLayer(0).getBanner(0).id)
        // ad_position 2: the third row, between the articles.
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals(ad, banner(list.getChildAt(2)))
    }

    @Test
    fun withoutAnAdTheListShowsItsArticles() {
        synchronized(server.store) {
            server.store.remove("adLayouts", "cid", "3365")
        }
        val list = openHeadlines()
        idle(150) { list.adapter?.itemCount == 3 }
        idle(100)
        assertEquals(3, list.adapter!!.itemCount)
        assertNull(banner(list))
    }
}
