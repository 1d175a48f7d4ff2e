/*
 * Fetches the user's full and mini channel lists and saves an updated list, each as a suspending
 * POST to the news gateway. Every call builds a request, attaches a type token for parsing the
 * reply, copies in the shared headers and parameters from the NetConfig singleton, then runs it. A
 * failure comes back as an ApiResult rather than as a thrown exception.
 */
package app.channel.service

import com.zenmenix.android.component_custom_channel.info.ChannelIdListInfo
import com.zenmenix.android.lib_core.api.ApiResult
import app.json.NetConfig
import app.json.PostBuilder
import app.json.PostJsonBuilder
import app.json.TypeToken

class ChannelService {

    /**
     * Subclassing TypeToken keeps the full generic type, which erasure would otherwise drop, so
     * the parser can build an ApiResult holding a channel list.
     */
    class ChannelListTypeToken : TypeToken<ApiResult<List<ChannelIdListInfo?>?>?>()
    class MiniChannelListTypeToken : TypeToken<ApiResult<List<ChannelIdListInfo?>?>?>()
    class UpdateChannelTypeToken : TypeToken<ApiResult<Any?>?>()

    suspend fun getChannel(): ApiResult<List<ChannelIdListInfo?>?> {
        val builder = PostBuilder<ApiResult<List<ChannelIdListInfo?>?>>(
            "https://gateway.news.example/api/app-api/userChannelNew/getUserChannel",
            "获取频道信息"
        )
        builder.setType(ChannelListTypeToken().type)
        builder.setHeaders(NetConfig.instance.commonHeaders)
        for ((key, value) in NetConfig.instance.commonParams) {
            builder.addParam(key, value)
        }
        return builder
            .build()
            .let {
                // On failure the Throwable becomes an ApiResult whose msg is its stack trace, so
                // callers read errors from the result instead of catching them.
                it.getOrElse {
                    ApiResult(
                        msg = it.stackTraceToString()
                    )
                }
            }
    }

    suspend fun getMiniChannel(): ApiResult<List<ChannelIdListInfo?>?> {
        val builder = PostBuilder<ApiResult<List<ChannelIdListInfo?>?>>(
            "https://gateway.news.example/api/app-api/userChannelNew/getMiniUserChannel",
            "获取mini频道"
        )
        builder.setType(MiniChannelListTypeToken().type)
        builder.setHeaders(NetConfig.instance.commonHeaders)
        for ((key, value) in NetConfig.instance.commonParams) {
            builder.addParam(key, value)
        }
        return builder
            .build()
            .let {
                it.getOrElse {
                    ApiResult(
                        msg = it.stackTraceToString()
                    )
                }
            }
    }

    suspend fun updateChannel(json: String): ApiResult<Any?> {
        val builder = PostJsonBuilder<ApiResult<Any?>>(
            "https://gateway.news.example/api/app-api/userChannelNew/updateUserChannel",
            "更新频道"
        )
        builder.setType(UpdateChannelTypeToken().type)
        builder.setHeaders(NetConfig.instance.commonHeaders)
        for ((key, value) in NetConfig.instance.commonParams) {
            // Here the shared parameters go in as fields, while the channel list itself is sent as
            // the JSON body added below.
            builder.addField(key, value)
        }
        return builder
            .addJson(json)
            .build()
            .let {
                it.getOrElse {
                    ApiResult(
                        msg = it.stackTraceToString()
                    )
                }
            }
    }
}
