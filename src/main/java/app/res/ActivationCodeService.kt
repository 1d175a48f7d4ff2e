/*
 * Redeems an activation code by sending a GET request built from shared headers and params, the
 * user's uid when the user-center component supplies one, and fixed type and source values. On
 * success it sends the call's start time to the statistics component, and the result is returned
 * either way.
 */
package app.res

import app.json.GetBuilder
import app.json.NetConfig
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.api.ApiResult

class ActivationCodeService{

    /**
     * Set when useActivationCode starts and sent later as the timing event's start time.
     */
    var startTime = 0L

    suspend fun useActivationCode(code:String): ApiResult<Unit> {
        startTime = System.currentTimeMillis()
        val builder = GetBuilder<ApiResult<Unit>>("https://gateway.example/api/redeem/redeem/use", "提交兑换码").apply {
            setResultType(ApiResultType().type)
            setHeaders(NetConfig.instance.getCommonHeaders())
            NetConfig.instance.getCommonParams().forEach {
                addParam(it.key, it.value)
            }
            val result = ComponentBus.with("Usercenter", "userInfo").call()
            if(result.isSuccessAndDataNotNull()){
                // A uid that is missing or not a String is left out of the request.
                val uid = (result.data!! as Map<*, *>)["uid"] as? String
                if (uid != null) {
                    addParam("uid", uid)
                }
            }
            addParam("type", "2")
            addParam("source", "Android")
            addParam("code",code)

        }
        // A failed request is turned into an ApiResult carrying the stack trace
        val result = builder.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
        if(result.isSuccess){
            val request = ComponentBus.with("Statistics", "calculateRunningTime")
            request.params["startTime"] = startTime
            request.params["eventId"] = "RTGetDynamicPowerCard"
            request.callSync()
        }
        return result
    }
}
