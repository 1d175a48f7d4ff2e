/*
 * Fetches audio and FM content with HTTP GET requests, suspending until each one completes. Every
 * method follows the same steps: it sets the parse type from a TypeToken subclass, copies the
 * shared headers and parameters from NetConfig, builds the request, and folds a failed Result into
 * an ApiResult. The class holds no state, so the calls do not depend on each other.
 */
package audio.service

import app.environment.AppUrlConfig
import app.json.GetBuilder
import app.json.NetConfig
import com.zenmenix.android.component_fm.home.info.FmListInfo
import com.zenmenix.android.component_fm.info.AudioChannelInfo
import com.zenmenix.android.component_fm.info.AudioHomeInfo
import com.zenmenix.android.component_fm.info.AudioRedPacketInfo
import com.zenmenix.android.lib_core.api.ApiResult

class AudioService {
    //获取音频频道数据
    suspend fun getAudioChannelData(url:String): ApiResult<AudioChannelInfo> {
        // On failure, getOrElse returns an ApiResult whose msg is the full stack trace, so callers
        // must inspect the result rather than wait for a throw.
        return GetBuilder<ApiResult<AudioChannelInfo>>(url, "音频频道数据")
            .apply {
                // Generic arguments are erased at runtime, so this subclass token is what tells
                // the parser to expect ApiResult<AudioChannelInfo?>.
                setType(AudioChannelTypeToken().type)
                addHeaders(NetConfig.commonHeaders)
                // The url argument is used exactly as given, with no base prefix; the shared
                // parameters are added to it one at a time.
                NetConfig.commonParams.forEach { (n, v) ->
                    addParam(n, v)
                }
            }
            .build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    //获取音频首页数据
    suspend fun getAudioHomeData(): ApiResult<AudioHomeInfo> {
        // The path is appended to AppUrlConfig.mappsUrl, so that base decides the host.
        return GetBuilder<ApiResult<AudioHomeInfo>>(AppUrlConfig.mappsUrl+"audioV1/audioindex.json", "音频首页数据")
            .apply {
                setType(AudioHomeTypeToken().type)
                addHeaders(NetConfig.commonHeaders)
                NetConfig.commonParams.forEach { (n, v) ->
                    addParam(n, v)
                }
            }
            .build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    //是否是红包文章
    suspend fun getAudioRedPacketData(articlesId:String): ApiResult<AudioRedPacketInfo> {
        // articlesId becomes the last path segment unchanged.
        return GetBuilder<ApiResult<AudioRedPacketInfo>>("https://gateway.example/api/purchase/article/get/${articlesId}", "获取音频文章是否是红包文章")
            .apply {
                setType(AudioRedPacketTypeToken().type)
                addHeaders(NetConfig.commonHeaders)
                NetConfig.commonParams.forEach { (n, v) ->
                    addParam(n, v)
                }
            }
            .build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    //获取FM首页数据
    suspend fun getFmHomeData(pageNum:Int): ApiResult<FmListInfo> {
        // pageNum fills the page query value, so 2 requests page=2; the common parameters are
        // added after it.
        return GetBuilder<ApiResult<FmListInfo>>("https://gateway.example/api/app-content/fm/index/list?page=${pageNum}", "获取FM首页数据")
            .apply {
                setType(FmHomeTypeToken().type)
                addHeaders(NetConfig.commonHeaders)
                NetConfig.commonParams.forEach { (n, v) ->
                    addParam(n, v)
                }
            }
            .build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    //获取FM首页数据旧的
    suspend fun getFmHomeOldData(): ApiResult<FmListInfo> {
        return GetBuilder<ApiResult<FmListInfo>>(AppUrlConfig.mappsUrl+"audioV1/audioindex.json", "FM首页数据")
            .apply {
                // Same path as getAudioHomeData, but this token makes the parser read the body as
                // ApiResult<FmListInfo?>.
                setType(FmHomeOldTypeToken().type)
                addHeaders(NetConfig.commonHeaders)
                NetConfig.commonParams.forEach { (n, v) ->
                    addParam(n, v)
                }
            }
            .build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }
}
