/*
 * Performs a quick login by posting a token to the user-center gateway and returns the parsed
 * result as ApiResult<UserInfo>. Request failures and thrown exceptions both become a result that
 * carries only the localized failure message. A successful result with data updates the stored
 * user info, and the widget refresh action is then triggered.
 */
package fastlogin2

import app.generated.StringRes
import app.generated.UsercenterComponent
import app.json.NetConfig
import app.json.PostJsonBuilder
import app.json.TypeToken
import app.util.AppUtils
import app.util.KeyStore
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_usercenter.login.LoginFragment
import com.zenmenix.android.component_usercenter.login.service.UserInfo
import com.zenmenix.android.lib_core.api.ApiResult

internal class FastLoginService {
    class FastLoginResultToken : TypeToken<ApiResult<UserInfo>>()

    suspend fun fastValidLogin(
        token: String
    ): ApiResult<UserInfo> {
        try {
            // Sends the token as a form field along with the shared common parameters and headers,
            // and parses the reply with the token type declared above.
            return PostJsonBuilder<ApiResult<UserInfo>>("https://gateway.news.example/api/ucenter/appapi/v2/quickLogin", "快捷登录接口")
                .setType(FastLoginResultToken().type)
                .setHeaders(NetConfig.instance.commonHeaders)
                .setForm(NetConfig.instance.commonParams)
                .addField("token", token)
                .build()
                .getOrElse {
                    // Turns a failed request into a result with no data, so the apply block below
                    // still runs.
                    ApiResult<UserInfo>(msg = AppUtils.instance.getAppContext().getString(StringRes.fast_login_failed))
                }
                .apply {
                    if (isSuccessAndDataNotNull) {
                        val loginToken = LoginFragment.authLoginTag
                        val oldToken = KeyStore.store.getNullableString(loginToken)
                        if (oldToken != null) {
                            KeyStore.store.putString(loginToken, oldToken)
                        }
                        // Only a result that reports success and carries non-null data reaches
                        // this update.
                        UsercenterComponent.instance.updateUserInfo(data)
                    }
                    // Runs after every result, including the failure result from getOrElse, so
                    // widgets refresh whether or not the login succeeded.
                    ComponentBus.with("Widget", "updateDataWidget").call()
                }
        } catch (e: Exception) {
            // any failure falls through to the generic error result
        }

        /**
         * Reached only when something in the chain above throws; the caller gets the same failure
         * message as from getOrElse.
         */
        return ApiResult(msg = AppUtils.instance.getAppContext().getString(StringRes.fast_login_failed))
    }
}
