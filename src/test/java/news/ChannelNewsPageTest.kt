/*
 * Tests channel list pages of the news component against the local server. Some pages are opened
 * through the bus as the router does, home and web channel fragments are added straight to a bare
 * activity, and single row holders are bound by hand. Most tests wait on the list view model's
 * LiveData or on on-screen text, advancing the main looper in the waitFor helper because server
 * replies arrive off the main thread. Tests that log in use a code issued by the local server, and
 * the After method logs out and waits for the login state to clear, so each test starts signed
 * out.
 */
package news

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_news.channel.ChannelNewsActivity
import com.zenmenix.android.component_news.list.common.CommonNewsListFragment
import com.zenmenix.android.component_news.pager.info.ChannelInfo
import org.junit.After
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
import adapter.core.MultiTypeAdapter
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.article.ArticleInfoOptions
import app.binding5.HomeNewsListBinding
import app.binding5.NewsListBinding
import app.binding5.ArticleCardBinding
import app.binding5.ViewFlipperBinding
import app.article.IndexDataHolder
import app.article.PhotosDelegate
import adapter.ItemViewHolder
import android.widget.FrameLayout
import android.view.View
import resources.Layouts
import app.util.KeyStore
import com.zenmenix.android.component_news.info.ArticleInfo
import com.zenmenix.android.component_news.list.home.HomeNewsListFragment
import home.HomeNewsListViewModel
import androidx.fragment.app.Fragment
import app.binding3.RenneLixWebViewBinding
import app.generated.UsercenterComponent
import com.zenmenix.android.component_news.info.FreeChannelDocBean
import kotlinx.coroutines.runBlocking
import login.LoginService

/**
 * A single channel's page (opened through the News component as the router does): its list from
 * the server, the next page while the server names one, and opening an item marks it read.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelNewsPageTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    /**
     * Logs out only if a test signed in, then waits until the login check reports signed out.
     */
    @After
    fun logout() {
        if (UsercenterComponent.isLogin()) runBlocking { UsercenterComponent.logout(false) }
        waitFor { !UsercenterComponent.isLogin() }
    }

    /**
     * Opens a channel the way the router does. The bus starts the channel activity with the
     * channel as JSON (ui_type 0), Robolectric builds that activity from the started intent, and
     * the page must hold exactly one list fragment. The default URL is the channel-news endpoint
     * for the given id.
     */
    private fun open(id: String, name: String, url: String = "https://gateway.news.example/api/app-api/channelList/channelNews?channelId=$id"): CommonNewsListFragment {
        val app = RuntimeEnvironment.getApplication()
        ComponentBus.with("News", "openChannelNewsActivity").params("context", app)
            .params("channel", """{"id":"$id","name":"$name","ui_type":0,"data_url":"$url"}""").callSync()
        val activity = Robolectric.buildActivity(ChannelNewsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        return activity.supportFragmentManager.fragments.filterIsInstance<CommonNewsListFragment>().single()
    }

    @Test
    fun theChannelPageShowsItsListAndAnOpenedItemIsRead() {
        val fragment = open("101", "Headlines")
        // Waits for a known headline from the server, then checks that the channel name is shown
        // outside the list.
        waitFor { "City opens new riverside park" in texts(fragment.view) }
        assertTrue("Headlines" in texts(fragment.requireActivity().window.decorView))

        // Clicks the first laid-out row, which must add its item id, 1001, to the set of read
        // items.
        val row = fragment.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(com.zenmenix.android.R.id.recyclerView).getChildAt(0)
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("1001" in NewsComponent.readItemIdSet)
    }

    @Test
    fun nextPagesFollowTheServersNextPageUntilThereIsNone() {
        // Adds twelve articles for channel 105, newest first by time. For example, k = 0 has time
        // 100000 and k = 11 has 89000, so Item 11 sorts last.
        repeat(12) { k ->
            server.store.add("articles", mutableMapOf<String, Any>("id" to 2000 + k, "channel_id" to "105", "title" to "Item $k", "time" to 1000L * (100 - k)))
        }
        val fragment = open("105", "Markets")
        val viewModel = ViewModelProvider(fragment)[news.CommonNewsListViewModel::class.java]
        // The first page holds 10 of the 12 articles and names a next page.
        waitFor { viewModel.recommendResult.value?.data?.size == 10 }
        assertTrue(viewModel.nextPageUrl!!.isNotEmpty())

        val channel = fragment.requireArguments().getParcelable<ChannelInfo>("channel")!!
        // Refreshing follows nextPageUrl. The remaining 2 articles arrive, ending with Item 11,
        // and nextPageUrl becomes empty.
        viewModel.refreshNewsList(fragment.viewLifecycleOwner, fragment.childFragmentManager, channel, "", 360)
        waitFor { viewModel.recommendResult.value?.data?.size == 2 }
        assertEquals("Item 11", viewModel.recommendResult.value!!.data!!.last().articleInfo.title)
        assertEquals("", viewModel.nextPageUrl)

        // A refresh made after nextPageUrl became empty is expected to report result code 111.
        viewModel.refreshNewsList(fragment.viewLifecycleOwner, fragment.childFragmentManager, channel, "", 360)
        waitFor { viewModel.recommendResult.value?.code == 111 }
    }

    /**
     * Waits for the first result and returns its articles in list order.
     */
    private fun firstPage(fragment: CommonNewsListFragment): List<ArticleInfo> {
        val viewModel = ViewModelProvider(fragment)[news.CommonNewsListViewModel::class.java]
        waitFor { viewModel.recommendResult.value?.data != null }
        return viewModel.recommendResult.value!!.data!!.map { it.articleInfo }
    }

    @Test
    fun theHomeListGetsItsDataCardFmCardCarouselAndReminder() {
        // Adds the home list straight to a bare activity, with a channel of ui_type 14 and the
        // home index JSON URL.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val channel = ChannelInfo(id = "134", name = "Home", ui_type = 14, data_url = "https://gateway.news.example/index_page_v5/index_page_1.json")
        val fragment = HomeNewsListFragment("Home").apply { arguments = Bundle().apply { putParcelable("channel", channel) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        @Suppress("UNCHECKED_CAST")
        val adapter = DataBindingUtil.findBinding<HomeNewsListBinding>(fragment.requireView())!!.recyclerView.adapter as MultiTypeAdapter<ArticleInfoOptions>
        fun rows() = adapter.getData().map { it.articleInfo }
        // Waits until the adapter holds at least one FM row, one focus row and one index-data row.
        waitFor { rows().any { it.isFM() } && rows().any { it.isFocus() } && rows().any { it.isIndexData() } }

        // The index-data card is expected at position 6 and the data list at position 7.
        val index = rows()[6]
        assertEquals(listOf("Lenders cut mortgage fees for first-time buyers", "Bond yields ease after inflation data"), index.exclusiveList!!.map { it.title })
        assertEquals("上证指数", index.dataIndexList!!.first().indShortName)
        assertEquals(listOf("Q3 output data", "Zhang Wei"), rows()[7].dataList!!.map { it.name })
        assertEquals(3, rows().first { it.isFM() }.fmList!!.size)
        // The reminder arrives on its own LiveData, so the test waits for it separately.
        val reminder = ViewModelProvider(fragment)[HomeNewsListViewModel::class.java].promotionHintsLiveData
        waitFor { reminder.value != null }
        assertEquals("New today: lenders cut mortgage fees", reminder.value!!.title)
    }

    @Test
    fun theFinancePageGetsTheExclusiveCardWithItsOwnIndexesAfterTheFifthArticle() {
        // Index 5 is the sixth row, right after five articles. This card carries the finance
        // page's own indexes, not the home page's.
        val card = firstPage(open("58", "Banking"))[5]
        assertTrue(card.isIndexData())
        assertEquals("Lenders cut mortgage fees for first-time buyers", card.exclusiveList!!.first().title)
        assertEquals(listOf("新经济指数", "制造业指数"), card.dataIndexList!!.map { it.indShortName })
    }

    @Test
    fun theCompanyPageGetsTheDataCarouselAtItsFifthRow() {
        // Index 4 is the fifth row.
        val card = firstPage(open("62", "Companies"))[4]
        assertTrue(card.isFocus())
        assertEquals(listOf("Harbor Steel", "Li Na"), card.dataList!!.map { it.name })
    }

    @Test
    fun theFreeChannelLeadsWithItsFreeTitlesAndItsBarSendsASignedOutReaderToLogin() {
        val fragment = open("172", "Free")
        // The first row must be a summary of the first three free titles, and the second row the
        // first article.
        val rows = firstPage(fragment)
        val free = ViewModelProvider(fragment)[news.CommonNewsListViewModel::class.java].freeNewsListLiveData.value!!
        assertTrue(rows[0].isSummary())
        assertEquals(free.list!!.take(3).map { it.title }, rows[0].summaryList)
        assertEquals("Guide: reading a company's annual report", rows[1].title)
        // the card's own label and its line for a signed-out reader
        waitFor { texts(fragment.view).containsAll(listOf("编辑精选", "登录后阅读更多免费文章")) }

        val binding = DataBindingUtil.findBinding<NewsListBinding>(fragment.requireView())!!
        // Waits for the subscribe bar. Clicking it while signed out stores the flag that the login
        // came from the free channel.
        waitFor { binding.container.isShown && binding.titleText.text == "Subscribe" }
        binding.container.performClick()
        assertTrue(KeyStore.getBoolean("switch_login_from_free_channel", false))
    }

    @Test
    fun theEditorsChoiceListsTheFreeArticlesWithRelativeTimesAndItsSubscribeBar() {
        // Opens the page with the free-channel recommendation URL instead of the default channel
        // URL.
        val fragment = open("1111", "Picks", "https://gateway.news.example/api/app-api/channelList/recommendNewsFreeChannel")
        val rows = firstPage(fragment)
        assertEquals("Lenders cut mortgage fees for first-time buyers", rows[0].title)
        val binding = DataBindingUtil.findBinding<NewsListBinding>(fragment.requireView())!!
        waitFor { binding.container.isShown && binding.titleText.text == "Get full access" }
    }

    @Test
    fun theRecommendedChannelKeepsTheServersRowKindWithItsChannelName() {
        val fragment = open("158", "For You")
        val viewModel = ViewModelProvider(fragment)[news.CommonNewsListViewModel::class.java]
        waitFor { viewModel.recommendResult.value?.data != null }
        val first = viewModel.recommendResult.value!!.data!!.first()
        // The first row must stay a text-only row, with an info line that begins with the channel
        // name.
        assertTrue(first.articleInfo.isOnlyText())
        assertTrue(first.infoText.toString().startsWith("For You"))
        // the text row shows its title above the channel name
        waitFor { texts(fragment.view).any { it.startsWith("Column: the quiet return of the office") } }
    }

    @Test
    fun theWebChannelLoadsItsPageInItsOwnFragment() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The bus returns the web channel's fragment, which is added to a bare activity and must
        // load the channel's data_url. Only the prefix is compared, so anything appended to the
        // URL does not matter.
        val fragment = ComponentBus.with("Content", "getRenneLixWebViewFragment").params("channelName", "Live")
            .params("channel", """{"id":"190","name":"Live","ui_type":17,"data_url":"https://m.news.example/live/index.html"}""").callSync().data as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val web = DataBindingUtil.findBinding<RenneLixWebViewBinding>(fragment.requireView())!!.webView
        waitFor { shadowOf(web).lastLoadedUrl?.startsWith("https://m.news.example/live/index.html") == true }
    }

    @Test
    fun aSignedInReaderSeesTheTimeLockTagOfASummaryThatHasNoDayCount() {
        // Logs in so that the row is built for a signed-in reader.
        val code = server.store.issueCode("sms:13900002470", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", "13900002470", code) }.isSuccess())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Builds a summary row with a bottom tag and no day count. mapSummary fills summaryText
        // later, which is why the test waits for it.
        val info = ArticleInfo(ui_type = "-1").apply { editorChoosePower = 2; freeChannelDocBean = FreeChannelDocBean(bottomtag = "限时免费阅读") }
        val row = ArticleInfoOptions(info, activity, null, listType = 1)
        row.mapSummary()
        waitFor { row.summaryText != null }
        assertEquals("限时免费阅读", row.summaryText.toString())
    }

    @Test
    fun theIndexLabelsStayWhenTheIndexListIsObservedAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<ViewFlipperBinding>(activity.layoutInflater, Layouts.indexData, null, false)
        // Observes the index list and fetches it, then observes again. The label count must not
        // change, so a second observation must not add the labels twice.
        val holder = IndexDataHolder(binding, activity)
        holder.observeIndexList()
        holder.startGetIndexData()
        waitFor { binding.labelsContainer.childCount > 0 }
        val labels = binding.labelsContainer.childCount
        holder.observeIndexList()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(labels, binding.labelsContainer.childCount)
    }

    @Test
    fun aPhotosRowShowsItsLowerPicturesWhilePlayingIsFlaggedAndNotCollected() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Sets the holder's view as the activity's content, so its views are attached when bound.
        val holder = ItemViewHolder(FrameLayout(activity), Layouts.photosItem).also { activity.setContentView(it.itemView) }
        val delegate = PhotosDelegate(activity)
        delegate.initHolder(MultiTypeAdapter(), holder)
        // Uses a pics value of three '#'-separated parts, loaded before the row is bound at
        // position 1.
        val row = ArticleInfoOptions(ArticleInfo(pics = "a#b#c"), activity, null, listType = 1).apply { loadPics() }
        delegate.bindItem(MultiTypeAdapter(), holder, row, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val binding = DataBindingUtil.getBinding<ArticleCardBinding>(holder.itemView)!!
        assertEquals(View.VISIBLE, binding.interactIvAvatar.visibility)
        assertEquals(View.GONE, binding.listItemMore.visibility)
    }

    /**
     * Runs up to 300 rounds, each advancing the main looper by 100 ms and then sleeping 10 ms for
     * off-thread work. It throws AssertionError if the condition never holds.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }
}
