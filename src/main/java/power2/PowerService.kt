/*
 * Fetches the user's purchase and enterprise permissions over HTTP and writes the outcomes into
 * PowerManager's shared state. The three no-argument methods each send a GET with the common
 * headers and params. On success they store the data; otherwise they clear the matching state or
 * leave it unchanged. A failed request is turned into an ApiResult whose msg holds the stack
 * trace, so it reaches the same success check as a server reply. getUserPower instead returns its
 * POST response to the caller, and a one-second delay runs before two of the calls only when
 * isDelay is true.
 */
package power2

import com.zenmenix.android.component_authority.power.service.GroupUserInfo
import com.zenmenix.android.component_authority.power.service.PowerInfoArticles
import com.zenmenix.android.component_authority.power.service.WeeklyPermissionInfo
import com.zenmenix.android.lib_core.api.ApiResult
import app.device.encrypt
import app.environment.AppUrlConfig
import app.json.GetBuilder
import app.json.NetConfig
import app.json.PostBuilder
import app.json.TypeToken
import kotlinx.coroutines.delay
import org.json.JSONObject
import power.PowerManager
import app.util.CryptoUtils

class PowerService(private val isDelay: Boolean? = false) {

    suspend fun getGroupUserInfo() {
        if (isDelay == true) delay(1000)
        val result: ApiResult<List<GroupUserInfo>> = GetBuilder<ApiResult<List<GroupUserInfo>>>(
            "https://gateway.newsportal.example/api/app-api/enterprise/findEnterpriseByParmapp",
            "获取大客户合同ID"
        )
            .setType(object : TypeToken<ApiResult<List<GroupUserInfo>>>() {}.type)
            .addHeaders(NetConfig.getCommonHeaders())
            .apply { NetConfig.getCommonParams().forEach { (k, v) -> addParam(k, v) } }
            .build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }
        if (result.isSuccessAndDataNotNull()) {
            PowerManager.saveGroupUserInfo(result.data)
        } else {
            PowerManager.clearGroupUserIds()
        }
    }

    suspend fun getIsHaveEnterpriseAuth() {
        val jsonStr: String = GetBuilder<String>(
            "https://gateway.newsportal.example/api/app-api/enterprise/findIpIsHaveEnterpriseAuth",
            "获取IP企业用户权限"
        )
            .setType(object : TypeToken<String>() {}.type)
            .addHeaders(NetConfig.getCommonHeaders())
            .apply { NetConfig.getCommonParams().forEach { (k, v) -> addParam(k, v) } }
            .build()
            .getOrDefault("")
        // An empty string comes from a failed request or an empty body, and in that case loggedIn
        // keeps its previous value.
        if (jsonStr.isNotEmpty()) {
            // JSONObject throws JSONException on text that is not a JSON object, and nothing here
            // catches it, so it reaches the caller.
            val obj = JSONObject(jsonStr)
            val code = obj.optInt("code", -1)
            val data = obj.optJSONObject("data")
            // Only code 0 with a data object updates loggedIn; any other reply leaves it
            // untouched.
            if (code == 0 && data != null) {
                val ipAuth = data.optInt("ipIsHaveEnterpriseAuth", -1)
                // Only the value 1 gives true, while 0, 2 or a missing key (read as -1) give
                // false.
                PowerManager.loggedIn = ipAuth == 1
            }
        }
    }

    suspend fun getPowerInfo() {
        if (isDelay == true) delay(1000)
        val result: ApiResult<PowerInfoArticles> = GetBuilder<ApiResult<PowerInfoArticles>>(
            "https://gateway.newsportal.example/api/purchase/user/getUserPowerArticlesV2",
            "获取用户权限"
        )
            .setType(object : TypeToken<ApiResult<PowerInfoArticles>>() {}.type)
            .addHeaders(NetConfig.getCommonHeaders())
            .apply { NetConfig.getCommonParams().forEach { (k, v) -> addParam(k, v) } }
            .build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }
        if (result.isSuccessAndDataNotNull()) {
            PowerManager.saveArticlePowerInfo(result.data!!)
        } else {
            PowerManager.clearPowerState()
        }
    }

    suspend fun getUserPower(
        aid: String,
        appId: String,
        rechargeable: String
    ): WeeklyPermissionInfo {
        return PostBuilder<WeeklyPermissionInfo>(
            AppUrlConfig.getBaseUrl() + "android/user/get_user_power?v=2",
            "获取JS单篇权限"
        )
            .setType(object : TypeToken<WeeklyPermissionInfo>() {}.type)
            .addHeaders(NetConfig.getCommonHeaders())
            .apply { NetConfig.getCommonParams().forEach { (k, v) -> addParam(k, v) } }
            .addParam("aid", aid)
            .addParam("appid", appId)
            .addParam("rechargeable", rechargeable)
            .apply {
                // uid and code of the current user are sent encrypted
                PowerManager.userInfo?.let { params ->
                    CryptoUtils.encrypt(params["uid"] as String)?.let { addParam("uid", it) }
                    // Each value is added only when encrypt returns non-null, so uid may be sent
                    // without code, or the reverse.
                    CryptoUtils.encrypt(params["code"] as String)?.let { addParam("code", it) }
                }
            }
            .build()
            .getOrElse { WeeklyPermissionInfo(msg = it.stackTraceToString()) }
    }

}
