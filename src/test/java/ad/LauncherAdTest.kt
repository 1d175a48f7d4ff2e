package ad

import ad.player.DrawableUpdateHandler
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import app.environment.Environment2
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.quabevik.main.QuabevikBannerAd
import com.quabevik.main.QuabevikBrowser
import com.xxx.ads.RemoteImageView
import com.zenmenix.android.component_content.outline.OutLineActivity
import com.zenmenix.android.component_launcher.LauncherContainerActivity
import com.zenmenix.android.component_main.MainActivity
import component.launcher.LauncherComponent
import love.nuoyan.android.floating_kit.FloatingMagnetView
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
import java.time.Duration

/**
 * The launcher's ad: "loadAdForLauncher" through the bus builds the ad SDK's banner for the
 * launcher's ad position, which asks the ad server for its layout. With an ad on the server the
 * banner fetches its image and reports Success; with none it reports Failed, on which the
 * launcher goes on with its poster and the main page. On the launch page the ad counts down, and a
 * tap on it opens the ad's page.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherAdTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Before
    fun startServer() {
        // a started page's window is visible, as on a device: the launch ad's rotator counts down only then
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        // The ad position of the production environment (3363), and the ad server's address.
        FloatingMagnetView.switchEnvironment(Environment2.Production.displayName)
        QuabevikBannerAd.domainPlaceholder = server.url() + "/ad/layout?"
    }

    @After
    fun stopServer() {
        System.clearProperty("robolectric.areWindowsMarkedVisible")
        QuabevikBannerAd.domainPlaceholder = "[DOMAIN]"
    }

    @Suppress("UNCHECKED_CAST")
    private fun requestLauncherAd(): Triple<String, Any?, View> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val result = ComponentBus.with("Ad", "loadAdForLauncher").apply {
            params["activity"] = activity
            params["width"] = 1080
            params["height"] = 1920
        }.callSync()
        assertTrue("the Ad component answers: ${result.msg}", result.isSuccess)
        val states = result.data as LiveData<Triple<String, Any?, View>>
        var last: Triple<String, Any?, View>? = null
        states.observeForever { last = it }
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            last?.let { if (it.first == "Success" || it.first == "Failed") return it }
            Thread.sleep(100)
        }
        assertNotNull("no answer from the ad SDK", last)
        return last!!
    }

    @Test
    fun anAdOnTheServerIsShown() {
        val (state, _, view) = requestLauncherAd()
        assertEquals("Success", state)
        val banner = view as QuabevikBannerAd
        assertEquals("3363", banner.cid)
        assertEquals(501, banner.adBox.getLayer(0).getBanner(0).id)
    }

    @Test
    fun noAdOnTheServerLetsTheStartGoOn() {
        synchronized(server.store) {
            server.store.remove("adLayouts", "cid", "3363")
        }
        val (state, code, _) = requestLauncherAd()
        // 401: the server had no layout for the ad position.
        assertEquals("Failed", state)
        assertEquals(401, code)

        // The launcher, on the same answer, goes on to the main page.
        LauncherComponent.markPrivacyAgreed()
        val launcher = Robolectric.buildActivity(LauncherContainerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
        assertTrue(launcher.isFinishing)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theLaunchPageCountsTheAdDownAndItsTapOpensTheAdsPage() {
        LauncherComponent.markPrivacyAgreed()
        val launcher = Robolectric.buildActivity(LauncherContainerActivity::class.java).setup().get()
        var countdown: String? = null
        repeat(100) {
            if (countdown != null) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            countdown = views(launcher.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }.firstOrNull { it.startsWith("跳过") }
            Thread.sleep(50)
        }
        assertNotNull("the launch ad's countdown on the launch page", countdown)

        views(launcher.window.decorView).filterIsInstance<RemoteImageView>().first().performClick()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (started?.component?.className == OutLineActivity::class.java.name) {
                assertEquals("https://www.example.com/ad/501?bid=501", started.getStringExtra("url"))
                return
            }
            Thread.sleep(50)
        }
        throw AssertionError("the ad's page did not open")
    }

    @Test
    fun aPressedAdImageShowsItsPressedBitmap() {
        val image = RemoteImageView(RuntimeEnvironment.getApplication())
        val normal = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val pressed = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        DrawableUpdateHandler(image).handleMessage(Message().apply { obj = arrayOf(normal, pressed) })
        assertEquals(normal, (image.drawable.current as BitmapDrawable).bitmap)
        image.isPressed = true
        assertEquals(pressed, (image.drawable.current as BitmapDrawable).bitmap)
    }

    @Test
    fun aLinkTappedInTheAdsBrowserOpensItsPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), QuabevikBrowser::class.java)
            .putExtra("URLADDRESS", "https://www.example.com/ad/501?bid=501")
        val browser = Robolectric.buildActivity(QuabevikBrowser::class.java, intent).setup().get()
        val webView = browser.webView
        // false: the WebView loads the tapped link itself
        assertFalse(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://www.example.com/ad/502"))
    }
}
