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
import app.dormevio.dao.DownloadDbHelper
import app.download3.ChooseDownloadViewModel
import app.download.all.AllDownloadViewModel
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.R
import com.zenmenix.android.component_download.DownloadContainerActivity
import com.zenmenix.android.component_topic.TopicDetailContainerActivity
import com.zenmenix.android.component_topic.TopicDetailFragment
import com.zenmenix.android.component_download.all.AllDownloadFragment
import com.zenmenix.android.component_download.choose.ChooseDownloadFragment
import com.zenmenix.android.component_download.delete.DeleteFragment
import com.zenmenix.android.component_download.offline.OfflineContentContainerActivity
import com.liulishuo.filedownloader.services.FileDownloadService
import download.manager.DownloadManager
import download.ui.CompletedAdapter
import com.zenmenix.android.component_download.database.info.CategoryInfo
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import com.zenmenix.android.component_download.database.info.TopicDownloadInfo
import androidx.recyclerview.widget.RecyclerView
import com.zenmenix.android.component_download.download.DownloadingFragment
import com.zenmenix.android.component_download.download.MyDownloadFragment
import com.zenmenix.android.component_download.magazine.MagaIndexFragment
import com.zenmenix.android.component_download.magazine.MagazineFragment
import com.zenmenix.android.component_download.topic.TopicFragment
import com.zenmenix.android.component_download.topic.TopicIndexFragment
import com.zenmenix.android.component_dialog.checkbox.CheckBoxDialog
import android.widget.TextView
import app.util.FileUtils
import app.offline.StorageUsage
import java.util.Locale
import org.robolectric.shadows.ShadowStatFs
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Downloads as the program joins them: the bus opens the download list, and a topic's (from the topic
 * page's download tap) or a magazine issue's download page lists the articles that the user may download, from the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a screen tall enough to show every row of these lists
class DownloadJobTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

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
    fun tapOnACompletedRowWithoutAPositionIsIgnored() {
        ComponentBus.with("Download", "showDownloadPage").callSync<Any>()
        val recycler = recyclerOf(startedPage().requireView())!!
        val adapter = recycler.adapter as CompletedAdapter
        adapter.addData(listOf(DormeVioInfo(articleId = "1003")))
        // a row being removed, or not laid out yet, has no adapter position
        assertTrue(adapter.createViewHolder(recycler, adapter.getItemViewType(0)).itemView.performClick())
    }

    @Test
    fun paidArticleWithoutTheRightIsRefusedWithAToast() {
        // awaited as the app's pages await it, in a coroutine on the main thread (the toast is posted there)
        MainScope().launch { ComponentBus.with("Download", "showChooseDownloadPageSuspend").params("type", 2001).params("id", "1002").call<Any>() }
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("暂无下载权限", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun topicPageDownloadTapListsTheArticlesTheUserMayDownload() {
        ComponentBus.with("Topic", "showTopicDetail").params("topicId", "t88").callSync<Any>()
        val topic = Robolectric.buildActivity(TopicDetailContainerActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val fragment = topic.supportFragmentManager.fragments.single() as TopicDetailFragment
        waitUntil { fragment.articleList.isNotEmpty() }
        topic.findViewById<View>(R.id.topic_download_icon).performClick()
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val page = startedPage() as ChooseDownloadFragment
        // the paid article 1002 of the topic needs a right that this user lacks
        assertEquals(listOf("1001", "1004", "1003"), page.viewModel().downloadList!!.map { it.articleId })
        assertTrue(page.viewModel().downloadList!!.all { it.downloadUrl.startsWith(server.url() + "/download/file/") })
        // the page shows a row for each of them
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, rows(page.requireView()))
    }

    @Test
    fun allDownloadsEditButtonShowsDoneWhileEditing() {
        ComponentBus.with("Download", "showDownloadPage").callSync<Any>()
        val list = startedPage() as MyDownloadFragment
        list.showAllDownloadFragment()
        shadowOf(Looper.getMainLooper()).idle()
        val all = list.parentFragmentManager.fragments.last() as AllDownloadFragment
        all.toggleEditMode()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("完成", ViewModelProvider(all)[AllDownloadViewModel::class.java].title.value)
    }

    @Test
    fun storagePercentLeavesTheProcessLocaleAlone() {
        val before = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals(33, StorageUsage.toPercentInt(1, 3))
            // sizes elsewhere keep the user's own separators
            assertEquals(Locale.GERMANY, Locale.getDefault())
            assertEquals(" 1,50 KB", StorageUsage.formatSize(1536L))
        } finally {
            Locale.setDefault(before)
        }
    }

    /** Named to run after the magazine test (JUnit orders by the name's hash): DownloadCipher keeps the first test app's folder. */
    @Test
    fun pausedDownloadLargerThanTheFreeStorageWarnsWhenResumed() {
        // a paused article of 1 MB, with 40 KB free; the row has no save path, so FileDownloader refuses it at once
        val paused = DormeVioInfo(articleId = "9001", downloadState = -5, size = 1048576L, downloadUrl = server.url() + "/download/file/9001.zip")
        ShadowStatFs.registerStats(FileUtils.getCacheDir2()!!.absolutePath, 100, 10, 10)
        runBlocking { DbService().insertData(arrayListOf(paused)) }
        try {
            ComponentBus.with("Download", "showDownloadPage").callSync<Any>()
            val list = startedPage() as MyDownloadFragment
            list.showDownloadingFragment()
            shadowOf(Looper.getMainLooper()).idle()
            val downloading = list.parentFragmentManager.fragments.last() as DownloadingFragment
            waitUntil { rows(downloading.requireView()) == 1 }
            // the row tapped to resume it, and the mobile-data question answered with go on
            firstRow(downloading.requireView())!!.performClick()
            waitUntil { downloading.childFragmentManager.fragments.any { it is CheckBoxDialog } }
            downloading.childFragmentManager.fragments.filterIsInstance<CheckBoxDialog>().single().let { it.endCallback(it, false) }
            waitUntil { ShadowToast.getTextOfLatestToast() == "存储空间不足" }
            assertEquals("存储空间不足", ShadowToast.getTextOfLatestToast())
        } finally {
            // the download database outlives the test's app
            runBlocking { DownloadDbHelper.articleDao.delete(paused) }
        }
    }

    /** Named to run after the magazine test, as above. */
    @Test
    fun topicIndexRebuiltByTheSystemKeepsItsTopicAndGoesBackToTheTopics() {
        // a downloaded topic of one article, whose unpacked folder is there
        val app = RuntimeEnvironment.getApplication()
        val article = DormeVioInfo(articleId = "9002", articleTitle = "Rebuilt article", downloadState = -2, savePath = java.io.File(app.filesDir, "9002.zip").path)
        java.io.File(article.savePath + "file").mkdirs()
        val topic = TopicDownloadInfo(topicId = "t9002", title = "Rebuilt topic", summary = "Parks and rivers.", list = listOf(CategoryInfo("c1", "Parks", listOf(article))))
        runBlocking { DbService().insertData(arrayListOf(article)); DbService().insertTopicData(topic) }
        try {
            ComponentBus.with("Download", "showDownloadPage").callSync<Any>()
            val controller = Robolectric.buildActivity(DownloadContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            shadowOf(Looper.getMainLooper()).idle()
            (controller.get().supportFragmentManager.fragments.last() as MyDownloadFragment).showTopicFragment()
            shadowOf(Looper.getMainLooper()).idle()
            val topics = controller.get().supportFragmentManager.fragments.last() as TopicFragment
            waitUntil { rows(topics.requireView()) == 1 }
            firstRow(topics.requireView())!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()

            // rotated, the index shows the topic again, and back returns to the topics
            controller.recreate()
            val index = controller.get().supportFragmentManager.fragments.last() as TopicIndexFragment
            waitUntil { rows(index.requireView()) == 1 }
            assertTrue(texts(index.requireView()).toString(), texts(index.requireView()).containsAll(listOf("Rebuilt topic", "Parks and rivers.", "Rebuilt article")))
            index.onClickBack()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(controller.get().supportFragmentManager.fragments.last() is TopicFragment)
        } finally {
            runBlocking { DbService().deleteTopicList(listOf(topic)); DownloadDbHelper.articleDao.delete(article) }
        }
    }

    @Test
    fun deletePageRebuiltByTheSystemKeepsItsTitleAndArticles() {
        ComponentBus.with("Download", "showDownloadPage").callSync<Any>()
        val controller = Robolectric.buildActivity(DownloadContainerActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // opened as a topic's index opens it, with the topic's title and articles
        val list = controller.get().supportFragmentManager.fragments.last()
        val article = DormeVioInfo(articleId = "9003", articleTitle = "Rebuilt article", downloadState = -2)
        list.parentFragmentManager.beginTransaction().addToBackStack(DeleteFragment::class.java.simpleName)
            .replace((list.requireView().parent as View).id, DeleteFragment("Rebuilt topic", mutableListOf(article))).commit()
        shadowOf(Looper.getMainLooper()).idle()

        // rotated, the page shows the title and the article again
        controller.recreate()
        val page = controller.get().supportFragmentManager.fragments.last() as DeleteFragment
        waitUntil { rows(page.requireView()) == 1 }
        assertTrue(texts(page.requireView()).toString(), texts(page.requireView()).containsAll(listOf("Rebuilt topic", "Rebuilt article")))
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

    /** FileDownloader is one per process and serves one test's app, so the downloads of both indexes are one test. */
    @Test
    fun magazineIssueAndTopicAreDownloadedOpenedWithTheirIndexesReadOfflineAndDeleted() {
        hostDownloadService()
        val page = choosePage(2002, "501")
        // of the issue's two articles only the free one may be downloaded
        assertEquals(listOf("1003"), page.viewModel().downloadList!!.map { it.articleId })
        val manager = downloadAllAndOpenManager(page, 1)
        val done = completed().single()
        assertEquals("1003" to -2, done.articleId to done.downloadState)

        // the download manager's magazines list the issue, and its index lists the downloaded article
        manager.showMagazineFragment()
        shadowOf(Looper.getMainLooper()).idle()
        val magazines = manager.parentFragmentManager.fragments.last() as MagazineFragment
        waitUntil { rows(magazines.requireView()) == 1 }
        firstRow(magazines.requireView())!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val index = magazines.parentFragmentManager.fragments.last() as MagaIndexFragment
        waitUntil { rows(index.requireView()) == 1 }
        assertTrue(texts(index.requireView()).containsAll(listOf("2024 第52期", "2024/4/29 第52期", "Chip makers expand capacity")))

        // the topic's other two articles, downloaded from its own choose page; its index lists all three
        val topicManager = downloadAllAndOpenManager(choosePage(2003, "t88"), 3)
        topicManager.showTopicFragment()
        shadowOf(Looper.getMainLooper()).idle()
        val topics = topicManager.parentFragmentManager.fragments.last() as TopicFragment
        waitUntil { rows(topics.requireView()) == 1 }
        firstRow(topics.requireView())!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val topicIndex = topics.parentFragmentManager.fragments.last() as TopicIndexFragment
        waitUntil { rows(topicIndex.requireView()) == 3 }
        val shown = texts(topicIndex.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Urban green spaces", "Parks, rivers and trees in the city.", "City opens new riverside park")))
        // a row opens its article offline, from the app's own file URI
        firstRow(topicIndex.requireView())!!.performClick()
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val fromIndex = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OfflineContentContainerActivity::class.java.name, fromIndex.component?.className)
        assertTrue(fromIndex.getStringExtra("url")!!.startsWith("content://com.zenmenix.android.app.fileProvider/"))
        assertTrue(fromIndex.getStringExtra("html")!!.contains("City opens new riverside park"))

        // the download list shows them, and one opens offline from its unpacked content.html
        ComponentBus.with("Download", "showDownloadPage").callSync<Any>()
        val list = startedPage() as MyDownloadFragment
        val all = list.parentFragmentManager.let { list.showAllDownloadFragment(); shadowOf(Looper.getMainLooper()).idle(); it.fragments.last() as AllDownloadFragment }
        waitUntil { rows(all.requireView()) == 3 }
        assertEquals(3, rows(all.requireView()))
        runBlocking { DownloadManager.openOfflineArticle(done) }
        val offline = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OfflineContentContainerActivity::class.java.name, offline.component?.className)
        assertTrue(offline.getStringExtra("html")!!.contains("Chip makers expand capacity"))

        // deleting them from the list removes the rows and the downloads
        all.toggleSelectAll()
        shadowOf(Looper.getMainLooper()).idle()
        all.deleteSelectedArticles()
        waitUntil { completed().isEmpty() }
        assertTrue(completed().isEmpty())
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun recyclerOf(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerOf(view.getChildAt(it)) }
        else -> null
    }

    private fun firstRow(view: View): View? = when (view) {
        is RecyclerView -> view.getChildAt(0)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstRow(view.getChildAt(it)) }
        else -> null
    }

    /** The choose page's own download (select all, download, the mobile-data question answered), then its download manager. */
    private fun downloadAllAndOpenManager(page: ChooseDownloadFragment, count: Int): MyDownloadFragment {
        ShadowStatFs.registerStats(FileUtils.getCacheDir2()!!.absolutePath, 100000, 50000, 50000)
        page.toggleSelectAll()
        shadowOf(Looper.getMainLooper()).idle()
        page.clickDownload()
        waitUntil { page.childFragmentManager.fragments.any { it is CheckBoxDialog } }
        page.childFragmentManager.fragments.filterIsInstance<CheckBoxDialog>().single().let { it.endCallback(it, false) }
        waitUntil { completed().size == count }
        page.openDownloadManager()
        shadowOf(Looper.getMainLooper()).idle()
        return page.childFragmentManager.fragments.filterIsInstance<MyDownloadFragment>().single()
    }

    private fun ChooseDownloadFragment.viewModel() = ViewModelProvider(this)[ChooseDownloadViewModel::class.java]
}
