/*
 * Calls the News component only through ComponentBus, by component and action names, and checks
 * each answer's success flag and data. It checks that getNewsFragment returns a NewsPagerFragment
 * that can build its view in a plain activity. It checks that read article ids are recorded, can
 * be listed and serialised, and that blank ids are refused. A last test adds terms to
 * SearchHistory and checks that the newest comes first.
 */
package news

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.json.JsonUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_news.pager.NewsPagerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.NewsComponent
import search.history.SearchHistory

/**
 * The News component through the bus: the main page's News tab asks it for its fragment, and
 * list rows report the articles read.
 */
@RunWith(RobolectricTestRunner::class)
class NewsComponentTest {

    @Test
    fun theNewsTabGetsTheChannelPager() {
        val result = ComponentBus.with("News", "getNewsFragment").callSync()
        // The component's msg is put into the failure text, so a refusal shows its reason.
        assertTrue("the News component answers: ${result.msg}", result.isSuccess)
        assertTrue(result.data is NewsPagerFragment)
    }

    @Test
    fun theChannelPagerBuildsItsPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ComponentBus.with("News", "getNewsFragment").callSync().data as NewsPagerFragment
        // commitNow attaches the fragment at once, and the idle then runs whatever the fragment
        // posts while building its view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(fragment.view)
    }

    @Test
    fun readArticlesAreRememberedAndBlankIdsRefused() {
        // An id of only a space counts as blank and is refused.
        val blank = ComponentBus.with("News", "addNewsListItemRead").params("id", " ").callSync()
        assertFalse(blank.isSuccess)

        val read = ComponentBus.with("News", "addNewsListItemRead").params("id", "a-100").callSync()
        assertTrue(read.isSuccess)
        // The recording may be posted to the main looper, so it runs before the read list is asked
        // for.
        shadowOf(Looper.getMainLooper()).idle()
        val ids = ComponentBus.with("News", "getNewsListItemReadList").callSync().data as Set<*>
        assertTrue("a-100" in ids)

        // toJson may give null, and comparing with true makes a null count as a failure.
        assertTrue("the read ids can be stored", JsonUtils.toJson(NewsComponent.readItemIdSet)?.contains("\"a-100\"") == true)
    }

    @Test
    fun searchHistoryKeepsTheNewestTermFirst() {
        // The shared history is emptied first, so terms left by other tests don't change the
        // expected list.
        SearchHistory.removeHistory("APP_SEARCH")
        SearchHistory.addHistory("金融", "APP_SEARCH")
        SearchHistory.addHistory("科技", "APP_SEARCH")
        assertEquals(listOf("科技", "金融"), SearchHistory.getHistory("APP_SEARCH"))
    }
}
