/*
 * Wraps each content-related network request. Every method builds a GET, JSON POST or upload
 * request, sets a response type taken from a TypeToken subclass, adds the shared NetConfig headers
 * and parameters, then its own parameters, and awaits build(). Failures come back as values rather
 * than exceptions: an ApiResult whose msg holds the stack trace, a fixed message for the feedback
 * upload, or an empty string for the AI check. The class keeps no state, so its methods can be
 * called in any order.
 */
package app.content

import android.os.Build
import app.device.encrypt
import app.environment.AppUrlConfig
import app.json.GetBuilder
import app.json.JsonUtils
import app.json.NetBuildUpload
import app.json.NetConfig
import app.json.NetworkMonitor
import app.json.PostJsonBuilder
import app.json.TypeToken
import app.util.CryptoUtils
import app.util.ScreenUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_content.content.info.ArticleTagInfo
import com.zenmenix.android.component_content.content.info.AudioSubjectInfo
import com.zenmenix.android.component_content.content.info.BlogInfo
import com.zenmenix.android.component_content.content.info.ContentInfo
import com.zenmenix.android.component_content.content.info.GroupImageInfo
import com.zenmenix.android.lib_core.api.ApiResult
import java.net.URLEncoder

class ContentService {

    /**
     * URLEncoder uses form encoding, so a space becomes "+" rather than "%20"; for example
     * "{\"a\":1}" becomes "%7B%22a%22%3A1%7D".
     */
    fun encodeUrl(src: String): String {
        return URLEncoder.encode(src, Charsets.UTF_8.name())
    }

    /**
     * The subclass fixes the generic argument in its supertype, so the .type read below can carry
     * ApiResult<List<ArticleTagInfo>> instead of an erased type; each later TypeToken subclass
     * works the same way.
     */
    private class ArticleTagListType : TypeToken<ApiResult<List<ArticleTagInfo>>>()

    /**
     * 获取正文页文章标签数据
     * @param articleId 文章id
     */
    suspend fun getArticleTagInfo(articleId: String): ApiResult<List<ArticleTagInfo>> {
        val url = AppUrlConfig.entitiesUrl + "apientry/api/topic/articlTopicEntry"
        /**
         * If build() fails, the caller gets an ApiResult whose msg holds the stack trace, so
         * callers check the result instead of catching.
         */
        return GetBuilder<ApiResult<List<ArticleTagInfo>>>(url, "正文页文章标签").apply {
            setResponseType(ArticleTagListType().type)
            addHeaders(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach { (key, value) ->
                addParam(key, value)
            }
            // The wire key is spelled "articlId", like the endpoint path.
            addParam("articlId", articleId)
        }.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }


    private class AudioSubjectType : TypeToken<ApiResult<AudioSubjectInfo>>()

    /**
     * 获取音频正文页音频栏目信息
     * @param subjectId 音频专辑id
     */
    suspend fun getAudioSubjectInfo(subjectId: String): ApiResult<AudioSubjectInfo> {
        val url = "https://gateway.example/api/purchase/subject/subjectdeail"
        return GetBuilder<ApiResult<AudioSubjectInfo>>(url, "音频正文页音频栏目信息").apply {
            setResponseType(AudioSubjectType().type)
            addHeaders(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach { (key, value) ->
                addParam(key, value)
            }
            addParam("subjectId", subjectId)
        }.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    private class BlogType : TypeToken<ApiResult<BlogInfo>>()


    /**
     * 获取博客信息
     * @param url 博客地址
     */
    suspend fun getBlog(url: String): ApiResult<BlogInfo> {
        /**
         * The url is used exactly as given, with no base prefix, so callers pass a full address.
         */
        return GetBuilder<ApiResult<BlogInfo>>(url, "博客信息").apply {
            setResponseType(BlogType().type)
            addHeaders(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach { (key, value) ->
                addParam(key, value)
            }
        }.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    private class ContentInfoType : TypeToken<ApiResult<ContentInfo>>()

    /**
     * 获取内容详情
     * 通过articleId后4位切割hash路径
     * @param articleId 内容nid
     * @param app_id APP标识
     * @param article_type 内容属性
     */
    suspend fun getContentInfo(articleId: String?, app_id: String?, article_type: String?): ApiResult<ContentInfo> {
        val url: String
        /**
         * Type "9" uses the query endpoint with app_id and id. Any other value, null included,
         * uses the static JSON path.
         */
        if (article_type == "9") {
            url = AppUrlConfig.mapiUrl + "android/comment/get?app_id=$app_id&id=$articleId"
        } else {
            // The last four characters form the directory: articleId "101234567" gives
            // "articlev5/4567/101234567.json". The id needs at least four characters.
            val hash = articleId?.substring(articleId.length - 4)
            url = AppUrlConfig.mappsUrl + "articlev5/$hash/$articleId.json"
        }
        return GetBuilder<ApiResult<ContentInfo>>(url, "我的数据产品").apply {
            setResponseType(ContentInfoType().type)
            addHeaders(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach { (key, value) ->
                addParam(key, value)
            }
        }.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    private class PowerTextType : TypeToken<String>()

    /**
     * AI解读权限验证
     * @param articleId 文章id
     */
    suspend fun getPowerByAI(articleId: String): String {
        val url = "https://gateway.example/api/app-api/auth/validateNotReturnArticle"
        /**
         * Returns the raw body as a string. Any failure gives "", which cannot be told apart from
         * an empty body.
         */
        return PostJsonBuilder<String>(url, "AI解读权限").apply {
            setResponseType(PowerTextType().type)
            addHeaders(NetConfig.commonHeaders)
            // The POST builders take common values through addField, not the addParam used by the
            // GET methods.
            NetConfig.commonParams.forEach { (key, value) ->
                addField(key, value)
            }
            addField("articleId", articleId)
        }.build().getOrDefault("")
    }

    private class GroupImageType : TypeToken<ApiResult<GroupImageInfo>>()

    /**
     * 获取权限图片文章数据
     * @param articleId 图片文章id
     * @param redpacketJson 红包编码串
     */
    suspend fun getValidateImageInfo(articleId: String, redpacketJson: String?): ApiResult<GroupImageInfo> {
        val url = "https://gateway.example/api/app-api/auth/groupImageValidate"
        return PostJsonBuilder<ApiResult<GroupImageInfo>>(url, "获取权限图片文章数据").apply {
            setResponseType(GroupImageType().type)
            addHeaders(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach { (key, value) ->
                addField(key, value)
            }
            addField("articleId", articleId)
            // A null red-packet string is sent as an empty field, so the key is always present.
            addField("redpacketEncodeStr", redpacketJson ?: "")
        }.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    private class FeedbackResultType : TypeToken<ApiResult<Unit>>()

    private class StringMapType : TypeToken<Map<String, String>>()

    /**
     * 错字信息反馈
     * @param articleId 文章id
     * @param errorText 文章错字
     * @param rightText 正确文字
     */
    suspend fun sendErrorTextFeedback(
        articleId: String,
        errorText: String,
        rightText: String
    ): ApiResult<Unit> {
        val url = AppUrlConfig.mapiUrl + "app_api/views/savev2Action"
        /**
         * A failed upload gives a fixed message with no stack trace.
         */
        return NetBuildUpload<ApiResult<Unit>>(url, "错字反馈").apply {
            setResponseType(FeedbackResultType().type)
            addHeaders(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach { (key, value) ->
                addParam(key, value)
            }
            // The uid is added only when the user lookup succeeds and its data is a Map with a
            // String "uid". The uid is sent encrypted with CryptoUtils.
            val result = ComponentBus.with("Usercenter", "userInfo")
                .call() as cn.britelor.component_bus.Result
            if (result.isSuccess && result.data != null) {
                val map = result.data as Map<*, *>
                val uid = (map["uid"] as? String)?.let { CryptoUtils.encrypt(it) }
                if (uid != null) {
                    addParam("uid", uid)
                }
            }

            // The IP and device id are added only when they are available.
            ScreenUtils.localIp()?.let {
                addParam("device_ip", it)
            }
            ScreenUtils.deviceId()?.let {
                addParam("device_id", it)
            }
            addParam("app_type", "22")
            addParam("caixinapp_type", "1")
            addParam("device_type", "Android")
            // Uses the current transport label, or "unknown" when the monitor has no value yet.
            addParam("net_condition", NetworkMonitor.value?.transport ?: "unknown")
            addParam("brand", Build.BRAND)
            addParam("device_model", Build.MODEL)
            // os_type and os_version get the same text, for example "Android 13".
            addParam("os_type", "Android ${Build.VERSION.RELEASE}")
            addParam("os_version", "Android ${Build.VERSION.RELEASE}")
            // Sends the numeric version code, not a version name.
            addParam("app_version", ScreenUtils.versionCode().toString())
            addParam("version_incremental", Build.VERSION.INCREMENTAL)
            addParam("feedback_type", "2")
            addParam("article_id", articleId)
            // {"error_text":"teh","right_text":"the"} is serialized and then percent-encoded by
            // encodeUrl.
            val map = mapOf("error_text" to errorText, "right_text" to rightText)
            val type = StringMapType().type
            // If no type is available, no JSON is built and "message" is left out.
            val json = if (type != null) JsonUtils.getAdapter<Map<String, String>>(type).toJson(map) else null
            if (json != null) {
                addParam("message", encodeUrl(json))
            }
        }.build().getOrElse { ApiResult(msg = "提交失败") }
    }


}
