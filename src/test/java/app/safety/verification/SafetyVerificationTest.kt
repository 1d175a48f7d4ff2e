/*
 * Drives the SafetyVerification component through the bus. bindEmailGetCaptcha is called with a
 * phone number, and the test checks which callback fires and whether the server's store then holds
 * a code under "sms:" plus that number. showSafetyVerificationPage starts a page instead. The test
 * builds that page from the started intent, answers it through its JavaScript bridge, and expects
 * the success callback, the page finishing and a stored code.
 */
package app.safety.verification

import android.os.Looper
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.zenmenix.android.component_safety_verification.SafetyVerificationActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Verification codes: the bus asks the (stand-in) server to send a code to a phone number, and the
 * caller hears whether it was sent.
 */
@RunWith(RobolectricTestRunner::class)
class SafetyVerificationTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    /** "sent" or "failed" from the callbacks; "" when neither was called (a toast tells why). */
    private fun requestCode(phone: String): String {
        // Stays empty unless one of the callbacks below sets it.
        var answer = ""
        ComponentBus.with("SafetyVerification", "bindEmailGetCaptcha").apply {
            params["phoneAreaCode"] = "86"
            params["phoneNumber"] = phone
            params["type"] = 1
            params["isVoice"] = false
            params["successCallback"] = { _: String?, _: String?, _: String? -> answer = "sent" }
            params["failureCallback"] = { answer = "failed" }
        }.callSync()
        // Up to 100 rounds of 50 ms; a toast also ends the wait, returning whatever the callbacks
        // set, which is empty when neither ran.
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
        // A number of one space gets neither callback, only a toast, and nothing is stored under
        // its key.
        assertEquals("", requestCode(" "))
        assertEquals("请输入手机号或邮箱", ShadowToast.getTextOfLatestToast())
        assertNull(server.store.peekCode("sms: "))
    }

    @Test
    fun thePageSendsTheCodeOnceTheCaptchaIsSolved() {
        var sent = false
        ComponentBus.with("SafetyVerification", "showSafetyVerificationPage").apply {
            params["phoneAreaCode"] = "86"
            params["phoneNumber"] = "13800003333"
            params["type"] = 11
            params["isVoice"] = false
            params["successCallback"] = { _: String?, _: String?, _: String? -> sent = true }
        }.callSync()
        // This bus call starts an activity rather than sending at once; the intent is taken from
        // the shadow application and built into a real page.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(SafetyVerificationActivity::class.java, intent).setup().get()
        // the captcha page's script answers through the bridge the page registered
        val bridge = shadowOf(page.webview).getJavascriptInterface("zenmenix") as SafetyVerificationJsBridge
        // Calls the bridge as the page's script would after a solved captcha, with randStr, scenes
        // and ticket in the JSON.
        bridge.verificationCodeSuccess("""{"randStr":"r1","scenes":"login","ticket":"t1"}""")
        repeat(100) {
            // Once sent is true, return@repeat skips the rest of every remaining round, so the
            // loop runs out without more idling or sleeping.
            if (sent) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(sent)
        // A successful send also finishes the page.
        assertTrue(page.isFinishing)
        assertNotNull(server.store.peekCode("sms:13800003333"))
    }
}
