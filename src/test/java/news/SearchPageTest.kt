/*
 * Opens the search page through the bus with a hot word and the APP_SEARCH type, then builds the
 * started activity and finds its SearchFragment and binding. Each test searches from the input,
 * waits on the texts of the result fragment tagged search_result_tag, and checks SearchHistory
 * under the same APP_SEARCH key. @Before empties that history and @After closes the page left
 * open, so the tests don't see each other's state. One test empties the server's category lists
 * first, to show that results still come without filters or sorts.
 */
package news

import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import app.search.binding.SearchFragmentBinding
import app.search.binding.SearchResultBinding
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_search.SearchContainerActivity
import com.zenmenix.android.component_search.search.SearchFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import search.history.SearchHistory
import java.time.Duration

/**
 * The search page as the News tab's search entry opens it: the server's hot words, a search that
 * lists the matching articles and is kept in the history, clearing the history, and an empty query.
 */
@RunWith(RobolectricTestRunner::class)
class SearchPageTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server
    private var page: ActivityController<SearchContainerActivity>? = null

    @Before
    fun startServer() {
        SearchHistory.removeHistory("APP_SEARCH")
    }

    @After
    fun stopServer() {
        // the result page's "resumed" flag is shared by all instances; a page left open would take the next search
        page?.pause()?.stop()?.destroy()
    }

    /**
     * hotData seeds the page's hot word, and the searchType matches the history key the tests
     * read.
     */
    private fun open(hotData: String?): Pair<SearchFragment, SearchFragmentBinding> {
        ComponentBus.with("Search", "showSearchPage").params("hotData", hotData).params("searchType", "APP_SEARCH").callSync()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        page = Robolectric.buildActivity(SearchContainerActivity::class.java, intent).setup()
        val activity = page!!.get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        return fragment to DataBindingUtil.findBinding<SearchFragmentBinding>(fragment.requireView())!!
    }

    @Test
    fun anEmptyQuerySearchesTheHotWordAndTheSearchIsKept() {
        val (fragment, binding) = open("bank")
        // The given hot word is listed with the server's other hot words.
        waitFor { texts(binding.hotTags).containsAll(listOf("bank", "park", "chips", "trade")) }

        // The input is still empty, so this search runs on the hot word bank, which then becomes
        // the only history entry.
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The result fragment is looked up on each poll, because it is added only after the search
        // and its view is null until then.
        waitFor { "Central bank holds rates steady" in texts(fragment.childFragmentManager.findFragmentByTag("search_result_tag")?.view) }
        assertEquals(listOf("bank"), SearchHistory.getHistory("APP_SEARCH"))
    }

    @Test
    fun aSearchThatFindsNothingShowsTheEmptyState() {
        val (fragment, binding) = open("bank")
        binding.searchInput.setText("chips")
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A search that matches no article shows these two empty-state texts, and the term is
        // still kept in the history.
        waitFor { texts(fragment.requireView()).containsAll(listOf("暂无数据", "换个关键词试试")) }
        assertEquals(listOf("chips"), SearchHistory.getHistory("APP_SEARCH"))
    }

    @Test
    fun afterClearingTheInputAnEmptyQueryIsRefusedAndTheHistoryCanBeCleared() {
        val (fragment, binding) = open("bank")
        // This first search on the hot word puts bank in the history.
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        // Once the input has been cleared, an empty query no longer falls back to the hot word.
        binding.searchInput.setText("")
        shadowOf(Looper.getMainLooper()).idle()

        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        // The refused query shows a toast and adds nothing, so the history still holds only bank.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("bank"), SearchHistory.getHistory("APP_SEARCH"))
        waitFor { binding.historyTags.isShown && texts(binding.historyTags) == listOf("bank") }

        // Clicking backButton here empties the history and hides its tags, as the asserts below
        // check.
        binding.backButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SearchHistory.getHistory("APP_SEARCH").isEmpty())
        assertFalse(binding.historyTags.isShown)
    }

    @Test
    fun theFilterEntryOpensThePanelAndAConfirmedFilterNarrowsTheResults() {
        val (fragment, binding) = open("new")
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The lambda looks up the result fragment's view each time, so it always reads the result
        // fragment currently under the tag.
        val result = { fragment.childFragmentManager.findFragmentByTag("search_result_tag")?.view }
        waitFor { "Chip makers expand capacity" in texts(result()) }
        val resultBinding = DataBindingUtil.findBinding<SearchResultBinding>(result()!!)!!

        resultBinding.filterLabel.performClick()
        // The open panel shows loadingMask, and historyList holds the filter options All,
        // Headlines and Technology.
        waitFor { resultBinding.loadingMask.isShown && texts(resultBinding.historyList) == listOf("All", "Headlines", "Technology") }
        // Child 1 is Headlines, the second option.
        resultBinding.historyList.getChildAt(1).performClick()
        // Clicking countText confirms the choice, after which only Headlines articles stay listed.
        resultBinding.countText.performClick()
        waitFor { !resultBinding.loadingMask.isShown && texts(result()).let { "Metro line 9 starts test runs" in it && "Chip makers expand capacity" !in it } }
    }

    @Test
    fun aCategoryWithoutFiltersOrSortsStillListsItsResults() {
        // Under the lock, the first category loses its children and sorts before the page loads
        // the categories.
        synchronized(server.store) { server.store.list("searchCategories").first().let { it["childrenList"] = listOf<Any>(); it["sortList"] = listOf<Any>() } }
        val (fragment, binding) = open("bank")
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { "Central bank holds rates steady" in texts(fragment.childFragmentManager.findFragmentByTag("search_result_tag")?.view) }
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
