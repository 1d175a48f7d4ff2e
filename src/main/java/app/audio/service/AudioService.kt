/*
 * Wraps the app's audio endpoints as suspend calls that return an ApiResult: ad audio data before
 * playback, audio authorization, and play-history upload. Each request is a PostJsonBuilder that
 * gets the common headers and params first, then its endpoint fields. If execute fails, the call
 * does not throw; it returns an ApiResult whose msg holds the stack trace. The ad request sends a
 * URL built by getAdUrl, which also pulls extra query parameters from a component bus call. Nested
 * TypeToken subclasses supply the full generic types used for parsing and serializing.
 */
package app.audio.service

import app.json.JsonUtils
import app.json.NetConfig
import app.json.PostJsonBuilder
import app.json.TypeToken
import app.util.ChannelStore
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_audio.info.AdAudioInfo
import com.zenmenix.android.component_audio.info.AudioAuthInfo
import com.zenmenix.android.component_audio.info.AudioUploadBean
import com.zenmenix.android.lib_core.api.ApiResult
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class AudioService {

    suspend fun getAdAudioData(articlesId: String, adId: String): ApiResult<AdAudioInfo> =
        PostJsonBuilder<ApiResult<AdAudioInfo>>("https://gateway.newsapp.example/api/app-api/fmAudio/beforPlay", "获取音频广告数据").apply {
            // The TypeToken subclass carries the full generic type ApiResult<AdAudioInfo>, so the
            // builder knows what to parse the response into.
            type = AdAudioInfoType().type
            addHeaders(NetConfig.getCommonHeaders())
            NetConfig.getCommonParams().forEach {
                addField(it.key, it.value)
            }

        }.addField("cmsArticleId", articlesId)
            .addField("source", 100)
            .addField("ggurl", getAdUrl(adId))
            .execute()
            .getOrElse {
                ApiResult(msg = it.stackTraceToString())
            }

    suspend fun getAudioData(articleId: String, articleType: Int): ApiResult<AudioAuthInfo> =
        PostJsonBuilder<ApiResult<AudioAuthInfo>>("https://gateway.newsapp.example/api/app-api/auth/validateAudioAuth", "获取音频数据").apply {
            type = AudioAuthInfoType().type
            addHeaders(NetConfig.getCommonHeaders())
            NetConfig.getCommonParams().forEach {
                addField(it.key, it.value)
            }

        }.addField("articleId", articleId)
            .addField("type", if (articleType == 9) 104 else 100)
            .execute()
            .getOrElse {
                ApiResult(msg = it.stackTraceToString())
            }

    fun getAdUrl(adId: String): String {
        // The !! relies on this fixed literal parsing as a valid HTTP URL.
        val urlBuilder = "https://gg.newsapp.example/s".toHttpUrlOrNull()!!.newBuilder()
        urlBuilder.addQueryParameter("z", "newsapp")
        urlBuilder.addQueryParameter("c", adId)
        urlBuilder.addQueryParameter("op", "1")
        urlBuilder.addQueryParameter("_support_channel", ChannelStore.instance.getChannel())

        // This is a synchronous bus call. Its map entries are added as query parameters only when
        // it succeeds with non-null data. Otherwise the URL keeps just the four fixed parameters.
        ComponentBus.with<Map<String, String>>("Authority", "getAdCode")
            .callSync()
            .apply {
                if (isSuccessAndDataNotNull()) {
                    data!!.forEach {
                        urlBuilder.addQueryParameter(it.key, it.value)
                    }
                }
            }

        return urlBuilder.build().toUrl().toString()
    }

    suspend fun uploadAudio(list: List<AudioUploadBean>): ApiResult<Unit> {
        val params = HashMap<String, Any>()
        // The list goes out nested under the key hisBoList inside a JSON body, not as form fields.
        params["hisBoList"] = list
        val builder = PostJsonBuilder<ApiResult<Unit>>("https://gateway.newsapp.example/api/app-api/cxAudioHistory/addHistory", "上报播放数据").apply {
            type = UploadResultType().type
            addHeaders(NetConfig.getCommonHeaders())
            NetConfig.getCommonParams().forEach {
                addField(it.key, it.value)
            }

        }
        val map = params.toMap()
        // Serialized request body; empty when the type token yields no type
        val json = HistoryParamsType().type?.let {
            JsonUtils.moshi.adapter<Map<String, Any>>(it).toJson(map)
        }
        return builder.addJson(json ?: "")
            .execute()
            .getOrElse {
                ApiResult(msg = it.stackTraceToString())
            }
    }

    class AdAudioInfoType : TypeToken<ApiResult<AdAudioInfo>>()
    class AudioAuthInfoType : TypeToken<ApiResult<AudioAuthInfo>>()
    class UploadResultType : TypeToken<ApiResult<Unit>>()
    class HistoryParamsType : TypeToken<Map<String, Any>>()

}
