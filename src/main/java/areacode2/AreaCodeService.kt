/*
 * Fetches the calling-code list with one GET request that carries the shared network headers and
 * parameters. It parses the response into an ApiResult through a type token, and returns that
 * result or, on failure, an ApiResult holding only a localized error message.
 */
package areacode2

import app.generated.StringRes
import app.json.GetBuilder
import app.json.NetConfig
import app.json.TypeToken
import app.util.AppUtils
import com.zenmenix.android.component_usercenter.areacode.service.AreaCodeInfoList
import com.zenmenix.android.lib_core.api.ApiResult

/**
 * Loads the list of country/region calling codes.
 */
class AreaCodeService {

    suspend fun getAreaCodeList(): ApiResult<AreaCodeInfoList> {
        val rsp = GetBuilder<ApiResult<AreaCodeInfoList>>("https://gateway.example/api/ucenter/inter/areacode", "获取国家区号列表").apply {
            // The TypeToken subclass keeps the full generic type past erasure, so parsing targets
            // ApiResult<AreaCodeInfoList>.
            setType(ApiResultType().type)
            addHeaders(NetConfig.getCommonHeaders())
            for ((key, value) in NetConfig.getCommonParams()) {
                addParam(key, value)
            }
        }.build()
        // A failed request is turned into a result that only carries an error message
        return if (rsp.exceptionOrNull() == null) {
            rsp.getOrNull() as ApiResult<AreaCodeInfoList>
        } else {
            ApiResult(msg = AppUtils.getAppContext().getString(StringRes.requestFailed))
        }
    }

    class ApiResultType : TypeToken<ApiResult<AreaCodeInfoList>>() {}
}
