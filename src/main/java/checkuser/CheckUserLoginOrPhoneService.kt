/*
 * Sends three separate user-center requests: a single sign-on check that logs the user out on a
 * 404, a phone-number check that can answer true at most once a day, and a share-points report
 * that may show a toast. Each builder gets the common headers and params from NetConfig, and a
 * TypeToken subclass supplies the generic result type for parsing. A failed build becomes a result
 * object with the stack trace in msg, so each method reads its code instead of catching.
 */
package checkuser

import app.environment.AppUrlConfig
import app.generated.UsercenterComponent
import app.json.GetBuilder
import app.json.JsonUtils
import app.json.NetConfig
import app.json.PostJsonBuilder
import app.util.KeyStore
import app.util.Logger2 as Logger
import app.util.TimeConfig
import app.util.ToastUtils
import com.zenmenix.android.component_usercenter.check.UserLoginInfo
import com.zenmenix.android.component_usercenter.check.UserPointParams
import com.zenmenix.android.component_usercenter.check.UserPointResult
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 检测单点登录 / 是否有手机号码服务.
 */
class CheckUserLoginOrPhoneService {

    /**
     * Returns true only when the server answered 404, after the local logout has been started; any
     * other code, including a failed request, gives false.
     */
    suspend fun checkUserLogin(): Boolean {
        val builder = PostJsonBuilder<ApiResult<UserLoginInfo>>("https://gateway.example/api/ucenter/user/v1/checkuser", "检测单点登录").apply {
            setResultType(UserLoginInfoToken().type)
            addHeaders(NetConfig.instance.commonHeaders)
            val commonParams = NetConfig.instance.commonParams
            for (key in commonParams.keys) {
                addField(key, commonParams[key])
            }
            // uid and code are sent only while a user is held; with none, the request carries only
            // the common and device fields.
            val userInfo = UsercenterComponent.instance.userInfo.value
            userInfo?.let {
                addField("uid", it.uid)
                addField("code", it.code)
            }
            addFields(AppUrlConfig.buildDeviceParams())
        }
        val apiResult = builder.build().getOrElse { t ->
            ApiResult<UserLoginInfo>(msg = t.stackTraceToString())
        }
        if (apiResult.code == 404) {
            UsercenterComponent.instance.logout(false)
        }
        return apiResult.code == 404
    }

    /**
     * 检测是手机号码
     */
    suspend fun checkUserPhone(isOndDayCheck: Boolean): Boolean {
        val builder = GetBuilder<ApiResult<Unit>>("https://gateway.example/api/ucenter/user/v1/valMobile", "检查用户是否有手机号").apply {
            setResultType(ApiResultUnitToken().type)
            addHeaders(NetConfig.instance.commonHeaders)
            val commonParams = NetConfig.instance.commonParams
            for (key in commonParams.keys) {
                addParam(key, commonParams[key])
            }
        }
        val apiResult = builder.build().getOrElse { t ->
            ApiResult<Unit>(msg = t.stackTraceToString())
        }

        // Codes 0 and 1 both give false. Any other code gives true at once, unless isOndDayCheck
        // limits that to the first such call of the day.
        if (apiResult.code != 0 && apiResult.code != 1) {
            if (!isOndDayCheck) {
                return true
            }
            // Only report once per day
            val lastDate = KeyStore.instance.getString("LastDate", "")
            // The stored date is read before it is overwritten with today. So a stored yesterday
            // gives true now, and a second call today finds today stored and gives false.
            KeyStore.instance.putString("LastDate", TimeConfig.instance.currentDate())
            if (lastDate.isEmpty() || lastDate != TimeConfig.instance.currentDate()) {
                return true
            }
        }
        return false
    }

    suspend fun sendUserPoint(uid: String?, code: String?, entityId: String?, platform: String?) {
        try {
            val builder = PostJsonBuilder<UserPointResult>("https://gateway.example/api/integral/userEvent/shareAddIntegral", "增加用户积分").apply {
                setResultType(UserPointResultToken().type)
                addHeaders(NetConfig.instance.commonHeaders)
                val commonParams = NetConfig.instance.commonParams
                for (key in commonParams.keys) {
                    addField(key, commonParams[key])
                }
                addField("uid", uid)
                addField("code", code)
                // A null or empty platform is sent as an empty sharePlatform; articleId and
                // entityId carry the same value and are added only for a non-empty entityId.
                addField("sharePlatform", if (platform.isNullOrEmpty()) "" else platform)
                if (!entityId.isNullOrEmpty()) {
                    addField("articleId", entityId)
                    addField("entityId", entityId)
                }

                val userPoint = UserPointParams("Android", "NEWSAPP", platform)
                val type = UserPointParamsToken().type
                // extend holds the UserPointParams as a JSON string, made by a Moshi adapter for
                // its token type.
                addField("extend", type?.let { JsonUtils.instance.moshi.adapter<UserPointParams>(it).toJson(userPoint) }.toString())
            }
            val apiResult = builder.build().getOrElse { t ->
                UserPointResult(msg = t.stackTraceToString())
            }
            // The toast is shown on the main dispatcher; any exception from building, parsing or
            // showing it is caught below and only logged.
            if (apiResult.isNeedToast()) {
                withContext(Dispatchers.Main) {
                    ToastUtils.instance.show(apiResult.data!!.remark!!)
                }
            }
        } catch (e: Exception) {
            Logger.instance.log(e.stackTraceToString())
        }
    }
}
