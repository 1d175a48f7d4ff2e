/*
 * Posts one click on a command to a backend endpoint. The request carries the shared headers and
 * parameters, the command id and a click count of 1, and expects an ApiResult<Unit> reply.
 */
package command

import app.json.NetConfig
import app.json.PostJsonBuilder
import com.zenmenix.android.lib_core.api.ApiResult

class CommandService {
    suspend fun censusCommandClick(commandId: Int) {
        PostJsonBuilder<ApiResult<Unit>>("https://gateway.example/api/app-api/password/update", "点击查看详情次数统计")
            .apply {
                // Generic types are erased, so the parser gets the concrete result type from the
                // token.
                setResultType(ApiResultToken().type)
                addHeaders(NetConfig.commonHeaders)
                for ((key, value) in NetConfig.commonParams) {
                    addField(key, value)
                }
            }
            .addField("id", commandId)
            .addField("clickNum", 1)
            .build()
    }
}
