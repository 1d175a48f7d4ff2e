/*
 * Drives the Router component two ways: by building the launcher, push-click and main activities
 * under Robolectric, and by calling Router actions directly through ComponentBus. Each test then
 * waits in awaitStarted, which advances the main looper, sleeps in real time for background work,
 * and drains the application's started-activity queue until the wanted page appears. Before each
 * test, start() writes the consent keys, marks windows visible and grants the notification
 * permission. The pages list collects every controller so stop() can close them after the test.
 */
package com.zenmenix.android.component_router

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.util.KeyStore
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.velvaro.news.function.third.PushOpenClickActivity
import com.zenmenix.android.component_content.ContentContainerActivity
import com.zenmenix.android.component_launcher.LauncherContainerActivity
import com.zenmenix.android.component_main.MainActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The Router's jobs as the program joins them: a link of each kind (deep link through the launcher,
 * push click, WeChat link, "link://" address, scanned QR text) opens the page that it names once
 * the main page is up; an unknown QR text is reported.
 */
@RunWith(RobolectricTestRunner::class)
class RouterJobsTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server
    /**
     * Only controllers added here are paused, stopped and destroyed in stop(); an activity built
     * without being added stays alive.
     */
    private val pages = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        // a started page's window is visible, as on a device: the launch ad's rotator counts down only then
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        // Written before any page is built, so every test's pages find these consent values in
        // KeyStore from the start.
        KeyStore.store.putLong("consentToPrivacyAgreementVersionKey", 795L)
        KeyStore.store.putBoolean("consentToPrivacyAgreementKey", true)
        // the system's notification prompt is answered, so the main page's startup steps run through
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun stop() {
        // System properties are JVM-wide, so leaving this set would carry into later test classes
        // run in the same JVM.
        System.clearProperty("robolectric.areWindowsMarkedVisible")
        // the app's singletons outlive a test: its pages go as they would when closed
        pages.forEach { it.pause().stop().destroy() }
    }

    /**
     * The controller is added to pages before setup(), so it is torn down even if setup throws; a
     * null intent gives a plain launch.
     */
    private fun mainPage(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { pages += it }.setup().get()

    /** The next activity started of the given class, waiting for the app's background work. */
    private fun awaitStarted(cls: Class<*>): Intent {
        // Collects the class name, or the action when there is no component, of every other
        // started intent, for the failure message.
        val seen = mutableListOf<String?>()
        // 150 rounds of 200 ms looper time plus 50 ms real sleep give 30 s of looper time and at
        // least 7.5 s of wall time.
        repeat(150) { // the main page ad holds the startup queue for its 3 s of real time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            while (true) {
                // nextStartedActivity removes the intent it returns, so intents drained before the
                // match are gone and cannot match a later awaitStarted call.
                val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
                if (intent.component?.className == cls.name) return intent
                seen += intent.component?.className ?: intent.action
            }
            Thread.sleep(50)
        }
        throw AssertionError("${cls.simpleName} not started; started: $seen")
    }

    @Test
    fun deepLinkOpensItsArticleAfterTheMainPageStarts() {
        val uri = Uri.parse("zenmenix://content?id=1001&article_type=1&isHttp=0")
        pages += Robolectric.buildActivity(LauncherContainerActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup()
        val main = awaitStarted(MainActivity::class.java)
        // The launcher's MainActivity intent is replayed into the main page, so whatever the
        // launcher put on it reaches MainActivity.
        mainPage(main)
        assertEquals("1001", awaitStarted(ContentContainerActivity::class.java).getStringExtra("articleId"))
    }

    @Test
    fun deepLinkTakesItsIdNotTheIdThatEndsAnotherName() {
        // app_id also ends in "id"; expecting 1001 shows the parameter is matched by its whole
        // name, not its suffix.
        val uri = Uri.parse("zenmenix://content?app_id=100&id=1001&article_type=1&isHttp=0")
        pages += Robolectric.buildActivity(LauncherContainerActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup()
        mainPage(awaitStarted(MainActivity::class.java))
        assertEquals("1001", awaitStarted(ContentContainerActivity::class.java).getStringExtra("articleId"))
    }

    @Test
    fun pushClickOpensTheMainPageThenItsArticle() {
        // n_extras holds the extras as JSON text nested inside the message, not as a nested
        // object.
        val extras = JSONObject().put("article_id", "1002").put("article_type", 1).toString()
        val message = JSONObject().put("msg_id", "7").put("n_title", "t").put("n_content", "Rates steady").put("n_extras", extras)
        val click = Robolectric.buildActivity(
            PushOpenClickActivity::class.java, Intent().putExtra("JMessageExtra", message.toString())
        ).setup().get()
        // The click activity finishes itself during setup(), before the main page is awaited.
        assertTrue(click.isFinishing)
        mainPage(awaitStarted(MainActivity::class.java))
        assertEquals("1002", awaitStarted(ContentContainerActivity::class.java).getStringExtra("articleId"))
    }

    @Test
    fun weChatLinkOnTheMainPageOpensItsArticle() {
        val main = mainPage()
        // extInfo carries JSON text; the article opened comes from its id field.
        val info = JSONObject().put("id", "1003").put("articleType", 1).put("url", "").toString()
        val result = ComponentBus.with("Router", "startPageFromWX")
            .params("activity", main).params("jsonObject", JSONObject().put("extInfo", info)).callSync()
        assertTrue(result.isSuccess)
        assertEquals("1003", awaitStarted(ContentContainerActivity::class.java).getStringExtra("articleId"))
    }

    @Test
    fun linkAddressIsLookedUpOnTheServer() {
        val main = mainPage()
        val result = ComponentBus.with("Router", "urlResolve")
            .params("activity", main).params("url", "link://www.news.example/2024-05-01/1001.html").callSync()
        assertTrue(result.isSuccess)
        assertEquals("1001", awaitStarted(ContentContainerActivity::class.java).getStringExtra("articleId"))
    }

    @Test
    fun scannedTextOpensItsPageOrIsReportedInvalid() {
        val main = mainPage()
        // Plain text is not an error for urlResolve: the call returns data false.
        assertEquals(false, ComponentBus.with("Router", "urlResolve").params("activity", main).params("url", "50% off").callSync().data)
        runBlocking {
            // call<Unit> suspends, so runBlocking holds the test thread until the routing step
            // returns.
            ComponentBus.with("Router", "qrCodeRouterSuspend").params("activity", main).params("url", "content://?article_id=1004").call<Unit>()
        }
        assertEquals("1004", awaitStarted(ContentContainerActivity::class.java).getStringExtra("articleId"))

        // a text that nothing handles, as on a device where no app takes it
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        runBlocking {
            // With checkActivities(true), a start that no activity resolves throws
            // ActivityNotFoundException; the test expects the routing to answer that with a toast.
            ComponentBus.with("Router", "qrCodeRouterSuspend").params("activity", main).params("url", "hello").call<Unit>()
        }
        // Polls up to 50 rounds of 100 ms looper time, returning as soon as the toast appears; the
        // assert after it gives the failure message.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (ShadowToast.getTextOfLatestToast() == "无效的二维码") return
            Thread.sleep(50)
        }
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun otherAppSchemeIsCheckedAndOpensItsAppOrTheStorePage() {
        fun canOpen(scheme: String) = ComponentBus.with("Router", "canOpenOtherApp").params("scheme", scheme).callSync<Boolean>().data
        assertEquals(true, canOpen("zenmenix://content?id=1001"))
        assertEquals(false, canOpen("weather://today"))
        assertTrue(ComponentBus.with("Router", "openOtherAPP").params("scheme", "weather://today").callSync<Unit>().isSuccess)
        // For a scheme nothing opens, openOtherAPP still succeeds and starts an intent whose data
        // uses the "market" scheme.
        assertEquals("market", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data?.scheme)
    }
}
