/*
 * Fetches the bubble info list from a POST JSON endpoint and returns it as an ApiResult, so a
 * failure yields a result instead of an exception. When the data is present, the list is also
 * stored as JSON under "BUBBLE_JSON_KEY". getCachedBubbleJson reads that stored JSON back.
 */
package bubble2

import app.json.JsonUtils
import app.json.NetConfig
import app.json.PostJsonBuilder
import app.json.TypeToken
import app.util.KeyStore
import com.zenmenix.android.component_mine.bubble.service.BubbleInfo
import com.zenmenix.android.lib_core.api.ApiResult

class BubbleRepository {

    suspend fun fetchBubbleInfo(): ApiResult<List<BubbleInfo>> {
        val builder = PostJsonBuilder<ApiResult<List<BubbleInfo>>>(
            "https://gateway.news.example" + "/api/app-api/cxBubbleInfo/getCxBubbleInfo",
            "获取气泡信息数据"
        )
        builder.setResultType(object : TypeToken<ApiResult<List<BubbleInfo>>>() {}.type)
        builder.setHeaders(NetConfig.getCommonHeaders())
        // The common params are added as form fields on every fetch, next to the common headers.
        for ((key, value) in NetConfig.getCommonParams()) {
            builder.addField(key, value);
        }
        // On a build failure the result has code 0, the stack trace as its message and null data.
        val result = builder.build().getOrElse { e ->
            ApiResult<List<BubbleInfo>>(0, e.stackTraceToString(), null)
        };
        if(result.isSuccessAndDataNotNull()){
            // Cache the fetched bubble list as JSON
            val type = object : TypeToken<List<BubbleInfo>>() {}.type
            val json = if (type != null) JsonUtils.toJson(result.data!!, type) else null
            // A failed or empty fetch never reaches this write, so the previously cached JSON is
            // kept.
            if (json != null) {
                KeyStore.putString("BUBBLE_JSON_KEY", json)
            }
        }
        return result;
    }
    /**
     * Returns the JSON from the last successful fetch, or null if no fetch has stored any.
     */
    fun getCachedBubbleJson(): String? = KeyStore.getNullableString("BUBBLE_JSON_KEY")

}
