package app.authority

import android.os.Looper
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import kotlinx.coroutines.runBlocking
import login.LoginService
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A user who holds a right on the server (seed: 13800003333 holds `weekly`) signs in as the login page
 * does and asks for the rights: the power request, which names the user only in its appinfo header,
 * is answered for the signed-in user, and the app holds the right.
 */
@RunWith(RobolectricTestRunner::class)
class SignedInPowerTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Test
    fun signedInHolderGetsItsRight() {
        val phone = "13800003333"
        val code = server.store.issueCode("sms:$phone", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", phone, code) }.isSuccess())
        ComponentBus.with("Authority", "asyncPower").callSync<Any>()
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ComponentBus.with("Authority", "isHasSubscribePower").callSync<Any>().data == true) return
            Thread.sleep(10)
        }
        throw AssertionError("no right")
    }
}
