/*
 * Checks the bought list against the local server, with a fake "Usercenter" component on the bus
 * in place of a signed-in user. The fake answers only "userInfo", and only when it has a uid. The
 * view model and BoughtService ask it for the user, then load what the server holds for that user.
 * Package entries are then followed page by page through their list and next-page addresses. Each
 * test registers its own fake, and @After unregisters it from the shared bus.
 */
package bought

import android.os.Looper
import appserver.LocalServer
import bought.list.BoughtFragmentViewModel
import bought.service.BoughtService
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.IComponent
import cn.britelor.component_bus.Request
import cn.britelor.component_bus.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Bought list: a signed-in user sees what the server holds as bought by that user, and a bought
 * package opens its article list page by page; without a user nothing is listed.
 */
@RunWith(RobolectricTestRunner::class)
class BoughtListTest {

    /**
     * The rule annotation goes on the getter, where JUnit looks for it.
     */
    @get:Rule
    val localServer = LocalServer()
    /**
     * This is a getter because the rule sets server only in before().
     */
    private val server get() = localServer.server

    /** The test starts signed in as [uid]: a user center that answers only userInfo. */
    private class SignedIn(private val uid: String?) : IComponent() {
        /**
         * The map is cast to the caller's T without a check, because the generic result type
         * cannot be checked at run time.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T> onCallSync(request: Request): Result<T> =
            if (request.action == "userInfo" && uid != null) Result.resultSuccess(mapOf("uid" to uid) as T)
            else Result.resultError(-1, "not signed in")

        /**
         * The suspend call gives the same answer as the sync one.
         */
        override suspend fun <T> onCall(request: Request): Result<T> = onCallSync(request)

        override fun getInterceptorNames(action: String): Array<String>? = null
    }

    /**
     * Unregistering keeps this fake from answering bus calls in later tests.
     */
    @After
    fun stopServer() {
        ComponentBus.unregister("Usercenter")
    }

    @Test
    fun signedInUserSeesOwnPurchasesAndPackagePages() {
        ComponentBus.register("Usercenter", SignedIn("10001"))
        val viewModel = BoughtFragmentViewModel()
        viewModel.loadUserBoughtList()
        val result = await { viewModel.userBoughtList.value }
        assertTrue(result.isSuccess())
        val goods = result.data?.goodsList.orEmpty()
        // The server's order holds: the package comes first, then the single article.
        assertEquals(listOf("pkg-weekly-2026", "art-3001"), goods.map { it.code })

        // The entry of type 1 is the one whose list_url pages through its articles. Its first page
        // holds 4001 and 4002, and the next page holds 4003 with no further address.
        val pkg = goods.first { it.type == 1 }
        val first = runBlocking { BoughtService().getNextUserBoughtList(pkg.list_url) }
        assertEquals(listOf("4001", "4002"), first.data?.list.orEmpty().map { it.id })
        val second = runBlocking { BoughtService().getNextUserBoughtList(first.data?.next_page_url) }
        assertEquals(listOf("4003"), second.data?.list.orEmpty().map { it.id })
        assertTrue(second.data?.next_page_url.isNullOrEmpty())
    }

    @Test
    fun withoutUserNothingIsBought() {
        ComponentBus.register("Usercenter", SignedIn(null))
        // Without a user, the answer is still a success, with an empty list.
        val result = runBlocking { BoughtService().getUserBoughtList() }
        assertTrue(result.isSuccess())
        assertTrue(result.data?.goodsList.orEmpty().isEmpty())
        // no list address, no request
        assertTrue(!runBlocking { BoughtService().getNextUserBoughtList(null) }.isSuccess())
    }

    /**
     * Idles the looper and sleeps 10 ms, up to 500 times, which is about 5 seconds. It returns the
     * first non-null read, and otherwise throws "no answer".
     */
    private fun <T> await(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }
}
