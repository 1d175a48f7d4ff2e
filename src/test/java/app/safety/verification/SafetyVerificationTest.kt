package app.safety.verification

import android.os.Looper
import app.json.ServerOverride
import appserver.AppServer
import cn.britelor.component_bus.ComponentBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Verification codes: the bus asks the (stand-in) server to send a code to a phone number, and the
 * caller hears whether it was sent.
 */
@RunWith(RobolectricTestRunner::class)
class SafetyVerificationTest {

    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer.start(0)
        System.setProperty(ServerOverride.PROPERTY, server.url())
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerOverride.PROPERTY)
        server.stop()
    }

    /** "sent" or "failed" from the callbacks; "" when neither was called (a toast tells why). */
    private fun requestCode(phone: String): String {
        var answer = ""
        ComponentBus.with("SafetyVerification", "bindEmailGetCaptcha").apply {
            params["phoneAreaCode"] = "86"
            params["phoneNumber"] = phone
            params["type"] = 1
            params["isVoice"] = false
            params["successCallback"] = { _: String?, _: String?, _: String? -> answer = "sent" }
            params["failureCallback"] = { answer = "failed" }
        }.callSync()
        repeat(100) {
            if (answer.isNotEmpty() || ShadowToast.getLatestToast() != null) return answer
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return answer
    }

    @Test
    fun aCodeIsSentToThePhone() {
        assertEquals("sent", requestCode("13800000000"))
        assertNotNull(server.store.peekCode("sms:13800000000"))
    }

    @Test
    fun noPhoneNoCodeAndTheServersReasonIsShown() {
        assertEquals("", requestCode(" "))
        assertEquals("请输入手机号或邮箱", ShadowToast.getTextOfLatestToast())
        assertNull(server.store.peekCode("sms: "))
    }
}
