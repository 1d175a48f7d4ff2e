/*
 * Robolectric tests of the Authority component, reached through ComponentBus calls, PowerManager
 * and the rights page. Before each test a fake Usercenter component reports user 10001 as signed
 * in. The hold helper writes a right straight into PowerManager, asyncPower refreshes rights from
 * the LocalServer, and the page tests open AuthorityContainerActivity from the intent that a bus
 * call starts. Helpers walk the view tree for visible texts and for the first view of a class.
 */
package app.authority

import android.app.Activity
import com.zenmenix.android.waitFor
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.IComponent
import cn.britelor.component_bus.Request
import cn.britelor.component_bus.Result
import com.zenmenix.android.component_authority.AuthorityContainerActivity
import com.zenmenix.android.component_authority.power.service.GoodsType
import com.zenmenix.android.component_authority.power.service.PowerBean
import com.zenmenix.android.component_authority.power.service.PowerInfoArticles
import com.zenmenix.android.component_authority.power.service.PowerListInfo
import com.zenmenix.android.component_authority.right.RightsFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import power.PowerManager

/**
 * The user's rights: asked on the bus, fetched from the server (which grants nothing without a
 * purchase), kept by PowerManager; and the rights page that the bus opens.
 */
@RunWith(RobolectricTestRunner::class)
class AuthorityTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    /** A user center that answers whether a user is signed in, and who. */
    private class User(private val uid: String?) : IComponent() {
        /**
         * Answers three actions from uid: isLogin with whether it is set, userInfo with a map
         * holding it or error -1, and userInfoLiveData with a LiveData already holding that map or
         * null; any other action is error -1.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T> onCallSync(request: Request): Result<T> = when (request.action) {
            "isLogin" -> Result.resultSuccess((uid != null) as T)
            "userInfo" -> if (uid != null) Result.resultSuccess(mapOf("uid" to uid) as T) else Result.resultError(-1, "not signed in")
            "userInfoLiveData" -> Result.resultSuccess(MutableLiveData<Map<String, Any>?>(uid?.let { mapOf("uid" to it) }) as T)
            else -> Result.resultError(-1, "not here")
        }

        /**
         * Suspending calls get the same answers as synchronous ones.
         */
        override suspend fun <T> onCall(request: Request): Result<T> = onCallSync(request)

        override fun getInterceptorNames(action: String): Array<String>? = null
    }

    @Before
    fun startServer() {
        // Each test starts signed in as 10001; stopServer unregisters it afterwards.
        ComponentBus.register("Usercenter", User("10001"))
    }

    @After
    fun stopServer() {
        ComponentBus.unregister("Usercenter")
    }

    /**
     * Sends the action with no params and returns only the result's data.
     */
    private fun ask(action: String): Any? = ComponentBus.with("Authority", action).callSync<Any>().data

    @Test
    fun serverWithoutPurchaseTakesHeldRightsAway() {
        // The right is held locally first, so the test can see the refresh take it away.
        hold("weekly")
        assertEquals(true, ask("isHasSubscribePower"))
        ComponentBus.with("Authority", "asyncPower").callSync<Any>()
        // The refresh runs off the main thread: wait for its whole result, not its first value.
        waitFor { listOf("isHasSubscribePower", "isHasWeeklyPower", "isHasSinglePower").all { ask(it) == false }.takeIf { it } }
        // 0 once the refresh has left no right.
        assertEquals(0, ask("getIsPayUser"))
    }

    private fun hold(code: String) {
        // Saves rights in the form PowerManager keeps them, with the code both as the one
        // subscribed item and as the goods type, without asking the server.
        PowerManager.saveArticlePowerInfo(
            PowerInfoArticles(
                power = PowerListInfo(
                    subscribe_list = listOf(PowerBean(code, code)),
                    goodstype = GoodsType(goodsTypeCode = code, goodsTypeName = code)
                )
            )
        )
    }

    @Test
    fun heldRightsGrantAndSignOutClears() {
        // Saves weekly as a weekly right through the bus, next to the subscription that hold
        // writes.
        ComponentBus.with("Authority", "saveWeeklyPower").params("list", listOf("weekly")).callSync<Any>()
        hold("weekly")
        assertEquals(true, ask("isHasSubscribePower"))
        assertEquals(true, ask("isHasWeeklyPower"))
        assertEquals(1, ask("getIsPayUser"))
        assertEquals(true, ComponentBus.with("Authority", "isHasProductPower").params("codeList", listOf("weekly")).callSync<Any>().data)
        // A code the user does not hold gives false.
        assertEquals(false, ComponentBus.with("Authority", "isHasProductPower").params("codeList", listOf("all")).callSync<Any>().data)

        // Registers a signed-out user center under the same name; after the reload, the weekly
        // right no longer counts.
        ComponentBus.register("Usercenter", User(null))
        PowerManager.reloadPowerInfo()
        assertEquals(false, ask("isHasWeeklyPower"))
        assertEquals(false, ComponentBus.with("Authority", "isHasProductPower").params("codeList", listOf("weekly")).callSync<Any>().data)
    }

    @Test
    fun freeArticleRestsOnLoginRule() {
        // Of the three cases only the first is granted; the second differs from it only in the
        // third argument, and the third case differs in the first argument and the code list.
        assertTrue(AuthorityComponent.hasArticlePower(0, "1", "0", emptyList(), emptyList()))
        assertFalse(AuthorityComponent.hasArticlePower(0, "1", "2", emptyList(), emptyList()))
        assertFalse(AuthorityComponent.hasArticlePower(1, "1", "0", listOf("weekly"), emptyList()))
    }

    @Test
    fun rightsPageShowsServersGoodsTypes() {
        val (activity, pager) = openRightsPage()
        // Three pages in the pager, and a visible text taken from the server's goods types.
        assertEquals(3, pager.adapter!!.count)
        assertTrue(texts(activity).contains("Daily news"))
    }

    /** Opens the rights page through the bus, as the app does, and waits for its goods types and pages. */
    private fun openRightsPage(): Pair<Activity, ViewPager> {
        // The call suspends, so runBlocking waits for it; with showUserRights it starts the rights
        // page, whose intent is taken next.
        runBlocking {
            ComponentBus.with("Authority", "getGoodsTypeListSuspend").params("showUserRights", "showUserRights").call<Any>()
        }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull(intent)
        val activity = Robolectric.buildActivity(AuthorityContainerActivity::class.java, intent).setup().get()
        var pager: ViewPager? = null
        // Idles the looper on each pass and yields the adapter only once the Weekly text is shown,
        // so the goods types have loaded.
        waitFor {
            shadowOf(Looper.getMainLooper()).idle()
            pager = find(activity.window.decorView, ViewPager::class.java)
            pager?.adapter?.takeIf { texts(activity).contains("Weekly") }
        }
        // pager is set by the time waitFor has returned the adapter.
        return activity to pager!!
    }

    @Test
    fun goodsTypeWithoutInterestsKeepsPagesUnderTheirTabs() {
        // Takes the interest list off goods type 1 in the server's store before the page asks for
        // it.
        server.store.find("goodsTypes", "id", 1)!!.remove("interestList")
        val pager = openRightsPage().second
        // The selected tab is Free, which lists no interests: its page is not Weekly's.
        val page = (pager.adapter as FragmentPagerAdapter).getItem(pager.currentItem) as RightsFragment
        assertEquals(emptyList<String?>(), page.list.map { it.title })
    }

    @Test
    fun recreatedRightsPageKeepsOneEntryAndItsGoodsTypes() {
        runBlocking {
            ComponentBus.with("Authority", "getGoodsTypeListSuspend").params("showUserRights", "showUserRights").call<Any>()
        }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val controller = Robolectric.buildActivity(AuthorityContainerActivity::class.java, intent).setup()
        // Lets the first instance finish its pending work before it is recreated.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.recreate().get()
        waitFor {
            shadowOf(Looper.getMainLooper()).idle()
            find(activity.window.decorView, ViewPager::class.java)?.adapter?.takeIf { texts(activity).contains("Weekly") }
        }
        // After recreation the back stack still holds one entry, not one per instance.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    private fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // isShown leaves out texts whose view or any ancestor is not visible.
            if (v is TextView && v.isShown) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    private fun <T : View> find(v: View, cls: Class<T>): T? {
        // Returns the first match in depth-first order, v itself included, or null.
        if (cls.isInstance(v)) return cls.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), cls)?.let { return it }
        return null
    }
}
