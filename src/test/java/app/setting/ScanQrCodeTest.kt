package app.setting

import android.Manifest
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.databinding2.OperationItemBinding3
import app.databinding2.RecyclerViewBindingBase
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_content.content.image.ImageContainerActivity
import com.zenmenix.android.component_content.outline.OutLineActivity
import com.zenmenix.android.component_mine.setting.SettingContainerActivity
import com.zenmenix.android.component_mine.setting.SettingFragment
import kotlinx.coroutines.runBlocking
import login.LoginService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The settings page's 扫一扫 row scans a code with the camera (the host's camera stand-in sees the
 * text of scan.code): a web link opens its page only when the gateway accepts it; any other text
 * goes to the Router, which opens the page that it names or reports the code invalid.
 */
@RunWith(RobolectricTestRunner::class)
class ScanQrCodeTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    private val built = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        System.clearProperty("scan.code")
        built.reversed().filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
    }

    /** Runs the main looper, its clock going on, until [value] gives an answer (the scan's check and routing take their time). */
    private fun <T> await(value: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun scannedCodeOpensAnAcceptedLinkOrTheTextsPage() {
        val code = server.store.issueCode("sms:13800002222", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", "13800002222", code) }.isSuccess())
        app.grantPermissions(Manifest.permission.CAMERA)
        // a text that nothing takes fails to start, as on a device
        app.checkActivities(true)
        runBlocking { ComponentBus.with("Mine", "openSettingPageSuspend").call<Unit>() }
        val activity = Robolectric.buildActivity(SettingContainerActivity::class.java, app.nextStartedActivity).setup().also { built += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        val groups = (activity.supportFragmentManager.fragments.single() as SettingFragment).mBinding.recyclerView
        val scanRow = (0 until groups.adapter!!.itemCount).flatMap { group ->
            val inner = DataBindingUtil.findBinding<RecyclerViewBindingBase>(groups.findViewHolderForAdapterPosition(group)!!.itemView)!!.recyclerView
            (0 until inner.childCount).map { DataBindingUtil.findBinding<OperationItemBinding3>(inner.getChildAt(it))!! }
        }.single { it.valueView.text.toString() == "扫一扫" }.root
        fun scan(text: String) {
            System.setProperty("scan.code", text)
            // the list takes one tap a second (of real time)
            Thread.sleep(1000)
            scanRow.performClick()
        }

        // a link whose host the gateway refuses opens nothing; an accepted one opens its page
        scan("https://pay.example/login")
        scan("https://m.news.example/2024-05-01/1001.html")
        val page = await { app.nextStartedActivity }
        assertEquals(OutLineActivity::class.java.name, page.component?.className)
        assertEquals("https://m.news.example/2024-05-01/1001.html", page.getStringExtra("url"))

        // other text goes to the Router: a gallery's address opens the gallery, a mistyped link is invalid
        scan("images://1002")
        assertEquals(ImageContainerActivity::class.java.name, await { app.nextStartedActivity }.component?.className)
        assertNull(ShadowToast.getTextOfLatestToast())
        scan("htps://m.news.example/2024-05-01/1001.html")
        assertEquals("无效的二维码", await { ShadowToast.getTextOfLatestToast() })
    }
}
