/*
 * Posts a JSON request for rights goods info and parses the reply as ApiResult<RightsInfo?> using
 * the token below. A failed result from build() is turned into an ApiResult whose msg holds the
 * stack trace.
 */
package app.authority2

import app.json.NetConfig
import app.json.PostJsonBuilder
import app.json.TypeToken
import com.zenmenix.android.component_authority.right.service.RightsInfo
import com.zenmenix.android.lib_core.api.ApiResult

class AuthorityService {
    /**
     * 获取权益商品信息
     */
    suspend fun getGoodsTypeList(showUserRights: String?): ApiResult<RightsInfo?> {
        return PostJsonBuilder<ApiResult<RightsInfo?>>(
            "https://gateway.zenmenix.com/api/app-api/goodsType/getGoodsTypeList",
            "获取权益商品信息"
        )
            .setType(RightsTypeToken().type)
            .addHeaders(NetConfig.instance.getCommonHeaders())
            .setCommonParams(NetConfig.instance.getCommonParams())
            .addField("showUserRights",showUserRights)
            .build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }


    }



    /**
     * Subclassed so that its type carries the full generic ApiResult<RightsInfo?> passed to
     * setType.
     */
    class RightsTypeToken : TypeToken<ApiResult<RightsInfo?>?>()
}
