package app.onelogin

import app.App
import app.util.AppUtils
import cn.britelor.component_bus.ComponentBus
import com.cmic.gen.sdk.auth.GenAuthnHelper
import com.zenmenix.android.component_one_click_login.OpenType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 一键登录: hands the carrier SDK the one-key page that [OneKeyLayoutManager] builds and asks it for
 * the phone number's token; with a token the user centre logs in or completes the phone number,
 * without one the request goes on to the app's own pages: the login page, or the page that
 * completes a missing phone number.
 */
object OneClickLoginComponent {
    var oneKeyEnabled = false
    var showLoadingView = true

    fun initOneKeyLogin(): Boolean = false

    fun requestLoginAccessCode(type: String, extendKey: String?, extendType: Int?, isFirstEnter: Boolean?) {
        val context = AppUtils.instance.getAppContext()
        val helper = GenAuthnHelper.getInstance(context)
        helper.setAuthThemeConfig(OneKeyLayoutManager().createLoginConfig(context, type, extendKey, extendType))
        oneKeyEnabled = true
        showLoadingView = true
        helper.loginAuth { _, result ->
            val token = result.optString("token")
            if (token.isNotEmpty()) {
                App.applicationScope.launch(Dispatchers.Main) {
                    if (type == OpenType.LOGIN.id) {
                        ComponentBus.with("Usercenter", "oneKeyLoginSuspend").params("token", token).call()
                    } else {
                        ComponentBus.with("Usercenter", "perfectPhoneNumberSuspend").apply {
                            params["token"] = token
                            params["extendKey"] = extendKey
                            params["extendType"] = extendType
                            params["openType"] = type
                        }.call()
                    }
                }
                return@loginAuth
            }
            quitOneKeyLogin()
            if (type == OpenType.LOGIN.id) {
                ComponentBus.with("Usercenter", "showCxAppLoginPage").callSync()
            } else {
                ComponentBus.with("Usercenter", "showComplementMobilePage").apply {
                    params["extendKey"] = extendKey
                    params["extendType"] = extendType
                    params["openType"] = type
                }.callSync()
            }
        }
    }

    fun quitOneKeyLogin() {
        oneKeyEnabled = false
        GenAuthnHelper.getInstance(AppUtils.instance.getAppContext()).quitAuthActivity()
    }
}
