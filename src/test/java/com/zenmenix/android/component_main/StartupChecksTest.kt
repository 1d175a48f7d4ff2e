/*
 * Starts a fresh AppServer for each test, publishes its URL in the override property, and calls
 * startup actions on the Update, Usercenter and Command components through the bus with a
 * closeable that counts its calls. After each call the main looper is idled, so any dialog it
 * opens is attached. The tests then check the returned data, the dialog shown and how often
 * closeable ran, before and after the dialog's callback.
 */
package com.zenmenix.android.component_main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.json.ServerOverride
import app.generated.UsercenterComponent
import appserver.AppServer
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import com.zenmenix.android.component_board.dialog.BoardDialog
import com.zenmenix.android.component_dialog.select.SelectDialog
import kotlinx.coroutines.runBlocking
import login.LoginService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The main page's startup steps that the Update and Command components answer: each gets the
 * queue's closeable and must call it exactly once, when its dialog is done or at once when it has
 * nothing to show; a failed call leaves it to MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class StartupChecksTest {

    private lateinit var server: AppServer
    private lateinit var activity: FragmentActivity
    /**
     * How many times closeable has run; each test expects 0 while a dialog is open and 1 once the
     * step is done.
     */
    private var closed = 0
    private val closeable = { closed++; Unit }

    @Before
    fun start() {
        server = AppServer.start(0)
        System.setProperty(ServerOverride.PROPERTY, server.url())
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // An AppCompat theme, which AppCompat dialogs need to inflate.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
    }

    @After
    fun stop() {
        // Cleared and stopped after each test, so the next test's server replaces this one.
        System.clearProperty(ServerOverride.PROPERTY)
        server.stop()
    }

    /**
     * The bus call suspends, so runBlocking waits for it; the idle then lets its dialog's
     * transaction run.
     */
    private fun call(component: String, action: String): Result<Any?> =
        runBlocking { ComponentBus.with(component, action).params("closeable", closeable).call<Any?>() }
            .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun selectDialog() = activity.supportFragmentManager.fragments.filterIsInstance<SelectDialog>().firstOrNull()

    @Test
    fun newerVersionIsOfferedAndTheStepGoesOnAfterTheChoice() {
        // The store is locked while it is written, because the server's threads read it.
        synchronized(server.store) {
            server.store.doc("appVersion").putAll(mapOf("versionCode" to 5, "versionName" to "2.1.0", "content" to "修复了若干问题"))
        }
        val result = call("Update", "checkAppVersion")
        assertTrue(result.isSuccess)
        assertEquals(true, result.data)
        val dialog = selectDialog()!!
        // The title carries the versionName from the store.
        assertEquals("发现新版本 2.1.0", dialog.title)
        assertEquals(0, closed)
        // The callback is run directly rather than by a click; it is what calls closeable.
        dialog.startCallback(dialog)
        assertEquals(1, closed)
    }

    @Test
    fun noNewerVersionGoesOnAtOnceAndAFailureLeavesItToTheCaller() {
        // With no newer version in the store, data is false, no dialog opens and closeable runs at
        // once.
        val result = call("Update", "checkAppVersion")
        assertEquals(false, result.data)
        assertNull(selectDialog())
        assertEquals(1, closed)

        server.stop()
        // With the server stopped the call fails, and closed stays at 1: a failed step does not
        // call closeable.
        assertFalse(call("Update", "checkAppVersion").isSuccess)
        assertEquals(1, closed)
    }

    @Test
    fun loginCheckKeepsThisLoginAndPromptsWhenAnotherLoginTookItsPlace() {
        // The store issues a code for this phone, and logging in with it gives a valid session.
        val code = server.store.issueCode("sms:13800002222", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", "13800002222", code) }.isSuccess())
        shadowOf(Looper.getMainLooper()).idle()
        fun check() = runBlocking {
            ComponentBus.with("Usercenter", "checkUserLoginShowDialogSuspend")
                .params("closeable", closeable).params("fragmentManager", activity.supportFragmentManager).call<Any?>()
        }.also { shadowOf(Looper.getMainLooper()).idle() }
        // The session is still valid, so there is no dialog and the user stays logged in.
        assertEquals(false, check().data)
        assertTrue(UsercenterComponent.isLogin())
        assertNull(selectDialog())

        // the account signs in elsewhere: the server gives it a new token
        synchronized(server.store) { server.store.find("users", "mobile", "13800002222")["code"] = "elsewhere" }
        // The stored token no longer matches, so the user is logged out and a dialog waits for the
        // choice.
        assertEquals(true, check().data)
        assertFalse(UsercenterComponent.isLogin())
        val dialog = selectDialog()!!
        assertEquals(0, closed)
        dialog.startCallback(dialog)
        assertEquals(1, closed)
    }

    @Test
    fun copiedShareCodeShowsItsBoardAndCountsTheClick() {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's text contains a code that the commands record with id 1 answers to.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "好文分享 ZX8Q2K 打开看看"))
        val result = call("Command", "checkCommandSuspend")
        assertEquals(true, result.data)
        val dialog = ShadowDialog.getLatestDialog() as BoardDialog
        assertTrue(dialog.isShowing)
        // The clip is replaced by empty text once its code has been used.
        assertEquals("", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(0, closed)

        // The neutral button closes the board and calls closeable.
        dialog.neutralButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, closed)
        // The click count arrives asynchronously, so this polls for up to about 5 seconds. The
        // return inside the inline repeat ends the whole test early.
        repeat(50) {
            if (StartPartClicks.of(server) == 1L) return
            Thread.sleep(100)
        }
        assertEquals(1L, StartPartClicks.of(server))
    }

    @Test
    fun textWithoutAKnownCodeShowsNothing() {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", "no code here"))
        assertEquals(false, call("Command", "checkCommandSuspend").data)
        assertNull(ShadowDialog.getLatestDialog())
        // Text without a code is left on the clipboard, and closeable still runs once.
        assertEquals("no code here", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(1, closed)
    }

    private object StartPartClicks {
        /**
         * Reads clickNum of the commands record with id 1 under the store's lock, casting through
         * Number so any integer type converts.
         */
        fun of(server: AppServer): Long = synchronized(server.store) {
            (server.store.find("commands", "id", 1)["clickNum"] as Number).toLong()
        }
    }
}
