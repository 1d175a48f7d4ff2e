package app.usercenter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.json.ServerOverride
import appserver.AppServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_usercenter.UsercenterContainerActivity
import kotlinx.coroutines.runBlocking
import login.LoginService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The account manager page, opened through the bus for a signed-in user: its rows come from the
 * server's bind list, and a tap on an unbound third party asks to bind it (the sign-in stand-in
 * answers "not signed in", so binding fails), not to unbind it.
 */
@RunWith(RobolectricTestRunner::class)
class AccountManagerTest {

    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer.start(0)
        System.setProperty(ServerOverride.PROPERTY, server.url())
    }

    @After
    fun stopServer() {
        runBlocking { LoginService().logout(false) }
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty(ServerOverride.PROPERTY)
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun unboundWechatRowBindsThroughTheSignInService() {
        val phone = "13800003333"
        runBlocking { LoginService().loginByCaptcha("+86", phone, server.store.issueCode("sms:$phone", 6)) }
        ComponentBus.with("Usercenter", "showAccountManagerPage").callSync<Any>()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(UsercenterContainerActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(com.zenmenix.android.R.id.recyclerView)
        waitFor { list.findViewHolderForAdapterPosition(2) != null }
        val rows = (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        assertEquals(listOf("手机号", phone), texts(rows[0]))
        assertEquals(listOf("微信", "去绑定"), texts(rows[2]))

        rows[2].performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("绑定失败", ShadowToast.getTextOfLatestToast())
    }
}
