/*
 * Wraps the download database for articles, topics and magazines, running every call on
 * Dispatchers.IO so callers can suspend from the main thread. Article calls go straight to
 * DownloadDbHelper.articleDao. Topic and magazine queries load their rows and then count or keep
 * only the articles for which DownloadDbHelper.queryByIdCompleted returns non-null. Topic and
 * magazine deletes first run their articles through deleteList, which removes the saved files and
 * article rows and posts the removed ids, and only then remove the container rows. Many methods
 * catch exceptions and return false, an empty list or null instead of throwing.
 */
package app.dormevio.dao

import app.util.FileUtils
import app.util.Logger2
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import com.zenmenix.android.component_download.database.info.MagazineDownloadInfo
import com.zenmenix.android.component_download.database.info.TopicDownloadInfo
import download.manager.DownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DbService {

    /**
     * 根据id获取文章数据
     */
    suspend fun getArticleById(id: String?) = withContext(Dispatchers.IO) {
        // A null id is still queried, as an empty string, rather than skipping the DAO call.
        DownloadDbHelper.articleDao.queryById(id ?: "")
    }

    /**
     * 获取所有的单篇文章数据
     */
    suspend fun getAllData() = withContext(Dispatchers.IO) {
        DownloadDbHelper.articleDao.getAll()
    }

    /**
     * 插入数据
     */
    suspend fun insertData(choosedDownloadList: ArrayList<DormeVioInfo>) = withContext(Dispatchers.IO) {
        // Any exception from the insert is swallowed without logging, so the caller only sees
        // false.
        try {
            DownloadDbHelper.articleDao.insertList(choosedDownloadList)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 删除文章信息
     *
     * @param data List<DormeVioInfo>
     */
    suspend fun deleteList(data: List<DormeVioInfo>) = withContext(Dispatchers.IO) {
        try {
            // Saved files are removed before the rows, so an exception here skips the row delete
            // and the LiveData post, and the method returns false.
            data.forEach { info ->
                FileUtils.deletePath(info.savePath)
            }
            DownloadDbHelper.articleDao.deleteList(data.toMutableList())
            // postValue is used because this runs on an IO thread; observers receive the article
            // ids of every deleted entry.
            DownloadManager.channelListLiveData.postValue(data.map { it.articleId })
            true
        } catch (e: Exception) {
            Logger2.log(e.stackTraceToString())
            false
        }
    }

    /**
     * 已下载完成列表
     */
    suspend fun queryCompletedList() = withContext(Dispatchers.IO) {
        try {
            DownloadDbHelper.queryByDownloadStateCompleted(-2)
        } catch (e: Exception) {
            Logger2.log(e.stackTraceToString())
            listOf()
        }
    }

    /**
     * 已下载完成专题数据
     */
    suspend fun queryTopicList() = withContext(Dispatchers.IO) {
        try {
            // If getAll returns null, the whole result is null rather than an empty list; only a
            // thrown exception yields listOf().
            DownloadDbHelper.topicDao.getAll()?.toMutableList()?.apply {
                forEach { topic ->
                    // 获取所有分类文章
                    val list = mutableListOf<DormeVioInfo>().apply {
                        topic.list.forEach { categoryInfo ->
                            addAll(categoryInfo.articleList)
                        }
                    }.filter { DownloadDbHelper.queryByIdCompleted(it.articleId, it) != null }
                    // Only the returned objects are changed; nothing here writes fileNum or size
                    // back to the database.
                    topic.fileNum = list.size
                    topic.size = list.map { it.size }.sum()
                }
            }
        } catch (e: Exception) {
            Logger2.log(e.stackTraceToString())
            listOf()
        }
    }

    /**
     * 获取的专题
     */
    suspend fun queryTopicData(topicId: String) = withContext(Dispatchers.IO) {
        try {
            DownloadDbHelper.topicDao.queryById(topicId)?.apply {
                list?.forEach { categoryInfo ->
                    // 获取分类文章
                    categoryInfo.articleList = categoryInfo.articleList.filter {
                        DownloadDbHelper.queryByIdCompleted(it.articleId, it) != null
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.log(e.stackTraceToString())
            null
        }
    }

    /**
     * 插入专题数据
     */
    suspend fun insertTopicData(data: TopicDownloadInfo) = withContext(Dispatchers.IO) {
        // Unlike the query methods, the insert and update calls have no try block, so DAO
        // exceptions reach the caller.
        DownloadDbHelper.topicDao.insert(data)
    }

    /**
     * 插入专题列表
     */
    suspend fun insertTopicList(data: ArrayList<TopicDownloadInfo>) = withContext(Dispatchers.IO) {
        DownloadDbHelper.topicDao.insertList(data)
    }

    /**
     * 删除专题信息
     *
     * @param data List<TopicDownloadInfo>
     */
    suspend fun deleteTopicList(data: List<TopicDownloadInfo>) = withContext(Dispatchers.IO) {
        try {
            // Topics are flattened to categories and then to articles, so one deleteList call
            // covers every article of every topic given.
            val list = data.flatMap { it.list }
            val articleList = list.flatMap { it.articleList }
            // deleteList catches its own errors and returns false, so the topic rows below are
            // only deleted when it reports success.
            check(deleteList(articleList)) { "article deletion failed" }
            // Any failure, including the check above, is only logged, so the caller gets no
            // success flag from this method.
            DownloadDbHelper.topicDao.deleteList(data.toMutableList())
        } catch (e: Exception) {
            Logger2.log(e.stackTraceToString())
        }
    }

    suspend fun update(info: DormeVioInfo) = withContext(Dispatchers.IO) {
        // The single info is handed to updateAll unchanged; its exceptions are not caught.
        DownloadDbHelper.articleDao.updateAll(info)
    }

    /**
     * 已下载的杂志列表，并统计有效文章的数量和大小
     */
    suspend fun queryMagazineList() = withContext(Dispatchers.IO) {
        try {
            DownloadDbHelper.magazineDao.getAll()?.toMutableList()?.apply {
                forEach { magazen ->
                    // 获取所有分类文章
                    val list = mutableListOf<DormeVioInfo>().apply {
                        magazen.list.forEach { categoryInfo ->
                            addAll(categoryInfo.articleList)
                        }
                    }.filter { DownloadDbHelper.queryByIdCompleted(it.articleId, it) != null }
                    magazen.fileNum = list.size
                    magazen.size = list.map { it.size }.sum()
                }
            }
        } catch (e: Exception) {
            Logger2.log(e.stackTraceToString())
            listOf()
        }
    }

    /**
     * 根据id查询杂志数据
     * */
    suspend fun queryMagazineData(magazineId: String) = withContext(Dispatchers.IO) {
        try {
            DownloadDbHelper.magazineDao.queryById(magazineId)?.apply {
                list?.forEach { categoryInfo ->
                    // 获取分类文章
                    categoryInfo.articleList = categoryInfo.articleList.filter {
                        DownloadDbHelper.queryByIdCompleted(it.articleId, it) != null
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.log(e.stackTraceToString())
            null
        }
    }

    /**
     * 插入杂志数据
     */
    suspend fun insertMagazineData(data: MagazineDownloadInfo) = withContext(Dispatchers.IO) {
        DownloadDbHelper.magazineDao.insert(data)
    }

    /**
     * 插入杂志列表
     */
    suspend fun insertMagazineList(data: ArrayList<MagazineDownloadInfo>) = withContext(Dispatchers.IO) {
        DownloadDbHelper.magazineDao.insertList(data)
    }

    /**
     * 删除杂志信息
     * @param data List<MagazineDownloadInfo>
     */
    suspend fun deleteMagazineList(data: List<MagazineDownloadInfo>) = withContext(Dispatchers.IO) {
        try {
            val list = data.flatMap { it.list }
            // Magazines are flattened to their categories' articles, so their files and rows go
            // before the magazine rows.
            val articleList = list.flatMap { it.articleList }
            // deleteList catches its own errors and returns false, so the magazine rows below are
            // only deleted when it reports success.
            check(deleteList(articleList)) { "article deletion failed" }
            DownloadDbHelper.magazineDao.deleteList(data.toMutableList())
        } catch (e: Exception) {
            Logger2.log(e.stackTraceToString())
        }
    }


}
