/*
 * Runs article downloads through FileDownloader and keeps each article's state in a database
 * through DbService, publishing task updates and a pending count as LiveData. Downloads start
 * either singly through downloadArticle or as a parallel queue through enqueueDownloads, and both
 * tag each task with the article id so the shared DownloadListener can find the row again on every
 * callback. On completion the archive is unzipped and deleted, and the row's downloadState moves
 * between negative codes that the other methods filter on. Entitlement checks and content screens
 * go through ComponentBus calls, while article lists, magazine and topic data are cached as JSON
 * in KeyStore under fixed keys.
 */
package download.manager

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.App
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_download.DownloadContainerActivity
import com.zenmenix.android.component_download.R
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import com.zenmenix.android.component_download.database.info.MagazineDownloadInfo
import com.zenmenix.android.component_download.database.info.TopicDownloadInfo
import com.zenmenix.android.component_download.offline.OfflineContentContainerActivity
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloader
import app.util.ActivityTracker
import app.util.FileUtils
import app.util.KeyStore
import app.util.ToastUtils
import app.util.Utils
import app.json.ConnectionState
import app.json.JsonUtils
import app.json.NetworkMonitor
import app.json.TypeToken
import app.dormevio.dao.DbService
import app.dormevio.dao.DownloadDbHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.offline.DownloadCipher
import com.liulishuo.filedownloader.exception.FileDownloadOutOfSpaceException
import java.io.File
import java.net.SocketException
import java.net.UnknownHostException
import java.util.Calendar

/**
 * A single process-wide instance, so the listener, the LiveData and the DbService are shared by
 * every caller.
 */
object DownloadManager {
    /**
     * Holds the number of rows in states -1, -5 or -3, starting at 0. Values are posted from
     * background work, so observers receive them on the main thread.
     */
    val downloadSumLiveData: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Holds the task from the latest listener callback. postValue keeps only the last value set
     * before the main thread runs, so quick callbacks can merge.
     */
    val taskLiveData: MutableLiveData<BaseDownloadTask> = MutableLiveData()
    val channelListLiveData: MutableLiveData<List<String>> = MutableLiveData()
    private val articleDao: DbService = DbService()


    /**
     * Replaced on each downloadArticle call and on each enqueueDownloads call with a non-empty
     * list. Tasks that are already built keep the listener instance they were given.
     */
    var currentListener: FileDownloadListener? = null

    private fun createListener(
        channelId: String = "",
        channelTitle: String = ""
    ): FileDownloadListener {
        return DownloadListener()
    }

    /**
     * Every task reports to this listener. Progress-type callbacks only republish the task, while
     * paused, completed and error look up the row by the task tag on the application scope and
     * persist a new downloadState before posting.
     */
    private class DownloadListener : FileDownloadListener() {
        override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            taskLiveData.postValue(task!!)
        }

        override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            App.applicationScope.launch {
                // The tag holds the articleId set in downloadArticle or enqueueDownloads. If no
                // row matches, the callback ends without posting anything.
                val info = articleDao.getArticleById(task?.tag.toString()) ?: return@launch
                info.downloadState = -5
                articleDao.update(info)
                taskLiveData.postValue(task!!)
            }
        }

        override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            taskLiveData.postValue(task!!)
        }

        override fun retry(task: BaseDownloadTask?, throwable: Throwable?, retryingTimes: Int, soFarBytes: Int) {
            super.retry(task, throwable, retryingTimes, soFarBytes)
            taskLiveData.postValue(task!!)
        }

        override fun warn(task: BaseDownloadTask?) {
            taskLiveData.postValue(task!!)
        }

        override fun connected(
            task: BaseDownloadTask?,
            etag: String?,
            fromBreakpoint: Boolean,
            soFarBytes: Int,
            totalBytes: Int
        ) {
            super.connected(task, etag, fromBreakpoint, soFarBytes, totalBytes)
            taskLiveData.postValue(task!!)
        }

        /**
         * The lookup and the unpacking are suspend work, so they run on the application scope
         * rather than on the callback thread.
         */
        override fun completed(task: BaseDownloadTask?) {
            App.applicationScope.launch {
                val info = articleDao.getArticleById(task?.tag.toString()) ?: return@launch
                try {
                    // Unpacks the downloaded file into the directory derived from savePath,
                    // passing the prefixed article id as the third argument.
                    DownloadCipher.unzipFile(
                        File(info.savePath),
                        DownloadCipher.getFileDirectory(info.savePath),
                        DownloadCipher.getPrefixedTag(info.articleId)
                    )
                    FileUtils.deletePath(info.savePath)
                } catch (e: Exception) {
                    // An exception from unpacking or from deleting the archive leaves the row at
                    // -3. saveDownloadingSum still counts that state, and a type 2 queue picks it
                    // up again.
                    info.downloadState = -3
                    articleDao.update(info)
                    task?.setTag(
                        4654,
                        4654
                    )
                    taskLiveData.postValue(task!!)
                    saveDownloadingSum()
                    return@launch
                }
                // The row reaches -2 only after both unpacking and deletion succeed.
                // checkArticleList later moves it to -4 when the unpacked directory is missing.
                info.downloadState = -2
                // Stored as whole seconds, so 1700000000123 ms becomes "1700000000".
                info.editTime = "${System.currentTimeMillis() / 1000}"
                articleDao.update(info)
                taskLiveData.postValue(task!!)
                saveDownloadingSum()
                // The statistics event is sent synchronously and only on success, with the channel
                // name shortened by extractChannelName.
                ComponentBus.with("Statistics", "event").let {
                    it.params["eventId"] = "cxDownloadedItem"
                    val map = mutableMapOf<String, Any?>()
                    map["articleTitle_var"] = info.articleTitle
                    map["articleId_var"] = info.articleId
                    map["articleChannelId_var"] = info.channelId
                    map["articleChannelName_var"] = extractChannelName(info.channelName)
                    it.params["map"] = map
                    it.callSync()
                }
            }
        }

        /**
         * Failures are sorted in order: out of space first, then a host or socket error on
         * cellular, and anything else falls through to state -3.
         */
        override fun error(task: BaseDownloadTask?, throwable: Throwable?) {
            App.applicationScope.launch {
                val info = articleDao.getArticleById(task?.tag.toString()) ?: return@launch
                // Out of space shows a toast and writes -5, the same state paused() writes, so
                // type 1 and type 2 queues include the row again.
                if (throwable is FileDownloadOutOfSpaceException) {
                    ToastUtils.show(Utils.appContext.getString(R.string.component_download_hint3))
                    info.downloadState = -5
                    articleDao.update(info)
                    task?.setTag(
                        4655,
                        4655
                    )
                    taskLiveData.postValue(task!!)
                    saveDownloadingSum()
                    return@launch
                }
                // This branch needs both a cellular transport and one of the two network
                // exceptions. Any other exception on cellular still ends at -3.
                val networkInfo = NetworkMonitor.value
                if (networkInfo?.transport == "Cellular" &&
                    (throwable is UnknownHostException ||
                            throwable is SocketException)
                ) {
                    val downloadWifiResponse = ComponentBus.with("Setting", "getDownloadWifiKey").callSync()
                    // When the setting call returns true, the row is set to -1 and downloadArticle
                    // restarts it at once, which replaces currentListener. Otherwise the row stays
                    // at -5.
                    if (downloadWifiResponse.data == true) {
                        info.downloadState = -1
                        downloadArticle(info)
                    } else {
                        info.downloadState = -5
                        task?.setTag(
                            4656,
                            4656
                        )
                        taskLiveData.postValue(task!!)
                    }
                    // The update runs after either branch, so the -1 is saved even though the
                    // restarted task is already running.
                    articleDao.update(info)
                    saveDownloadingSum()
                    return@launch
                }
                info.downloadState = -3
                articleDao.update(info)
                taskLiveData.postValue(task!!)
                saveDownloadingSum()
            }
        }

    }

    /**
     * Removes the three JSON entries written by checkArticleList, saveMagazine and saveTopic.
     */
    fun clearSavedLists() {
        KeyStore.kv.run {
            remove("down_list")
            remove("magazine")
            remove("topic")
        }
    }

    /**
     * Serialises the data with an adapter for the exact type and overwrites any earlier value
     * under "magazine". If the type token is null, nothing is saved.
     */
    fun saveMagazine(data: MagazineDownloadInfo) {
        val type = object : TypeToken<MagazineDownloadInfo>() {}.type
        val value = type?.let { JsonUtils.gson.adapter<Any>(it).toJson(data) }
        value?.let { KeyStore.kv.putString("magazine", it) }
    }

    /**
     * Works the same way as saveMagazine but writes under the "topic" key.
     */
    fun saveTopic(data: TopicDownloadInfo) {
        val type = object : TypeToken<TopicDownloadInfo>() {}.type
        val value = type?.let { JsonUtils.gson.adapter<Any>(it).toJson(data) }
        value?.let { KeyStore.kv.putString("topic", it) }
    }

    /**
     * Starts one task outside any queue, with one automatic retry and at most 100 progress
     * callbacks. The article id tag is how the listener finds the row later.
     */
    fun downloadArticle(info: DormeVioInfo) {
        currentListener = createListener()
        val task = FileDownloader.getImpl()
            .create(info.downloadUrl)
            .setPath(info.savePath)
            .setTag(info.articleId)
            .setListener(currentListener)
        task.setAutoRetryTimes(1)
        task.setCallbackProgressTimes(100)
        task.start()
    }

    /**
     * Reads every stored row and passes them all to enqueueDownloads, which picks the rows to
     * queue by type.
     */
    suspend fun startDownload(type: Int, channelId: String = "", channelTitle: String = "") {
        enqueueDownloads(type, articleDao.getAllData(), channelId, channelTitle)
    }

    /**
     * Counts rows in states -1, -5 and -3. For example, states [-1, -2, -5, -3, -4] give 3. If
     * getAllData returns null, null is posted and the stored "downloadSum" is left unchanged.
     */
    suspend fun saveDownloadingSum() {
        val downloadSum = articleDao.getAllData()?.filter {
            it.downloadState == -1 ||
                    it.downloadState == -5 ||
                    it.downloadState == -3
        }?.size
        downloadSumLiveData.postValue(downloadSum)
        downloadSum?.let { KeyStore.kv.putInt("downloadSum", it) }
    }

    /**
     * Tries three routes in order. If checkPowerSync passes, the decrypted local HTML opens when
     * it exists, and nothing happens otherwise. If it fails and the state is Linked, online
     * content opens. In every other case the no-power toast is shown.
     */
    suspend fun openOfflineArticle(info: DormeVioInfo) {
        if (checkPowerSync(info)) {
            if (DownloadCipher.fileExists(DownloadCipher.getContentHtmlPath(info.savePath))) {
                startOfflineContentActivity(
                    FileUtils.toFileUri(Utils.appContext, DownloadCipher.getContentHtmlPath(info.savePath)).toString(),
                    DownloadCipher.readDecryptedFile(DownloadCipher.getContentHtmlPath(info.savePath), info.articleId),
                    info.articleId
                )
            }
            return
        }
        if (NetworkMonitor.value == ConnectionState.Linked) {
            // pageToContentActivity opens a screen only when the state is Disconnected, and
            // otherwise returns false so the online screen opens.
            if (!pageToContentActivity(info.articleId)) {
                ComponentBus.with("Content", "showContent").let {
                    it.params["activity"] = ActivityTracker.currentActivity.get() as Activity
                    it.params["target"] = "content"
                    it.params["articleId"] = info.articleId
                    it.params["isShowMoreAction"] = true
                    it.call()
                }
            }
            return
        }
        ToastUtils.show(
            Utils.appContext.getString(R.string.component_download_no_power)
        )
    }

    /**
     * Returns true only when the state is Disconnected, the row exists, checkPowerSync passes and
     * the content HTML file exists. In every other case it opens nothing.
     */
    suspend fun pageToContentActivity(articleId: String): Boolean {
        return if (NetworkMonitor.value == ConnectionState.Disconnected) {
            val info = articleDao.getArticleById(articleId)
            if (info != null && checkPowerSync(info) &&
                DownloadCipher.fileExists(DownloadCipher.getContentHtmlPath(info.savePath))
            ) {
                startOfflineContentActivity(
                    FileUtils.toFileUri(Utils.appContext, DownloadCipher.getContentHtmlPath(info.savePath)).toString(),
                    DownloadCipher.readDecryptedFile(DownloadCipher.getContentHtmlPath(info.savePath), info.articleId),
                    info.articleId
                )
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Keeps the articles that pass isHasPower, copies each one's stored downloadState onto it,
     * caches the list under "down_list" and opens DownloadContainerActivity with the channel
     * extras. If no article passes, only a toast is shown.
     */
    suspend fun checkArticleList(
        data: ArrayList<DormeVioInfo>,
        channelId: String,
        channelTitle: String
    ) {
        val type = object : TypeToken<List<DormeVioInfo>>() {}.type
        val values = ArrayList<DormeVioInfo>()
        for (bean in data) {
            // Articles that fail isHasPower are dropped and never reach the cached list.
            if (!isHasPower(bean)) continue
            val dbTask = articleDao.getArticleById(bean.articleId)
            if (dbTask != null) {
                bean.downloadState = dbTask.downloadState
                // A row at -2 whose unpacked directory is gone is moved to -4 in both the list
                // item and the database, so the two stay the same.
                if (dbTask.downloadState == -2 &&
                    !DownloadCipher.fileExists(DownloadCipher.getFileDirectory(dbTask.savePath))
                ) {
                    bean.downloadState = -4
                    dbTask.downloadState = -4
                    articleDao.update(dbTask)
                }
            }
            values.add(bean)
        }
        if (values.isNotEmpty()) {
            val value = values.toList().let { type?.let { listType ->
                JsonUtils.gson.adapter<Any>(listType).toJson(it)
            } }
            value?.let {
                KeyStore.kv.putString("down_list", it)
            }
            val intent = Intent(Utils.appContext, DownloadContainerActivity::class.java)
            // NEW_TASK is needed because the screen is started from the application context, not
            // from an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("ChannelIdKey", channelId)
            intent.putExtra("ChannelTitleKey", channelTitle)
            Utils.appContext.startActivity(intent)
        } else {
            // ToastUtils.show is called on the main dispatcher here, because this method can be
            // called from a background coroutine.
            withContext(Dispatchers.Main){
                ToastUtils.show(Utils.appContext.getString(R.string.component_download_no_power_download))
            }
        }
    }

    /**
     * Builds one FileDownloadQueueSet with a single listener for all its tasks. A null or empty
     * list returns before the listener is replaced.
     */
    fun enqueueDownloads(type: Int, list: List<DormeVioInfo>?, channelId: String, channelTitle: String) {
        if (list.isNullOrEmpty()) return
        currentListener = createListener(channelId, channelTitle)
        val builder = FileDownloadQueueSet(currentListener)
        builder.setAutoRetryTimes(1)
        builder.setCallbackProgressTimes(100)
        val tasks = mutableListOf<BaseDownloadTask>()
        // The download type decides which stored states get queued.
        list.filter {
            // Type 1 takes -1 and -5, type 2 adds -3, type 3 takes only -1, and any other type
            // queues nothing. For example, states [-1, -5, -3] queue 2, 3 and 1 tasks for types 1,
            // 2 and 3.
            when (type) {
                1 -> it.downloadState == -1 || it.downloadState == -5
                2 -> it.downloadState == -1 ||
                        it.downloadState == -5 ||
                        it.downloadState == -3
                3 -> it.downloadState == -1
                else -> false
            }
        }.forEach {
            val task = FileDownloader.getImpl()
                .create(it.downloadUrl)
                .setPath(it.savePath)
                .setTag(it.articleId)
            tasks.add(task)
        }
        // The posted count always uses -1, -5 and -3, whatever the type. For example, type 3 with
        // states [-1, -5] posts 2 but queues only 1 task.
        downloadSumLiveData.postValue(list.filter {
            it.downloadState == -1 ||
                    it.downloadState == -5 ||
                    it.downloadState == -3
        }.size)
        // downloadTogether makes the queue run its tasks in parallel rather than one after
        // another.
        builder.downloadTogether(tasks)
        builder.start()
    }

    /**
     * The int is passed to FileDownloader's pause, which takes a download id.
     */
    fun cancelDownload(type: Int) {
        FileDownloader.getImpl().pause(type)
    }

    /**
     * Reads back the list that checkArticleList cached. Returns null when nothing is stored under
     * "down_list".
     */
    fun getSavedArticleList(): List<DormeVioInfo>? {
        val savedJson = KeyStore.kv.getNullableString("down_list")
        if (savedJson != null) {
            val type = object : TypeToken<List<DormeVioInfo>>() {}.type
            return type?.let { JsonUtils.gson.adapter<Any>(it).fromJson(savedJson) } as List<DormeVioInfo>?
        }
        return null
    }

    /**
     * Passes the file URI, the decrypted HTML and the article id as extras. NEW_TASK is needed
     * here for the same application-context reason as in checkArticleList.
     */
    private fun startOfflineContentActivity(url: String, html: String, id :String) {
        val intent = Intent(Utils.appContext, OfflineContentContainerActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("html", html)
        intent.putExtra("id", id)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        Utils.appContext.startActivity(intent)
    }

    // Keeps only the part before the first '#' when the name holds the "#|#" separator.
    private fun extractChannelName(channelName: String): String {
        return if (channelName.contains("#|#")) {
            // For example, "News#|#Sport" splits on '#' into ["News", "|", "Sport"], and "News" is
            // returned.
            channelName.split("#".toRegex())[0]
        } else {
            channelName
        }
    }

    /**
     * A blocking check used when opening an article. An attr of "0" or "4" passes without looking
     * at the response, and any other attr needs the authority call to return true. The call is
     * made even when its result is ignored.
     */
    fun checkPowerSync(bean: DormeVioInfo): Boolean {
        val response = ComponentBus.with("Authority", "isHasProductArrayPower").let {
            it.params["articleId"] = bean.articleId
            it.params["codeList"] = bean.productCode
            it.params["articleTagList"] = bean.feeContentId
            it.callSync()
        }
        return when (bean.attr) {
            "0",
            "4" -> true
            "5" -> {
                response.data == true
            }
            else -> { response.data == true }
        }
    }
    /**
     * The suspending check used when building the download list. An attr of "0" always passes, "4"
     * depends on login, and any other attr depends on the authority result. Both ComponentBus
     * calls run for every bean.
     */
    private suspend fun isHasPower(bean: DormeVioInfo): Boolean {
        val powerResponse = ComponentBus.with("Authority", "isHasProductArrayPower").let {
            it.params["articleId"] = bean.articleId
            it.params["codeList"] = bean.productCode
            it.params["articleTagList"] = bean.feeContentId
            it.call()
        }
        val logged = ComponentBus.with("Usercenter", "isLogin").call()
        return when (bean.attr) {
            "0" -> true
            "4" -> logged.data == true
            "5" ->  powerResponse.data == true
            else -> { powerResponse.data == true }
        }
    }

    /**
     * Reverses saveMagazine and returns null when the "magazine" key is absent.
     */
    fun getSavedMagazine() : MagazineDownloadInfo? {
        val magazineJson = KeyStore.kv.getNullableString("magazine")
        if (magazineJson != null){
            val type = object : TypeToken<MagazineDownloadInfo>() {}.type
            val savedMagazine = type?.let { JsonUtils.gson.adapter<Any>(it).fromJson(magazineJson) } as MagazineDownloadInfo?
            return savedMagazine
        }
        return null
    }

    /**
     * Reverses saveTopic and returns null when the "topic" key is absent.
     */
    fun getSavedTopic() : TopicDownloadInfo? {
        val topicJson = KeyStore.kv.getNullableString("topic")
        if (topicJson != null){
            val type = object : TypeToken<TopicDownloadInfo>() {}.type
            val savedTopic = type?.let { JsonUtils.gson.adapter<Any>(it).fromJson(topicJson) } as TopicDownloadInfo?
            return savedTopic
        }
        return null
    }

    fun isDownloadAvailable(): Boolean {
        return FileDownloader.getImpl().isServiceConnected
    }

    /**
     * True when at least one row is in state -1. A null list gives false.
     */
    suspend fun isHasWait(): Boolean {
        return articleDao.getAllData()?.filter {
            it.downloadState == -1
        }?.isNotEmpty() ?: false
    }

    // True when no day is stored yet or the stored day of the year is not today.
    fun isNewDay(): Boolean {
        val currentDate = KeyStore.kv.getInt("isCurrentDate", -1)
        val unixDate = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        // For example, a stored 45 with today at 46 gives true, a stored 46 gives false, and
        // nothing stored gives true.
        return currentDate == -1 || currentDate != unixDate
    }



}
