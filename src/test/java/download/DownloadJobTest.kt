package download

import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.dormevio.dao.DbService
import app.download3.ChooseDownloadViewModel
import app.json.ServerOverride
import appserver.AppServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_download.DownloadContainerActivity
import com.zenmenix.android.component_download.all.AllDownloadFragment
import com.zenmenix.android.component_download.choose.ChooseDownloadFragment
import com.zenmenix.android.component_download.offline.OfflineContentContainerActivity
import com.liulishuo.filedownloader.services.FileDownloadService
import download.manager.DownloadManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmenix.android.component_download.download.MyDownloadFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Downloads as the program joins them: the bus opens the download list, and a topic's or a magazine
 * issue's download page lists the articles that the user may download, from the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a screen tall enough to show every row of these lists
class DownloadJobTest {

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

    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 2000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun startedPage(): Fragment {
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DownloadContainerActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(DownloadContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return (activity as FragmentActivity).supportFragmentManager.fragments.last()
    }

    private fun choosePage(type: Int, id: String): ChooseDownloadFragment {
        runBlocking {
            ComponentBus.with("Download", "showChooseDownloadPageSuspend").params("type", type).params("id", id).call<Any>()
        }
        return startedPage() as ChooseDownloadFragment
    }

    @Test
    fun busOpensTheDownloadList() {
        ComponentBus.with("Download", "showDownloadPage").callSync<Any>()
        assertTrue(startedPage() is MyDownloadFragment)
    }

    @Test
    fun topicDownloadListsTheArticlesTheUserMayDownload() {
        val page = choosePage(2003, "t88")
        // the paid article 1002 of the topic needs a right that this user lacks
        assertEquals(listOf("1001", "1004", "1003"), page.viewModel().downloadList!!.map { it.articleId })
        assertTrue(page.viewModel().downloadList!!.all { it.downloadUrl.startsWith(server.url() + "/download/file/") })
        // the page shows a row for each of them
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, rows(page.requireView()))
    }

    /** The host's part: FileDownloader's service, which the app binds, answers in this process. */
    private fun hostDownloadService() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, FileDownloadService.SeparateProcessService::class.java)
        val binder = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindService(intent.component, binder)
    }

    private fun rows(view: View): Int = when (view) {
        is RecyclerView -> view.childCount
        is ViewGroup -> (0 until view.childCount).sumOf { rows(view.getChildAt(it)) }
        else -> 0
    }

    private fun completed() = runBlocking { DbService().queryCompletedList() }

    @Test
    fun magazineIssueIsDownloadedListedReadOfflineAndDeleted() {
        val page = choosePage(2002, "501")
        // of the issue's two articles only the free one may be downloaded
        assertEquals(listOf("1003"), page.viewModel().downloadList!!.map { it.articleId })
        hostDownloadService()
        page.toggleSelectAll()
        page.startDownload()
        waitUntil { completed().isNotEmpty() }
        val done = completed().single()
        assertEquals("1003" to -2, done.articleId to done.downloadState)

        // the download list shows it, and it opens offline from its unpacked content.html
        ComponentBus.with("Download", "showDownloadPage").callSync<Any>()
        val list = startedPage() as MyDownloadFragment
        val all = list.parentFragmentManager.let { list.showAllDownloadFragment(); shadowOf(Looper.getMainLooper()).idle(); it.fragments.last() as AllDownloadFragment }
        waitUntil { rows(all.requireView()) == 1 }
        assertEquals(1, rows(all.requireView()))
        runBlocking { DownloadManager.openOfflineArticle(done) }
        val offline = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OfflineContentContainerActivity::class.java.name, offline.component?.className)
        assertTrue(offline.getStringExtra("html")!!.contains("Chip makers expand capacity"))

        // deleting it from the list removes the row and the download
        all.toggleSelectAll()
        shadowOf(Looper.getMainLooper()).idle()
        all.deleteSelectedArticles()
        waitUntil { completed().isEmpty() }
        assertTrue(completed().isEmpty())
    }

    private fun ChooseDownloadFragment.viewModel() = ViewModelProvider(this)[ChooseDownloadViewModel::class.java]
}
