/*
 * The four fetches share the private get, which adds the shared headers and common params and
 * turns a failed request into an ApiResult carrying the stack trace. getKey also saves a non-empty
 * key. updateArticleStatus reads the stored articles, posts their ids and writes each matching
 * answer back through the article dao.
 */
package app.download.service

import app.dormevio.dao.DownloadDbHelper
import app.environment.AppUrlConfig
import app.json.GetBuilder
import app.json.NetConfig
import app.json.PostBuilder
import app.json.TypeToken
import app.util.KeyStore
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import com.zenmenix.android.component_download.database.info.MagazineDownloadInfo
import com.zenmenix.android.component_download.database.info.TopicDownloadInfo
import com.zenmenix.android.component_download.service.ArticleStatusInfo
import com.zenmenix.android.lib_core.api.ApiResult

/**
 * 离线下载相关接口: the download key, the download packages of an article, a magazine or a topic,
 * and the current state of the downloaded articles.
 */
class DownloadService {

    /**
     * Builds a GET on mappsUrl plus path and adds the common params before the call's own pairs;
     * for example, getDormeVioInfo("7") adds articleId=7 after the common ones.
     */
    private suspend fun <T : Any> get(path: String, tag: String, type: TypeToken<ApiResult<T>>, vararg params: Pair<String, String>): ApiResult<T> {
        val netConfig = NetConfig.instance
        val builder = GetBuilder<ApiResult<T>>(AppUrlConfig.mappsUrl + path, tag)
        builder.responseType(type.type)
        builder.headers(netConfig.commonHeaders)
        for ((key, value) in netConfig.commonParams) {
            builder.addParam(key, value)
        }
        params.forEach { builder.addParam(it.first, it.second) }
        return builder.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    /**
     * The key of the downloaded files, kept as "download_key".
     */
    suspend fun getKey(): ApiResult<String> {
        val result = get("api/download/key", "获取下载密钥", object : TypeToken<ApiResult<String>>() {})
        // A failed call or an empty key leaves the stored key untouched; the result is returned
        // either way.
        if (result.isSuccess && !result.data.isNullOrEmpty()) {
            KeyStore.putString("download_key", result.data!!)
        }
        return result
    }

    suspend fun getDormeVioInfo(articleId: String): ApiResult<DormeVioInfo> =
        get("api/download/article", "获取文章下载信息", object : TypeToken<ApiResult<DormeVioInfo>>() {}, "articleId" to articleId)

    suspend fun getMagazineDownloadInfo(magazineId: String): ApiResult<MagazineDownloadInfo> =
        get("api/download/magazine", "获取周刊下载信息", object : TypeToken<ApiResult<MagazineDownloadInfo>>() {}, "magazineId" to magazineId)

    suspend fun getTopicDownloadInfo(topicId: String): ApiResult<TopicDownloadInfo> =
        get("api/download/topic", "获取专题下载信息", object : TypeToken<ApiResult<TopicDownloadInfo>>() {}, "topicId" to topicId)

    /**
     * Brings the stored articles' attributes and edit times up to the server's.
     */
    suspend fun updateArticleStatus() {
        val articles = DownloadDbHelper.articleDao.getAll()
        // With no stored articles, no request is made.
        if (articles.isEmpty()) return
        val netConfig = NetConfig.instance
        val builder = PostBuilder<ApiResult<List<ArticleStatusInfo>>>(AppUrlConfig.mappsUrl + "api/download/articleStatus", "更新下载文章状态")
        builder.responseType(object : TypeToken<ApiResult<List<ArticleStatusInfo>>>() {}.type)
        builder.headers(netConfig.commonHeaders)
        // Ids are joined with commas, so articles a1 and a2 give ids=a1,a2.
        builder.addParam("ids", articles.joinToString(",") { it.articleId })
        // A failed request or a null data list ends the sync with nothing changed.
        val statuses = builder.build().getOrNull()?.data ?: return
        for (info in articles) {
            // An article absent from the answer keeps its old values. Each matched article gets
            // the server's attr and editTime, and gets productCode only when the server sends one.
            val status = statuses.firstOrNull { it.id == info.articleId } ?: continue
            info.attr = status.attr
            info.editTime = status.editTime
            status.productCode?.let { info.productCode = it }
            // Each matched article is written back on its own, one update per row.
            DownloadDbHelper.articleDao.updateAll(info)
        }
    }
}
