/*
 * Loads the app data from the LocalServer, attaches the News pager to a plain activity and reads
 * its visible texts until the selected channel's first article shows. It then clicks the search
 * and channel entries and reads the intents that the shadow application records as started. The
 * package-level texts helper, which SearchPageTest and CustomChannelPageTest also use, turns a
 * view tree into the list of its visible, non-blank texts.
 */
package news

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.binding5.NewsPagerBinding
import app.init.LibInitializer
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_custom_channel.CustomChannelContainerActivity
import com.zenmenix.android.component_news.pager.NewsPagerFragment
import com.zenmenix.android.component_search.SearchContainerActivity
import kotlinx.coroutines.runBlocking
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

/**
 * The News tab as the main page shows it after the app info has come: one tab for each of the
 * user's channels, the selected channel's list from the server, and the search and channel-edit
 * entries opening their pages.
 */
@RunWith(RobolectricTestRunner::class)
class NewsTabTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Test
    fun theNewsTabListsTheUsersChannelsAndOpensSearchAndChannelEditing() {
        // The channels must be loaded before the fragment is created, since its tabs come from the
        // user's channels.
        runBlocking { LibInitializer.appInitData() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ComponentBus.with("News", "getNewsFragment").callSync().data as NewsPagerFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // An article title from the list appears only after both the tabs and the selected
        // channel's list have loaded, so it marks the page as ready.
        waitFor { "City opens new riverside park" in texts(fragment.view) }
        val shown = texts(fragment.view)
        assertTrue(shown.containsAll(listOf("Headlines", "Finance", "Technology")))
        // World is one of the server's channels but not one of the user's, so it must not get a
        // tab.
        assertTrue("World" !in shown)

        val binding = DataBindingUtil.findBinding<NewsPagerBinding>(fragment.requireView())!!
        binding.titleIcon.performClick()
        val search = nextStarted(SearchContainerActivity::class.java.name)
        // The extra tells the search page which history and search type to use, and it is the same
        // key that SearchPageTest clears.
        assertEquals("APP_SEARCH", search.getStringExtra("SEARCH_TYPE"))

        Thread.sleep(1100) // the entries take one tap a second
        binding.toolbar.performClick()
        // started reads intents off the recorded queue, so each wait round sees only intents not
        // already taken.
        waitFor { started(CustomChannelContainerActivity::class.java.name) }
    }

    private fun started(name: String): Boolean =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.any { it.component?.className == name }

    /**
     * Intents of other activities are skipped and consumed; an empty queue ends the test with an
     * AssertionError naming the class.
     */
    private fun nextStarted(name: String): android.content.Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: throw AssertionError("$name not started")
            if (intent.component?.className == name) return intent
        }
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

/**
 * Walks the tree depth-first in child order, so texts come out in layout order. An invisible or
 * gone view is skipped together with all of its children. A null view gives an empty list, so
 * callers may pass a fragment's view before it exists.
 */
internal fun texts(view: View?): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    view?.let { walk(it) }
    return out
}
