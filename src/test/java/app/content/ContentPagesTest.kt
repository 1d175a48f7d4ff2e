package app.content

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.HostWebView
import com.zenmenix.android.component_content.ContentContainerActivity
import com.zenmenix.android.component_content.content.ContentFragment
import com.zenmenix.android.component_content.outline.OutLineActivity
import com.zenmenix.android.component_content.privacy.PrivacyWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Content component's pages reached through the bus: the privacy page (opened from the
 * privacy dialog's links) and the article page, each showing the requested address.
 */
@RunWith(RobolectricTestRunner::class)
class ContentPagesTest {

    private val url = "http://127.0.0.1:9/privacy.html"

    @Test
    fun privacyPageThroughTheBusShowsTheAddress() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val result = ComponentBus.with("Content", "showPrivacyWebView").apply {
            params["activity"] = caller
            params["url"] = url
            params["isShowTitleView"] = true
        }.callSync()
        assertTrue(result.isSuccess)

        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(PrivacyWebViewActivity::class.java.name, intent.component!!.className)
        // Only created and started: on resume the page runs its audio-status script, a later load.
        val page = Robolectric.buildActivity(PrivacyWebViewActivity::class.java, intent).create().start().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The page adds its night-mode flag to the address.
        assertTrue(shadowOf(page.findWebView()).lastLoadedUrl.startsWith(url))
    }

    @Test
    fun articlePageThroughTheBusShowsTheArticle() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val result = ComponentBus.with("Content", "showContent").apply {
            params["activity"] = caller
            params["target"] = "content"
            params["url"] = url
            params["articleId"] = "1001"
        }.callSync()
        assertTrue(result.isSuccess)

        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(ContentContainerActivity::class.java.name, intent.component!!.className)
        // Only created and started: on resume the page asks the script to refresh, a later load.
        val page = Robolectric.buildActivity(ContentContainerActivity::class.java, intent).create().start().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = page.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<ContentFragment>().single()
        assertEquals("1001", fragment.articleId)
        assertEquals(url, shadowOf(fragment.binding.nestedWebView).lastLoadedUrl)
    }

    // The page's scripts on resume leave its address as it is, as on a device.
    @Test
    @Config(shadows = [HostWebView::class])
    fun privacyPageKeepsOneCopyOfItsAddressWhenRecreated() {
        val page = recreatedPage(PrivacyWebViewActivity::class.java)
        assertEquals(url, shadowOf(page.findWebView()).lastLoadedUrl.substringBefore("?"))
    }

    // The page's scripts on resume leave its address as it is, as on a device.
    @Test
    @Config(shadows = [HostWebView::class])
    fun outLinePageKeepsOneCopyOfItsAddressWhenRecreated() {
        val page = recreatedPage(OutLineActivity::class.java)
        // The page asks for its address over https.
        assertEquals(url.replace("http:", "https:"), shadowOf(page.findWebView()).lastLoadedUrl.substringBefore("?"))
    }

    // Opens the page for url, recreates it as a rotation does, and checks it kept one page.
    private fun recreatedPage(type: Class<out androidx.fragment.app.FragmentActivity>): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtra("url", url)
        val controller = Robolectric.buildActivity(type, intent).setup()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val page = controller.get()
        assertFalse(page.isFinishing)
        assertEquals(1, page.supportFragmentManager.backStackEntryCount)
        return page
    }

    private fun Activity.findWebView(): WebView = window.decorView.findAll().filterIsInstance<WebView>().first()

    private fun android.view.View.findAll(): List<android.view.View> =
        if (this is android.view.ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).findAll() }
        else listOf(this)
}
