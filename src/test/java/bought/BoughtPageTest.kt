package bought

import android.content.Intent
import android.os.Bundle
import com.zenmenix.android.waitFor
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.IComponent
import cn.britelor.component_bus.Request
import cn.britelor.component_bus.Result
import com.zenmenix.android.component_bought.BoughtContainerActivity
import com.zenmenix.android.component_bought.bought.BoughtFragment
import com.zenmenix.android.component_bought.bought.BoughtNextFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The bought page: the bus opens it only for a signed-in user (the user center's login check), and
 * it lists what the server holds as bought by that user; a package opens its articles, page by page.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class BoughtPageTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    /** The user whose purchases the page asks for (userInfo); the login check is the real one. */
    private object SignedIn : IComponent() {
        @Suppress("UNCHECKED_CAST")
        override fun <T> onCallSync(request: Request): Result<T> = when (request.action) {
            "userInfo" -> Result.resultSuccess(mapOf("uid" to "10001") as T)
            else -> Result.resultError(-1, "not here")
        }

        override suspend fun <T> onCall(request: Request): Result<T> = onCallSync(request)

        override fun getInterceptorNames(action: String): Array<String>? = null
    }

    @Before
    fun startServer() {
        ComponentBus.register("Usercenter", SignedIn)
    }

    @After
    fun stopServer() {
        ComponentBus.unregister("Usercenter")
    }

    @Test
    fun busKeepsBoughtPageBehindLogin() {
        // the user center's own login state is not signed in: the page is not opened
        ComponentBus.with("Bought", "showBoughtPage").callSync<Any>()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun boughtPageListsUsersPurchases() {
        // the test starts behind the login check, with the page the bus would open
        val intent = Intent(RuntimeEnvironment.getApplication(), BoughtContainerActivity::class.java)
        val activity = Robolectric.buildActivity(BoughtContainerActivity::class.java, intent).setup().get()
        var count = -1
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            count = firstList(activity.window.decorView)?.adapter?.itemCount ?: -1
            if (count > 0) return@repeat
            Thread.sleep(10)
        }
        assertEquals(2, count)

        // the package opens its articles in the page, and pulling the list up brings the next page
        firstList(activity.window.decorView)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = activity.supportFragmentManager.fragments.single() as BoughtFragment
        val articles = waitFor { (page.childFragmentManager.fragments.singleOrNull() as? BoughtNextFragment)?.takeIf { it.binding.recyclerView.adapter?.itemCount == 2 } }
        articles.binding.refreshLayout.autoLoadMore()
        waitFor { articles.binding.recyclerView.adapter?.itemCount?.takeIf { it == 3 } }
    }

    @Test
    fun packagePageRebuiltByTheSystemListsItsArticles() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BoughtContainerActivity::class.java)
        val controller = Robolectric.buildActivity(BoughtContainerActivity::class.java, intent).setup()
        waitFor { firstList(controller.get().window.decorView)?.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        fun articles(activity: BoughtContainerActivity) = waitFor {
            val page = activity.supportFragmentManager.fragments.singleOrNull() as? BoughtFragment
            (page?.childFragmentManager?.fragments?.singleOrNull() as? BoughtNextFragment)?.takeIf { it.binding.recyclerView.adapter?.itemCount == 2 }
        }
        articles(controller.get())

        // a rotation keeps the page's view model: the first page shows once, and pulling up brings the next
        controller.recreate()
        val rotated = articles(controller.get())
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(2, rotated.binding.recyclerView.adapter?.itemCount)
        rotated.binding.refreshLayout.autoLoadMore()
        waitFor { rotated.binding.recyclerView.adapter?.itemCount?.takeIf { it == 3 } }

        // after the process is gone, the pages come back from the saved state alone
        val saved = Bundle()
        controller.pause().stop().saveInstanceState(saved).destroy()
        articles(Robolectric.buildActivity(BoughtContainerActivity::class.java, intent).setup(saved).get())
    }

    private fun firstList(v: android.view.View): RecyclerView? {
        if (v is RecyclerView) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) firstList(v.getChildAt(i))?.let { return it }
        return null
    }
}
