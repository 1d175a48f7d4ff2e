/*
 * Fetches a column's data and whether the column is already in a playlist, and returns each as an
 * ApiResult. Both calls set the parse type from a TypeToken subclass, add the shared headers and
 * common values, then build. A failed request does not throw here: it comes back as an ApiResult
 * whose msg holds the stack trace.
 */
package app.column

import app.environment.AppUrlConfig
import app.json.GetBuilder
import app.json.NetConfig
import app.json.PostJsonBuilder
import app.json.TypeToken
import com.zenmenix.android.component_fm.column.service.ColumnAddPlayListInfo
import com.zenmenix.android.component_fm.column.service.ColumnInfo
import com.zenmenix.android.lib_core.api.ApiResult

class ColumnService {

    //获取专栏数据：id 是专栏id或完整地址
    suspend fun getColumnData(id: String?): ApiResult<ColumnInfo> {
        // A value starting with "http" is used as the whole URL. Anything else fills the list
        // template: "42" gives mappsUrl plus "audioV1/category/list_42_20_1.json", and null gives
        // "list_null_20_1.json".
        val url = if (id != null && id.startsWith("http")) id
        else AppUrlConfig.mappsUrl + "audioV1/category/list_${id}_20_1.json"
        return GetBuilder<ApiResult<ColumnInfo>>(url, "专栏数据")
            .apply {
                setType(ColumnInfoType().type)
                addHeaders(NetConfig.commonHeaders)
                NetConfig.commonParams.forEach { (n, v) -> addParam(n, v) }
            }
            .build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    //查询专栏是否已加入播单
    suspend fun queryIsAddState(columnId: String): ApiResult<ColumnAddPlayListInfo> {
        return PostJsonBuilder<ApiResult<ColumnAddPlayListInfo>>(
            "https://gateway.example/api/app-api/cxAudioV2/queryColumnIsAdd", "专栏是否已加入播单"
        )
            .apply {
                setType(ColumnAddStateType().type)
                addHeaders(NetConfig.commonHeaders)
                NetConfig.commonParams.forEach { (n, v) -> addField(n, v) }
                addField("columnId", columnId)
            }
            .build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    class ColumnInfoType : TypeToken<ApiResult<ColumnInfo>>()
    class ColumnAddStateType : TypeToken<ApiResult<ColumnAddPlayListInfo>>()
}
