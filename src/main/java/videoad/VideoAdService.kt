/*
 * Fetches video ad data and sends ad-show requests as GET calls. Both methods set the response
 * type token, add the common headers and params, then call build(). Any failure from build()
 * becomes an ApiResult whose error holds the stack trace text, so neither method rethrows it.
 */
package videoad

import app.json.GetBuilder
import app.json.NetConfig
import app.util.ChannelStore
import com.zenmenix.android.component_content.view.xgvideo.ad.VideoAdInfo
import com.zenmenix.android.lib_core.api.ApiResult

class VideoAdService {

    suspend fun getVideoAd(adId: String, adTag: String, map: Map<String, String?>): ApiResult<VideoAdInfo> {
        val result = GetBuilder<ApiResult<VideoAdInfo>>("https://gg.newsapp.example/s", "获取视频广告").run {
            type = VideoAdResultType().type
            addHeaders(NetConfig.getCommonHeaders())
            NetConfig.getCommonParams().forEach { addParam(it.key, it.value) }
            addParam("z", "newsapp")
            addParam("c", adId)
            addParam("op", "1")
            addParam("_support_channel", ChannelStore.getChannel())
            // An empty adTag leaves out the _adtag param entirely.
            if (adTag.isNotEmpty()) {
                addParam("_adtag", adTag)
            }
            if (map.isNotEmpty()) {
                map.keys.forEach {
                    val value = map.get(it)
                    // Null values are skipped: {"a":"1","b":null} adds only a=1.
                    if (value != null) {
                        addParam(it, value)
                    }
                }
            }
            build()
        }
        return result.getOrElse { ApiResult(error = it.stackTraceToString()) }
    }

    /**
     * Sends a GET to the caller-given url; the parsed result is not returned to the caller.
     */
    suspend fun videoAdShow(url: String) {
        val result = GetBuilder<ApiResult<String>>(url, "get").run {
            type = StringResultType().type
            addHeaders(NetConfig.getCommonHeaders())
            NetConfig.getCommonParams().forEach { addParam(it.key, it.value) }
            build()
        }
        result.getOrElse { ApiResult(error = it.stackTraceToString()) }
    }
}
