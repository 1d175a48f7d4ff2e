package app.content

import android.app.Activity
import android.os.Looper
import android.view.View
import app.json.ServerOverride
import appserver.AppServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_content.ContentContainerActivity
import com.zenmenix.android.component_content.content.ContentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The article page as the program joins it: the page's script talks to it through the "zenmenix"
 * bridge (article data, reading power, summaries, audio status), and its related audios come from
 * the server.
 */
@RunWith(RobolectricTestRunner::class)
class ArticlePageTest {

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

    private fun openArticle(): ContentFragment {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ComponentBus.with("Content", "showContent").apply {
            params["activity"] = caller
            params["target"] = "content"
            params["url"] = "https://www.news.example/2024-05-01/1001.html"
            params["articleId"] = "1001"
        }.callSync()
        val intent = shadowOf(caller).nextStartedActivity
        val page = Robolectric.buildActivity(ContentContainerActivity::class.java, intent).create().start().get()
        shadowOf(Looper.getMainLooper()).idle()
        return page.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<ContentFragment>().single()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Calls the bridge's method by name, as the page's script does. */
    private fun ContentFragment.callPage(method: String, vararg args: Any) {
        val bridge = shadowOf(binding.nestedWebView).getJavascriptInterface("zenmenix")
        val types = args.map { if (it is Int) Int::class.javaPrimitiveType!! else it.javaClass }.toTypedArray()
        bridge.javaClass.getMethod(method, *types).invoke(bridge, *args)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thePageHandsItsArticleAndTheReadersPowerIsApplied() {
        val fragment = openArticle()
        fragment.callPage("setArticleInfo", """{"articleId":"1001","title":"City opens new riverside park","source_id":"1001","red_packet":"0"}""")
        assertEquals("City opens new riverside park", fragment.articleInfo?.title)

        // Power 0: the reader has no rights to the article, it stays unpaid and gives no poster.
        fragment.callPage("articlePower", 0, "")
        idleUntil { fragment.viewModel.canGeneratePoster().value == false }
        assertFalse(fragment.isPaid)

        fragment.callPage("articlePower", 1, "")
        idleUntil { fragment.isPaid }
        assertTrue(fragment.isPaid)
        idleUntil { fragment.viewModel.canGeneratePoster().value == true }
        assertEquals(true, fragment.viewModel.canGeneratePoster().value)
    }

    @Test
    fun theRelatedAudiosOfTheArticleAreListed() {
        val fragment = openArticle()
        idleUntil { (fragment.themeMode?.itemCount ?: 0) > 0 }
        assertEquals(listOf(3001), fragment.themeMode!!.items.map { it.id })
        assertEquals(View.VISIBLE, fragment.binding.recyclerView2.visibility)
    }

    @Test
    fun summariesAndAudioStatusFromThePage() {
        val fragment = openArticle()
        fragment.callPage("getSummarys", "first#|#second")
        fragment.callPage("getSummarys", "undefined")
        assertEquals(listOf("first", "second"), fragment.getTagList())

        fragment.callPage("setArticleAudioStatus", """{"isShow":true,"type":"voice"}""")
        idleUntil { fragment.viewModel.audioButtonVisible().value == true }
        assertEquals(true, fragment.viewModel.isVoiceAudio().value)
        assertEquals(0, fragment.viewModel.audioPlayState().value)
        // Malformed data changes nothing.
        fragment.callPage("setArticleAudioStatus", "{")
        assertEquals(true, fragment.viewModel.audioButtonVisible().value)
    }
}
