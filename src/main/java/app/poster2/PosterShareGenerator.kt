/*
 * Fetches poster share data with a POST request. The request combines the shared headers and
 * parameters from NetConfig with the article's own fields and with the nickname fetched from the
 * user-centre component over ComponentBus. The TypeToken tells PostBuilder which generic result
 * type to deserialize into. A failed build result becomes an ApiResult whose message is the stack
 * trace.
 */
package app.poster2

import app.environment.AppUrlConfig
import app.json.NetConfig
import app.json.PostBuilder
import app.json.TypeToken
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import com.zenmenix.android.component_poster.service.PosterInfo
import com.zenmenix.android.lib_core.api.ApiResult

class PosterShareGenerator {
    /**
     * 获取分享链接数据
     */
    suspend fun getPosterShareData(
        id: String?,
        share_type: Int,
        red_packet: Boolean,
        imgUrl: String?
    ): ApiResult<PosterInfo> {
        val netConfig = NetConfig.instance
        val url = AppUrlConfig.mapiUrl + "app_api/article/share"
        val postBuilder = PostBuilder<ApiResult<PosterInfo>>(url, "获取poster数据")
        // The TypeToken subclass keeps the full generic type ApiResult<PosterInfo>, which type
        // erasure would otherwise lose.
        postBuilder.resultType = PosterResultType().getType()
        postBuilder.addHeaders(netConfig.commonHeaders)
        for ((key, value) in netConfig.commonParams) {
            postBuilder.addParam(key, value)
        }
        postBuilder.addParam("device_type", "Android")
        postBuilder.addParam("id", id)
        postBuilder.addParam("from", "Wechat")
        imgUrl?.let {
            postBuilder.addParam("img_url", it)
        }
        postBuilder.addParam("share_type", share_type.toString())
        postBuilder.addParam("red_packet", if (red_packet) "1" else "0")

        val userNameResult = ComponentBus
            .with("Usercenter", "userInfo")
            .call() as Result<*>
        // A successful result with no string nickname adds no userName. Only a failed or empty
        // result sends userName as an empty string.
        if (userNameResult.isSuccess && userNameResult.data != null) {
            val userInfo: Map<String?, Any?> =
                userNameResult.data!! as Map<String?, Any?>
            val userName = userInfo["nickname"] as? String
            if (userName != null) {
                postBuilder.addParam("userName", userName)
            }
        } else {
            postBuilder.addParam("userName", "")
        }

        return postBuilder.build().getOrElse {
            ApiResult<PosterInfo>(msg = it.stackTraceToString())
        }
    }

    /**
     * 为获取poster
     */
    class PosterResultType : TypeToken<ApiResult<PosterInfo>>() {}
}
