/*
 * Registers a bus component named "Download" whose annotated actions let other modules start
 * downloads, open download screens, query local download records and migrate an older offline
 * store. On first access its initializer configures FileDownloader and subscribes to a user-info
 * LiveData from the "Usercenter" component, so each emitted map replaces downloadCache.
 * showChooseDownloadPage fetches article, magazine or topic details through DownloadService,
 * flattens them into one article list, records a statistics event and passes the list to
 * DownloadManager. Lookups go through DownloadDbHelper DAOs, while migrateOldDownloadData moves
 * legacy records into DbService inside a background coroutine.
 */
package app.download2

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.App
import app.dormevio.dao.DbService
import app.dormevio.dao.DownloadDbHelper
import app.download.service.DownloadService
import app.offline.OfflineDownloadDb
import app.util.AppUtils
import app.util.FileUtils
import app.util.KeyStore
import app.util.ToastUtils
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_download.DownloadContainerActivity
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import com.zenmenix.android.component_download.database.info.CategoryInfo
import com.zenmenix.android.component_download.database.info.MagazineDownloadInfo
import com.zenmenix.android.component_download.database.info.TopicDownloadInfo
import com.zenmenix.android.component_download.magazine.MagaIndexFragment
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import download.manager.DownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection

@Component(componentName = "Download")
object DownloadComponent {
    /**
     * Holds the last map emitted by the user-info LiveData; it stays null until the first
     * emission, or for good if the bus call fails, which is what hasDownloadCache reports.
     */
    private var downloadCache: Map<String, Any>? = null

    init {
        // Runs once, when the object is first touched, so FileDownloader is set up with 15000 ms
        // connect and read timeouts before any action below can start a download.
        FileDownloader.setupOnApplicationOnCreate(AppUtils.getAppContext() as Application)
            .connectionCreator(
                FileDownloadUrlConnection.Creator(
                    FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15000) //设置连接和读取超时时间   // set connection and read timeout
                        .readTimeout(15000)
                )
            )
            .commit()
        // The main dispatcher is needed because LiveData.observeForever must be called on the main
        // thread.
        App.state.launch(Dispatchers.Main) {
            val userInfoResult = ComponentBus.with(
                "Usercenter",
                "userInfoLiveData",
            ).call()

            if (userInfoResult.isSuccess()) {
                // Unchecked cast of the bus payload; a null payload skips observation and leaves
                // downloadCache null.
                val userInfo = userInfoResult.getData() as LiveData<Map<String, Any>>?
                if (userInfo != null) {
                    // observeForever has no lifecycle owner, so this observer stays registered for
                    // the life of the process and every emission, including null, overwrites the
                    // cache.
                    userInfo.observeForever(Observer {
                        setDownloadCacheMap(it)
                    })
                }
            }
        }
    }

    fun hasDownloadCache(): Boolean {
        return downloadCache != null
    }

    fun getDownloadCacheMap(): Map<String, Any>? {
        return downloadCache
    }

    fun setDownloadCacheMap(map: Map<String, Any>?) {
        downloadCache = map
    }

    @Action(actionName = "getDownloadSum")
    fun getDownloadSum(): LiveData<Int> {
        return DownloadManager.downloadSumLiveData
    }

    /**
     * Runs behind "LoadingDialogInterceptor". A failed fetch shows a toast but still falls through
     * to checkArticleList with an empty list; an unlisted type does the same without a toast or an
     * event.
     */
    @Action(actionName = "showChooseDownloadPageSuspend", interceptorName = ["LoadingDialogInterceptor"])
    suspend fun showChooseDownloadPage(type: Int, id: String, channelId: String, channelTitle: String) {
        val articleList = ArrayList<DormeVioInfo>()
        // Cleared first so a magazine or topic saved by an earlier call is not paired with this
        // call's articles; only types 2002 and 2003 save one again.
        DownloadManager.clearSavedLists()
        val downloadService = DownloadService()
        // The key is requested only when none is stored yet, and always before any info request
        // below.
        if (KeyStore.getString("download_key", "").isEmpty()) {
            downloadService.getKey()
        }
        when (type) {
            2001 -> {
                val result = downloadService.getDormeVioInfo(id)
                // Type 2001 yields a one-element list, and its event carries the channel id and
                // title passed in.
                if (result.isSuccess() && result.data != null) {
                    articleList.add(result.data!!)
                    val dormeVioInfo = result.data!!
                    trackDownloadEvent(
                        type,
                        dormeVioInfo.articleTitle,
                        dormeVioInfo.articleId,
                        channelId = channelId,
                        channelName = channelTitle
                    )
                } else {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showToast(AppUtils.getAppContext().getString(DownloadStrings.failed_download))
                    }
                }
            }
            2002 -> {
                val result = downloadService.getMagazineDownloadInfo(id)
                if (result.isSuccess() && result.data != null) {
                    val magazineDownloadInfo = result.data!!
                    // Flattens every category in order; for example categories holding 3 and 5
                    // articles give an 8-element list.
                    for (magazineCategory in magazineDownloadInfo.list) {
                        articleList.addAll(magazineCategory.articleList)
                    }
                    // The whole magazine info is kept in DownloadManager alongside the flattened
                    // article list.
                    DownloadManager.saveMagazine(result.data!!)
                    trackDownloadEvent(
                        type,
                        magazineDownloadInfo.title,
                        magazineDownloadInfo.magazineId,
                        pubDate = magazineDownloadInfo.pubDate
                    )
                } else {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showToast(AppUtils.getAppContext().getString(DownloadStrings.failed_download))
                    }
                }

            }
            2003 -> {
                val result = downloadService.getTopicDownloadInfo(id)
                if (result.isSuccess() && result.data != null) {
                    val topicDownloadInfo = result.data!!
                    for (topicCategory in topicDownloadInfo.list) {
                        articleList.addAll(topicCategory.articleList)
                    }
                    // Same flow as the magazine branch, but the event carries no date or channel.
                    DownloadManager.saveTopic(result.data!!)
                    trackDownloadEvent(
                        type,
                        topicDownloadInfo.title,
                        topicDownloadInfo.topicId
                    )
                } else {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showToast(AppUtils.getAppContext().getString(DownloadStrings.failed_download))
                    }
                }
            }
        }
        // Reached on every path, so DownloadManager must accept an empty list.
        DownloadManager.checkArticleList(articleList, channelId, channelTitle)
    }

    @Action(actionName = "showDownloadPage")
    fun showDownloadPage() {
        val intent = Intent(AppUtils.getAppContext(), DownloadContainerActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on the application
        // context rather than on an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // "PageKey" selects the page DownloadContainerActivity shows: "Download" here,
        // "TopicIndex" in showTopicIndexPage.
        intent.putExtra("PageKey", "Download")
        AppUtils.getAppContext().startActivity(intent)
    }

    @Action(actionName = "showTopicIndexPageSuspend")
    suspend fun showTopicIndexPage(topicId: String): Result<Unit> {
        val topicInfo = DownloadDbHelper.getTopicDao().queryById(topicId)
        // A topic absent from the local database returns an error result and starts no activity.
        if (topicInfo == null) {
            return Result.resultError(msg = "未找到相关话题")
        }
        val intent = Intent(AppUtils.getAppContext(), DownloadContainerActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("PageKey", "TopicIndex")
        // The record is passed whole as an extra, so its type must satisfy one of
        // Intent.putExtra's Parcelable or Serializable overloads.
        intent.putExtra("data", topicInfo)
        AppUtils.getAppContext().startActivity(intent)
        return Result.resultSuccess()
    }

    @Action(actionName = "getOldDownloadData")
    fun migrateOldDownloadData(): Result<Unit> {
        val cacheFile = File(FileUtils.getCacheDir2()?.path + File.separator + "ZenmenixOffLine")
        // Only the legacy directory's existence is checked synchronously; success is returned
        // right after launching the coroutine, so callers never learn whether the migration itself
        // finished.
        if (!cacheFile.exists() || !cacheFile.isDirectory) {
            return Result.resultError(msg = "数据不存在")
        }
        App.state.launch {
            val downloadService = DownloadService()
            // Fetched unconditionally here, unlike showChooseDownloadPage, before the per-magazine
            // and per-topic requests.
            downloadService.getKey()
            val articleDownloadsList = OfflineDownloadDb.getAllArticleDownloads()
            val magazineDownloadsList = OfflineDownloadDb.getAllMagazineDownloads()
            val topicDownloadsList = OfflineDownloadDb.getAllTopicDownloads()
            val dbService = DbService()
            // Files move only when legacy article records exist; the copy into the files directory
            // must finish before the cache source is deleted, or the article files would be lost.
            if (!articleDownloadsList.isNullOrEmpty()) {
                dbService.insertData(articleDownloadsList)
                val sourceDir =
                    FileUtils.getCacheDir2()?.path + File.separator + "ZenmenixOffLine"
                // 目标文件夹路径
                val destinationDir =
                    FileUtils.getFilesDir2(null)?.path + File.separator + "ZenmenixOffLine"
                OfflineDownloadDb.copyDirectory(sourceDir, destinationDir)
                FileUtils.deleteDirectory(
                    FileUtils.getCacheDir2()?.path + File.separator + "ZenmenixOffLine"
                )
            }
            if (!magazineDownloadsList.isNullOrEmpty()) {
                for (magazineDownload in magazineDownloadsList) {
                    // The server info is requested for every magazine, even those whose stored
                    // list is kept unchanged.
                    val magazineDownloadsInfo: ApiResult<MagazineDownloadInfo> =
                        downloadService.getMagazineDownloadInfo(magazineDownload.magazineId)
                    // Only magazines with a null or empty stored list are rebuilt; the rest are
                    // inserted as they are.
                    if (magazineDownload.list.isNullOrEmpty()) {
                        val magazineCategoryList = ArrayList<CategoryInfo>()
                        val list = ArrayList<DormeVioInfo>()
                        for (dormeVio in articleDownloadsList) {
                            // Local articles are matched to the magazine by equal magazineId.
                            if (magazineDownload.magazineId == dormeVio.magazineId) {
                                list.add(dormeVio)
                            }
                        }
                        magazineCategoryList.add(
                            CategoryInfo(
                                "",
                                "周刊",
                                list
                            )
                        )
                        // A successful response with data supplies the category list; otherwise
                        // one fallback category holds the locally matched articles.
                        magazineDownload.list =
                            if (magazineDownloadsInfo.isSuccessAndDataNotNull())
                                magazineDownloadsInfo.data!!.list
                            else magazineCategoryList
                        // fileNum counts local matches even when the server list is chosen, e.g. a
                        // server list of 10 articles with 4 local matches gives fileNum 4.
                        magazineDownload.fileNum = list.size
                    }
                }
                dbService.insertMagazineList(magazineDownloadsList)
            }

            // With no legacy topics the coroutine ends here, after articles and magazines are
            // already stored.
            if (topicDownloadsList.isNullOrEmpty())
                return@launch
            for (topicDownload in topicDownloadsList){
                val topicDownloadsInfo: ApiResult<TopicDownloadInfo> =
                    downloadService.getTopicDownloadInfo(topicDownload.topicId)
                if (topicDownload.list.isNullOrEmpty()) {
                    val topicCategoryList = ArrayList<CategoryInfo>()
                    val list = ArrayList<DormeVioInfo>()
                    for (dormeVio in articleDownloadsList) {
                        // Matching is by membership in the article's topicIdList, so one article
                        // can be counted under several topics.
                        if (dormeVio.topicIdList.contains(topicDownload.topicId)) {
                            list.add(dormeVio)
                        }
                    }
                    topicCategoryList.add(
                        CategoryInfo(
                            "",
                            "专题",
                            list
                        )
                    )
                    topicDownload.list =
                        if (topicDownloadsInfo.isSuccessAndDataNotNull())
                            topicDownloadsInfo.data!!.list
                        else topicCategoryList
                    topicDownload.fileNum = list.size
                }
            }
            // Inserted once, after every topic in the list has been rebuilt.
            dbService.insertTopicList(topicDownloadsList)
        }
        return Result.resultSuccess()
    }

    //******************************************
    //Suspend方法
    //******************************************
    @Action(actionName = "updateArticleStatusSuspend")
    suspend fun updateArticleStatus() {
        val downloadService = DownloadService()
        // The whole status update is delegated to DownloadService; nothing is returned to the
        // caller.
        downloadService.updateArticleStatus()
    }

    @Action(actionName = "MagaIndexFragmentSuspend")
    suspend fun getMagaIndexFragment(magazineId: String): Result<BaseFragment> {
        val magazineInfo = DownloadDbHelper.getMagazineDao().queryById(magazineId)
        // The fragment is built from the local magazine record; an unknown id yields an error
        // result instead.
        return if (magazineInfo != null) Result.resultSuccess(MagaIndexFragment(magazineInfo))
        else {
            Result.resultError(msg = "未找到相关周刊")
        }
    }

    @Action(actionName = "showOfflineContentPageSuspend")
    suspend fun showOfflineContentPage(articleId: String): Boolean {
        // The Boolean comes straight from DownloadManager, which performs the navigation itself.
        return DownloadManager.pageToContentActivity(articleId)
    }

    @Action(actionName = "isDownloadSuspend")
    suspend fun isArticleDownloaded(articleId: String): Boolean {
        val articleInfo = DownloadDbHelper.getArticleDao().queryById(articleId)
        // "Downloaded" means only that an article row exists in the database; the files on disk
        // are not checked.
        return articleInfo != null
    }

    //******************************************
    //统计相关
    //******************************************
    fun trackDownloadEvent(
        type: Int,
        name: String,
        id: String,
        pubDate: String? = null,
        channelId: String? = null,
        channelName: String? = null,
    ) {
        // All three types send the same eventId "cxDownloadClick" with type-specific keys; any
        // other type sends nothing.
        when (type) {
            2001 -> {
                ComponentBus.with("Statistics", "event")
                    .params("eventId", "cxDownloadClick")
                    .params(
                        "map",
                        mutableMapOf<String, Any?>().apply {
                            put("articleTitle_var", name)
                            put("articleId_var", id)
                            // Optional values are added only when non-empty, so a null or empty
                            // channel omits the key instead of sending a blank value.
                            if (!channelId.isNullOrEmpty())
                                put("articleChannelId_var", channelId)
                            if (!channelName.isNullOrEmpty())
                                put("articleChannelName_var", channelName)
                        }
                    ).callSync()
            }
            2002 -> {
                ComponentBus.with("Statistics", "event")
                    .params("eventId", "cxDownloadClick")
                    .params(
                        "map",
                        mutableMapOf<String, Any?>().apply {
                            put("weeklyTitle_var", name)
                            put("weeklyId_var", id)
                            // The publication date is likewise included only when present.
                            if (!pubDate.isNullOrEmpty())
                                put("weeklyDate_var", pubDate)
                        }
                    ).callSync()
            }
            2003 -> {
                ComponentBus.with("Statistics", "event")
                    .params("eventId", "cxDownloadClick")
                    .params(
                        "map",
                        mutableMapOf<String, Any?>().apply {
                            // Topic events carry just the title and id; no optional fields apply.
                            put("topicTitle_var", name)
                            put("topicId_var", id)
                        }
                    ).callSync()
            }
        }
    }


}
