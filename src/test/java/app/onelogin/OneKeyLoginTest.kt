/*
 * Tests the one-click login component and OneKeyLoginTest's use of OneKeyLayoutManager under
 * Robolectric. nextStartedPage() takes the next started intent, keeps it only when it targets
 * UsercenterContainerActivity and returns the page name from its KEY_BUNDLE_PAGE extra, so every
 * check both consumes the intent and names the page that opened. The second test builds the login
 * page view itself, attaches it to a plain activity and clicks through it.
 */
package app.onelogin

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.init.LibInitializer
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.R
import com.zenmenix.android.component_usercenter.UsercenterContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The carrier one-key login: without a carrier number the request goes on to the app's login page;
 * the one-key page lists the login types and asks for the terms before a third-party login.
 */
@RunWith(RobolectricTestRunner::class)
class OneKeyLoginTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun nextStartedPage(): String? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?.takeIf { it.component?.className == UsercenterContainerActivity::class.java.name }
            ?.getStringExtra(UsercenterContainerActivity.KEY_BUNDLE_PAGE)

    @Test
    fun withoutACarrierNumberTheLoginPageOpens() {
        // The call reports success even without a carrier number, opens the Login page instead and
        // leaves oneKeyEnabled false.
        val result = ComponentBus.with("OneClickLogin", "getLoginAccessCode").params("type", "1").callSync<Any>()
        idle()
        assertTrue(result.isSuccess)
        assertEquals("Login", nextStartedPage())
        assertFalse(OneClickLoginComponent.oneKeyEnabled)
    }

    @Test
    fun theOneKeyPageListsLoginTypesAndAsksForTheTermsFirst() {
        // Initialises the libraries in one-click mode before any layout is built.
        runBlocking { LibInitializer.appInitData(isOneClickLogin = true) }
        val context = RuntimeEnvironment.getApplication()
        // With type "1" and no key, the page's login type list is visible and holds two entries.
        val page = OneKeyLayoutManager().createLoginConfig(context, "1", null, null).authContentView
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(page)
        idle()
        val list = page.findViewById<RecyclerView>(R.id.one_key_login_types)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(2, list.adapter!!.itemCount)
        (list.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup).getChildAt(0).performClick()
        idle()
        assertEquals(context.getString(R.string.login_agree_hint), ShadowToast.getTextOfLatestToast())

        // With type "2", a key and 1, the same layout hides the type list.
        val perfect = OneKeyLayoutManager().createLoginConfig(context, "2", "key-1", 1).authContentView
        assertEquals(View.GONE, perfect.findViewById<RecyclerView>(R.id.one_key_login_types).visibility)
        // The other-login text on this page opens ComplementMobile rather than Login.
        perfect.findViewById<TextView>(R.id.one_key_other_login).performClick()
        idle()
        assertEquals("ComplementMobile", nextStartedPage())
    }
}
