package app.onelogin

import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_one_click_login.OpenType

/**
 * 一键登录: asks the carrier for the phone number's token and logs in with it. The carrier SDK is
 * not in this build, so no token is ever available and every request goes on to the app's own
 * pages: the login page, or the page that completes a missing phone number.
 */
object OneClickLoginComponent {

    fun initOneKeyLogin(): Boolean = false

    fun requestLoginAccessCode(type: String, extendKey: String?, extendType: Int?, isFirstEnter: Boolean?) {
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

    fun quitOneKeyLogin() {}
}
