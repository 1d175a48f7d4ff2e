/*
 * Checks that the settings page's unread badge follows the server's messages records: after an SMS
 * login the badge shows the unread count, and setting up the inbox activity marks the msgType "2"
 * messages read and hides the badge. idle() runs twenty rounds of advancing the main looper by 100
 * ms and sleeping 20 ms, so delayed posts and background requests get time to finish. The @After
 * step logs out through LoginService after every test.
 */
package app.message

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding6.MemberSettingBinding
import appserver.LocalServer
import com.zenmenix.android.component_message.MessageContainerActivity
import com.zenmenix.android.component_setting.SettingContainerActivity
import com.zenmenix.android.component_setting.setting.SettingFragment
import kotlinx.coroutines.runBlocking
import login.LoginService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The member page's unread badge counts the inbox's unread messages; opening the inbox marks them read on
 * the server and the badge goes.
 */
@RunWith(RobolectricTestRunner::class)
class MessageUnreadTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @After
    fun logout() {
        runBlocking { LoginService().logout(false) }
        idle()
    }

    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun readingTheInboxClearsTheUnreadBadge() {
        val phone = "13800001111"
        // The login result is not asserted here; the idle lets work posted by the login run.
        runBlocking { LoginService().loginByCaptcha("+86", phone, server.store.issueCode("sms:$phone", 6)) }
        idle()
        val app = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(SettingContainerActivity::class.java, Intent(app, SettingContainerActivity::class.java)).setup().get()
        idle()
        val page = settings.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
        // settingInvoices is the badge view, reached through the binding found from the fragment's
        // root view.
        val badge = DataBindingUtil.findBinding<MemberSettingBinding>(page.requireView())!!.settingInvoices
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("1", badge.text.toString())

        // The inbox activity is only set up, never inspected; after that the store's msgType "2"
        // messages must all have readType 1.
        Robolectric.buildActivity(MessageContainerActivity::class.java, Intent(app, MessageContainerActivity::class.java)).setup()
        idle()
        assertTrue(server.store.filter("messages", "msgType", "2").all { it["readType"].toString() == "1" })
        // The badge is the same view read before the inbox opened, so its change shows the
        // still-running settings page refreshed; INVISIBLE, not GONE, is expected.
        assertEquals(View.INVISIBLE, badge.visibility)
    }
}
