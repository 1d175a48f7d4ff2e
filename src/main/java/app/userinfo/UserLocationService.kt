package app.userinfo

import app.json.GetBuilder
import app.json.NetConfig
import app.json.TypeToken
import com.zenmenix.android.component_usercenter.userinfo.service.CountriesInfo
import com.zenmenix.android.lib_core.api.ApiResult

/**
 * 地区列表: the countries, each with its provinces and cities, for the profile's location.
 */
class UserLocationService {

    suspend fun getCountries(): ApiResult<List<CountriesInfo>> {
        val builder = GetBuilder<ApiResult<List<CountriesInfo>>>(
            "https://gateway.news.example/api/ucenter/appapi/v1/countries", "获取地区列表"
        )
        builder.setType(object : TypeToken<ApiResult<List<CountriesInfo>>>() {}.type)
        builder.setHeaders(NetConfig.getCommonHeaders())
        for ((key, value) in NetConfig.getCommonParams()) {
            builder.addParam(key, value)
        }
        // row 0 of the list is the header's (CountryHeaderBinder: the current location), the countries follow it
        return builder.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
            .apply { data = data?.let { listOf(CountriesInfo()) + it } }
    }
}
