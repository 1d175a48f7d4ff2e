/*
 * Opens the article page through the Content component and exercises the ContentFragment inside
 * it. The zenmenix JavaScript interface is called by reflection, as the page's script would call
 * it, and link routing is checked on the web view client. The AI reading and error report dialogs
 * are opened from the web view's selection menu. openArticle makes the bus call from a throwaway
 * Activity, builds the started ContentContainerActivity and keeps its controller in articlePage
 * for the rotation test. idleUntil and idleFor poll without failing; openTheGate resets
 * ThrottleGate's static time before each test.
 */
package app.content

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding3.AiReadDialogBinding
import app.binding3.ErrorCorrectionBinding
import app.util.KeyStore
import app.util.ThrottleGate
import app.webjs.WebHelper
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_content.ContentContainerActivity
import com.quabevik.main.QuabevikBannerAd
import com.zenmenix.android.component_content.content.ContentFragment
import com.zenmenix.android.component_content.content.dialog.AiReadDialog
import com.zenmenix.android.component_content.content.dialog.ErrorCorrectionDialog
import com.zenmenix.android.component_content.outline.OutLineActivity
import kotlinx.coroutines.runBlocking
import login.LoginService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The article page as the program joins it: the page's script talks to it through the "zenmenix"
 * bridge (article data, reading power, summaries, audio status), and its related audios come from
 * the server.
 */
@RunWith(RobolectricTestRunner::class)
class ArticlePageTest {

    /**
     * A JUnit rule on a per-test instance, so each test has its own server.
     */
    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server
    /**
     * Set by openArticle to the last page opened; null until a test opens one.
     */
    private var articlePage: ActivityController<ContentContainerActivity>? = null

    /**
     * Reflection is needed because the field is private and static: setLong(null, ...) writes the
     * class's own value.
     */
    @Before
    fun openTheGate() {
        // the error report is sent once a second (app.util.ThrottleGate), whose last time outlives a test
        ThrottleGate::class.java.getDeclaredField("lastCheckTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    private fun openArticle(
        page: Map<String, Any> = mapOf("url" to "https://www.news.example/2024-05-01/1001.html", "articleId" to "1001")
    ): ContentFragment {
        // A started Activity serves as the caller, so the bus can start the article page from it
        // and shadowOf can hand the intent back.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ComponentBus.with("Content", "showContent").apply {
            params["activity"] = caller
            params["target"] = "content"
            // putAll runs after the default target, so a page map with its own target, as
            // audioContent, overrides it.
            params.putAll(page)
        }.callSync()
        val intent = shadowOf(caller).nextStartedActivity
        // Only created and started, not resumed. The controller is kept for recreate.
        val page = Robolectric.buildActivity(ContentContainerActivity::class.java, intent).also { articlePage = it }.create().start().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The article fragment sits one level down, a child of the container's single fragment.
        return page.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<ContentFragment>().single()
    }

    /**
     * Up to 100 rounds of idling and a 50 ms sleep; returns silently if done never held.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Calls the bridge's method by name, as the page's script does. */
    private fun ContentFragment.callPage(method: String, vararg args: Any) {
        // The object the fragment registered under "zenmenix" on the web view, taken from its
        // shadow.
        val bridge = shadowOf(binding.nestedWebView).getJavascriptInterface("zenmenix")
        // Ints are matched as primitive int parameters and everything else by its own class. So
        // callPage("articlePower", 0, "") looks up articlePower(int, String).
        val types = args.map { if (it is Int) Int::class.javaPrimitiveType!! else it.javaClass }.toTypedArray()
        // Invoked on the test thread; the looper is then idled so any work the bridge posted runs
        // before the assertions.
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

        // Power 1 has to make the article paid and let it give a poster.
        fragment.callPage("articlePower", 1, "")
        idleUntil { fragment.isPaid }
        assertTrue(fragment.isPaid)
        idleUntil { fragment.viewModel.canGeneratePoster().value == true }
        assertEquals(true, fragment.viewModel.canGeneratePoster().value)
    }

    @Test
    fun anAudioArticlesPageShowsTheColumnItsPageNames() {
        // This map replaces the default one, so no url is passed and the target is audioContent.
        val fragment = openArticle(mapOf("target" to "audioContent", "articleId" to "4031"))
        fragment.callPage("setArticleInfo", """{"articleId":"4031","title":"Economy column: why rates move","source_category_id":"12"}""")
        idleUntil { fragment.binding.audioColumnLayout.visibility == View.VISIBLE }
        assertEquals("Economy column", fragment.binding.audioColumnName.text.toString())
        // The column and its count of 3 come from the server's data for column 12.
        assertEquals("3 audios", fragment.binding.audioColumnCount.text.toString())
    }

    @Test
    fun anArticleOpenedByIdLoadsItsPageFromTheServerAndALinkIdItself() {
        // With isHttp 0, articleId is an id, and the page address is built on the server's
        // articlev5 path from it.
        val page = openArticle(mapOf("articleId" to "1003", "isHttp" to 0)).binding.nestedWebView
        val address = shadowOf(page).lastLoadedUrl
        assertEquals(server.url() + "/articlev5/1003/1003.html", address)
        // Fetching the address over HTTP shows the server really serves that page.
        assertTrue(java.net.URL(address).readText().contains("<h1>Chip makers expand capacity</h1>"))

        val link = "https://www.news.example/2024-05-01/1001.html"
        // With isHttp 1, articleId is itself the link and loads unchanged.
        assertEquals(link, shadowOf(openArticle(mapOf("articleId" to link, "isHttp" to 1)).binding.nestedWebView).lastLoadedUrl)
    }

    @Test
    fun aLinkToAPageOfAnotherOriginOpensOutsideTheArticlesWebView() {
        val webView = openArticle(mapOf("articleId" to "1003", "isHttp" to 0)).binding.nestedWebView
        // Builds a main-frame GET with a gesture and asks the web view client; true means the
        // client took the load away from the web view.
        fun follow(link: String) = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // another article of the app's server stays in the web view with its bridge
        assertFalse(follow(server.url() + "/articlev5/1001/1001.html"))
        // a foreign page does not: the router opens it on the outside-link page
        assertTrue(follow("http://phish.example/login"))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var opened: Intent? = null
        // Each call pops one started intent; waits until one appears.
        idleUntil { opened = app.nextStartedActivity; opened != null }
        assertEquals(OutLineActivity::class.java.name, opened!!.component!!.className)
        assertEquals("http://phish.example/login", opened!!.getStringExtra("url"))
    }

    @Test
    fun theRelatedAudiosOfTheArticleAreListed() {
        val fragment = openArticle()
        idleUntil { (fragment.themeMode?.itemCount ?: 0) > 0 }
        // themeMode holds the related audios from the server: only 3001 for article 1001.
        assertEquals(listOf(3001), fragment.themeMode!!.items.map { it.id })
        assertEquals(View.VISIBLE, fragment.binding.recyclerView2.visibility)
    }

    @Test
    fun summariesAndAudioStatusFromThePage() {
        val fragment = openArticle()
        // "#|#" separates the summaries. The "undefined" call that follows leaves the list as the
        // first call set it.
        fragment.callPage("getSummarys", "first#|#second")
        fragment.callPage("getSummarys", "undefined")
        assertEquals(listOf("first", "second"), fragment.getTagList())

        fragment.callPage("setArticleAudioStatus", """{"isShow":true,"type":"voice"}""")
        idleUntil { fragment.viewModel.audioButtonVisible().value == true }
        assertEquals(true, fragment.viewModel.isVoiceAudio().value)
        // A freshly shown audio button reports play state 0.
        assertEquals(0, fragment.viewModel.audioPlayState().value)
        // Malformed data changes nothing.
        fragment.callPage("setArticleAudioStatus", "{")
        assertEquals(true, fragment.viewModel.audioButtonVisible().value)
    }

    @Test
    fun aLongPressedPictureWhoseAddressHasAPercentSignOffersNoDownload() {
        // With a percent sign in the address, the download= query value comes back empty.
        assertEquals("", WebHelper.getQueryParam("https://img.news.example/sale-50%.jpg", "download="))
    }

    /**
     * Each round advances the looper clock 100 ms and sleeps 20 ms; ends silently when rounds run
     * out.
     */
    private fun idleFor(rounds: Int, done: () -> Boolean) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Signs in through the real login path with a code the store issues for the phone.
     */
    private fun signIn(phone: String) {
        val code = server.store.issueCode("sms:$phone", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", phone, code) }.isSuccess())
    }

    /** Picks the AI reading item of the page's selection menu with [text] selected. */
    private fun ContentFragment.readAlong(text: String): AiReadDialog? {
        // Sets the article first, so the reading is asked for article 1001.
        callPage("setArticleInfo", """{"articleId":"1001","title":"City opens new riverside park","source_id":"1001"}""")
        val webView = binding.nestedWebView
        // Invoking the web view's menu callback with its first item and the selected text does
        // what tapping that item does.
        webView.onMenuItemSelected!!.invoke(webView.menuItems.first(), text)
        var dialog: AiReadDialog? = null
        // Stays null if no dialog with a view shows within 50 rounds; that is how the signed-out
        // test sees no reading.
        idleFor(50) { dialog = childFragmentManager.fragments.filterIsInstance<AiReadDialog>().firstOrNull(); dialog?.view != null }
        return dialog
    }

    @Test
    fun aSelectedTextIsReadAlongFromTheServersStream() {
        signIn("13800003333")
        val dialog = openArticle().readAlong("riverside park")!!
        val binding = DataBindingUtil.getBinding<AiReadDialogBinding>(dialog.requireView())!!
        assertEquals("riverside park", binding.textWordCount.text.toString())
        // The streamed text grows over time; waits up to 300 rounds for its last words.
        idleFor(300) { binding.textTitle.text.endsWith("along the water.") }
        assertEquals(
            "The passage is about the new riverside park. It turns an old industrial bank into public green space, " +
                "so the city gains room for walking and cycling along the water.",
            binding.textTitle.text.toString()
        )
        // A successful reading hides the summary line.
        assertEquals(View.GONE, binding.textSummary.visibility)
    }

    @Test
    fun withoutAnAnswerTheReadingSaysItFailed() {
        signIn("13800003333")
        // Removed while holding the store's monitor, so the server finds no reading for article
        // 1001.
        synchronized(server.store) { server.store.remove("aiReadings", "article_id", "1001") }
        val dialog = openArticle().readAlong("riverside park")!!
        val binding = DataBindingUtil.getBinding<AiReadDialogBinding>(dialog.requireView())!!
        idleFor(100) { binding.textSummary.text.toString() == "加载失败,请稍后重试" }
        assertEquals("加载失败,请稍后重试", binding.textSummary.text.toString())
        // On failure the title stays empty and only the summary line shows the message.
        assertEquals("", binding.textTitle.text.toString())
    }

    @Test
    fun withoutASignedInUserNoReadingOpens() {
        assertEquals(null, openArticle().readAlong("riverside park"))
    }

    @Test
    fun theContentAdTakesItsFrame() {
        // the Ad component reads the ad positions from the server when it is first used
        ComponentBus.with("Ad", "getHeadADHeightLiveData").callSync()
        // The positions land in KeyStore under channel_article_ad_list once the server has
        // answered.
        idleFor(100) { KeyStore.getString("channel_article_ad_list", "").isNotEmpty() }
        val fragment = openArticle()
        // Up to 600 rounds, 60 s of looper time, for the fragment to build its ad views.
        idleFor(600) { fragment.views?.isNotEmpty() == true }
        val ad = fragment.views!!.single() as QuabevikBannerAd
        // The ad carries the cid from the server's ad data.
        assertEquals("3366", ad.cid)
        // ad position 1 is the first ad frame
        assertEquals(fragment.binding.frameLayout1, ad.parent)
        assertEquals(View.VISIBLE, fragment.binding.frameLayout1.visibility)
    }

    @Test
    fun aSelectedTextIsReportedAsAnErrorAndTheServerKeepsTheReport() {
        // The dialog opens with "riverside prak" selected in article 1001.
        val (dialog, binding) = openErrorDialog()

        // Nothing typed: nothing is sent.
        binding.btnSubmitFeedback.performClick()
        assertEquals("请输入正确内容", ShadowToast.getTextOfLatestToast())

        // The corrected text; the selection stays in the report as error_text.
        binding.inputAdvice.setText("riverside park")
        binding.btnSubmitFeedback.performClick()
        idleFor(100) { server.store.list("feedbacks").isNotEmpty() }
        val report = server.store.list("feedbacks").single()
        assertEquals("1001", report["article_id"])
        assertEquals("2", report["feedback_type"])
        // The message pairs the selected text with the typed one as JSON.
        assertEquals("""{"error_text":"riverside prak","right_text":"riverside park"}""", report["message"])
        idleFor(50) { ShadowToast.getTextOfLatestToast() == "反馈成功" }
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast())
        // A sent report closes the dialog.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theErrorDialogsClearIconClearsTheTextAndItsCloseIconClosesIt() {
        val (dialog, binding) = openErrorDialog()

        binding.inputAdvice.setText("riverside park")
        // Clearing empties the input but leaves the dialog open.
        binding.ivInputClear.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", binding.inputAdvice.text.toString())
        assertTrue(dialog.isAdded)

        binding.ivClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theErrorDialogRebuiltAfterARotationReportsTheSameArticleAndText() {
        openErrorDialog()
        // recreate rebuilds the activity and its fragments; the dialog must come back with its
        // article and selection from saved state.
        articlePage!!.recreate()
        var dialog: ErrorCorrectionDialog? = null
        idleFor(50) {
            // Looked up again each round, as the fragments after recreate are new instances.
            val content = articlePage!!.get().supportFragmentManager.fragments.single().childFragmentManager.fragments
                .filterIsInstance<ContentFragment>().single()
            dialog = content.childFragmentManager.fragments.filterIsInstance<ErrorCorrectionDialog>().firstOrNull()
            dialog?.view != null
        }
        val binding = DataBindingUtil.getBinding<ErrorCorrectionBinding>(dialog!!.requireView())!!
        binding.inputAdvice.setText("riverside park")
        binding.btnSubmitFeedback.performClick()
        idleFor(100) { server.store.list("feedbacks").isNotEmpty() }
        val report = server.store.list("feedbacks").single()
        assertEquals("1001", report["article_id"])
        assertEquals("""{"error_text":"riverside prak","right_text":"riverside park"}""", report["message"])
    }

    /** Selects "riverside prak" in article 1001 and reports it: the error dialog and its binding. */
    private fun openErrorDialog(): Pair<ErrorCorrectionDialog, ErrorCorrectionBinding> {
        val fragment = openArticle()
        val webView = fragment.binding.nestedWebView
        // The last menu item is the error report; the selection becomes its error_text.
        webView.onMenuItemSelected!!.invoke(webView.menuItems.last(), "riverside prak")
        var dialog: ErrorCorrectionDialog? = null
        idleFor(50) { dialog = fragment.childFragmentManager.fragments.filterIsInstance<ErrorCorrectionDialog>().firstOrNull(); dialog?.view != null }
        val binding = DataBindingUtil.getBinding<ErrorCorrectionBinding>(dialog!!.requireView())!!
        // The dialog is returned with its binding so tests can type and tap without looking the
        // binding up again.
        return dialog!! to binding
    }
}
