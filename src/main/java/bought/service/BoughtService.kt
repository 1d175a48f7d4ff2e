/*
 * Fetches the current user's bought list and its following pages over the network. Each call
 * builds a request, adds the common headers and params, runs it, and returns an ApiResult even
 * when the call fails. The first page is a POST that can also carry the user's uid. Later pages
 * are GETs to a URL the caller supplies.
 */
package bought.service

import app.json.GetBuilder
import app.json.NetConfig
import app.json.PostBuilder
import app.json.TypeToken
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.component_bought.bought.service.NextUserBoughListInfo
import com.zenmenix.android.component_bought.bought.service.UserBoughListInfo

class BoughtService {
    suspend fun getUserBoughtList(): ApiResult<UserBoughListInfo> {

        val netBuilder = PostBuilder<ApiResult<UserBoughListInfo>>(
            "https://gateway.news.example/api/app-api/alreadyPurchase/getAlreadyPurchaseByUser",
            "获取用户已购买列表"
        )
        // The nested token's type tells the builder what type to parse the response body into.
        netBuilder.responseType(UserBoughListType().type)
        netBuilder.headers(NetConfig.getCommonHeaders())
        for ((key, value) in NetConfig.getCommonParams()) {
            netBuilder.addParam(key, value)
        }
        // Asks the Usercenter component for userInfo. If it returns no data, or its uid is missing
        // or not a String, the request is sent without a uid.
        val userModuleResult = ComponentBus.with("Usercenter", "userInfo").call()
        if (userModuleResult.isSuccessAndDataNotNull()) {
            (userModuleResult.data!! as Map<*, *>).let {
                (it["uid"] as? String)?.let {
                    netBuilder.addParam("uid",it)
                }
            }
        }
        // A failed build is turned into an ApiResult whose msg holds the stack trace, so callers
        // get a result instead of an exception.
        return netBuilder.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    class  UserBoughListType: TypeToken<ApiResult<UserBoughListInfo>>()

    suspend fun getNextUserBoughtList(url: String?): ApiResult<NextUserBoughListInfo>  {
        /**
         * A null or empty URL returns an error result at once, without any request.
         */
        if (url.isNullOrEmpty()) return ApiResult(msg = "url 为空")
        val netBuilder = GetBuilder<ApiResult<NextUserBoughListInfo>>(
            url,
            "获取下一个用户购买列表"
        )
        netBuilder.responseType(NextUserBoughListType().type)
        netBuilder.headers(NetConfig.getCommonHeaders())
        for ((key, value) in NetConfig.getCommonParams()) {
            netBuilder.addParam(key, value)
        }
        /**
         * Unlike the first page, no uid is added here; only the common headers and params are
         * sent.
         */
        return netBuilder.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    class NextUserBoughListType: TypeToken<ApiResult<NextUserBoughListInfo>>()

}
