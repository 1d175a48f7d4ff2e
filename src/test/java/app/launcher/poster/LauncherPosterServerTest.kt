package app.launcher.poster

import android.os.Looper
import appserver.LocalServer
import com.zenmenix.android.component_launcher.loading.service.PosterInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The launch poster: with the setting app.server the launcher's poster request goes to the
 * stand-in server, and the poster the launcher shows is the one the server holds.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherPosterServerTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Test
    fun launchPosterComesFromTheServer() {
        val loader = PosterLoader()

        // Of the seed's posters only the priority one (id 2) is inside its priority window.
        val poster = awaitPoster(loader) { it.id == 2 }
        assertEquals("Weekly magazine, new issue", poster.title)

        // A poster changed on the server is what the launcher shows after its next refresh.
        synchronized(server.store) {
            server.store.find("posters", "id", 2)["title"] = "Autumn issue"
        }
        assertEquals("Autumn issue", awaitPoster(loader) { it.title == "Autumn issue" }.title)
    }

    /** getPoster shows what the previous refresh stored and starts the next refresh. */
    private fun awaitPoster(loader: PosterLoader, wanted: (PosterInfo) -> Boolean): PosterInfo {
        var last: PosterInfo? = null
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            last = runBlocking { loader.getPoster() }
            last?.let { if (wanted(it)) return it }
            Thread.sleep(100)
        }
        assertNotNull("no poster from the server", last)
        throw AssertionError("the poster shown is still $last")
    }
}
