package app.collect

import android.os.Looper
import app.collect2.CollectService
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Collecting: an article collected through the bus is in the user's collect list, and cancelling
 * it takes it out again.
 */
@RunWith(RobolectricTestRunner::class)
class CollectTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Test
    fun collectedArticleIsListedUntilCancelled() {
        assertEquals(0, collect("1001", 0))
        val list = runBlocking { CollectService().getUserCollect(0) }.data?.list.orEmpty()
        assertEquals(listOf("1001"), list.map { it.id })
        assertEquals("City opens new riverside park", list[0].title)
        assertTrue(runBlocking { CollectService().queryIsCollect("1001") })

        assertEquals(1, collect("1001", 1))
        assertTrue(runBlocking { CollectService().getUserCollect(0) }.data?.list.orEmpty().isEmpty())
        // cancelling one that is not collected fails
        assertEquals(-1, collect("1001", 1))
    }

    /** The component answers on the main thread, so the bus call runs on a worker while the main looper turns. */
    private fun collect(articleId: String, action: Int): Int? {
        var result: Result<Int?>? = null
        Thread {
            result = runCatching {
                runBlocking {
                    ComponentBus.with<Int>("Collect", "collectOrCancleCollectSuspend")
                        .params("articleId", articleId).params("action", action).call().data
                }
            }
        }.start()
        repeat(500) {
            result?.let { return it.getOrThrow() }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("no answer from the Collect component")
    }
}
