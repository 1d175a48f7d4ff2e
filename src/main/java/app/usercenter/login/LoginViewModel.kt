/*
 * Holds the state and actions behind a login screen: phone, code and password form fields, a
 * theme-dependent background, the list of third-party sign-in buttons, and the login request
 * itself. The screen binds the MutableLiveData fields both ways, and login() reads areaCode, phone
 * and either code or password, as codeLogin selects, then hands back the repository result as
 * LiveData. loadLoginTypes rebuilds loginTypes from the "loginAndBind" list in the app info and
 * falls back to addDefaultLoginTypes when offline, unconfigured or empty. setActionCallbacks must
 * run with non-null functions before agreementText is first observed, because that block
 * dereferences both with !!.
 */
package app.usercenter.login

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.device.RomUtils
import device.isHonor
import device.isHuawei
import device.isXiaomi
import model.BaseViewModel
import app.generated.DrawableIds
import app.generated.FormValidator
import app.generated.StringRes
import app.generated.UsercenterComponent
import app.init.LibInitializer
import app.json.JsonUtils
import app.json.NetworkMonitor
import app.json.TypeToken
import app.login.LoginTextHelper
import app.util.AppUtils
import app.util.ChannelStore
import app.util.KeyStore
import com.zenmenix.android.component_usercenter.login.LoginFragment
import com.zenmenix.android.component_usercenter.login.service.LoginType
import com.zenmenix.android.component_usercenter.login.service.LoginTypeInfo
import com.zenmenix.android.component_usercenter.login.service.UserInfo
import com.zenmenix.android.lib_core.api.ApiResult
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import login.LoginService
import theme.ThemeColors

/**
 * Builds on FormValidator, which supplies themeState() used for the background below.
 */
class LoginViewModel : FormValidator() {
    /**
     * Both callbacks can only be assigned through setActionCallbacks, and agreementText reads them
     * when its block first runs.
     */
    var primaryAction: (() -> Unit)? = null
        private set
    var secondaryAction: (() -> Unit)? = null
        private set
    /**
     * Set to the current time when a login LiveData block starts running, so it stays 0 until the
     * first login result is actually observed.
     */
    var lastLoginAttemptTime: Long = 0
    /**
     * Resolved once when the view model is created from the application context, so it is not
     * reloaded on later theme changes.
     */
    val loginBgDrawable: Drawable? = ContextCompat.getDrawable(
        AppUtils.getInstance().getAppContext(), DrawableIds.loginBg
    )

    /**
     * Mirrors the theme state: the Day state yields loginBgDrawable and every other state yields
     * null, so the view shows no background image outside Day.
     */
    val loginBgView: LiveData<Drawable?> = liveData {
        val data = themeState().map { state ->
            if (state == ThemeColors.Day)
                loginBgDrawable
            else
                null
        }
        emitSource(data)
    }

    val checkIcon: Drawable? = ContextCompat.getDrawable(
        AppUtils.getInstance().getAppContext(), DrawableIds.checkIcon
    )

    val uncheckIcon: Drawable? = ContextCompat.getDrawable(
        AppUtils.getInstance().getAppContext(), DrawableIds.uncheckIcon
    )

    val countryName: MutableLiveData<String> = MutableLiveData("")
    val areaCode: MutableLiveData<String> = MutableLiveData("")
    val isChinaAreaCode: MutableLiveData<Boolean> = MutableLiveData(true)
    val phone: MutableLiveData<String> = MutableLiveData("")
    val codeClearVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val codeErrorVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val sendCodeText: MutableLiveData<String> = MutableLiveData("")
    /**
     * parseColor reads the string as #AARRGGBB, so the FF prefix makes the default colour fully
     * opaque.
     */
    val sendCodeColor: MutableLiveData<Int> = MutableLiveData(Color.parseColor("#FF1A5EE6"))
    val code: MutableLiveData<String> = MutableLiveData("")
    val phoneClearVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val phoneErrorVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val password: MutableLiveData<String> = MutableLiveData("")
    val passwordClearVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val passwordErrorVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val passwordVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val codeLogin: MutableLiveData<Boolean> = MutableLiveData(true)
    val inputTitle: MutableLiveData<String> = MutableLiveData("")
    /**
     * This is the same LiveData object that UsercenterComponent holds, so values posted here are
     * seen by every other holder of that reference.
     */
    val globalToken: MutableLiveData<String> = UsercenterComponent.globalToken
    val isLoggedIn: LiveData<Boolean> =
        UsercenterComponent.isLoginLiveData
    private val loginRepository = LoginService()
    /**
     * -1 is the idle value; startCaptchaTimer posts 60 down to 0 and resetCaptchaState posts -1
     * again.
     */
    val captchaCountdown: MutableLiveData<Int> = MutableLiveData(-1)
    /**
     * The span is built from whichever callbacks are set when the block first runs, and an unset
     * callback throws at that point.
     */
    val agreementText: LiveData<SpannableString> = liveData {
        //授权登录文字
        val spannable = LoginTextHelper.privacyServiceText(
            primaryAction!!, secondaryAction!!
        )
        emit(spannable)
    }
    /**
     * Built once at construction from the voice-code string resource, with the highlighting
     * applied by LoginTextHelper.
     */
    val voiceCodeText: MutableLiveData<SpannableString> = MutableLiveData(
        LoginTextHelper.highlightVoiceText(
            AppUtils.getInstance().getAppContext().getString(StringRes.phoneGetVoice)
        )
    )

    /**
     * A plain list rather than LiveData, so the screen must read it again after each
     * loadLoginTypes call.
     */
    val loginTypes: MutableList<LoginTypeInfo> = mutableListOf()

    /**
     * Clearing first lets repeated calls replace the list instead of appending to it. When
     * getAppInfo returns null the method returns with the list left empty, because that early
     * return is not followed by addDefaultLoginTypes.
     */
    fun loadLoginTypes() {
        loginTypes.clear()
        if (!NetworkMonitor.isConnected) {
            addDefaultLoginTypes()
            return
        }
        val appInfo = LibInitializer.getAppInfo() ?: return
        // A missing key gives the empty default, which takes the fallback branch below.
        val jsonStr = appInfo.optString("loginAndBind", "")

        if (jsonStr.isNullOrEmpty()) {
            addDefaultLoginTypes()
            return
        }
        // The anonymous TypeToken subclass keeps the List<String> type argument at runtime so the
        // JSON array can be parsed into strings.
        val type: Type? = object : TypeToken<List<String>>() {}.type
        val loginTypeList: List<String>? =
            if (type != null) JsonUtils.getGson().adapter<List<String>>(type).fromJson(jsonStr) else null

        if (loginTypeList.isNullOrEmpty()) {
            addDefaultLoginTypes()
            return
        }
        // 遍历配置列表，根据类型添加对应按钮
        for (type in loginTypeList) {
            // Buttons follow the order of the configured list, names that match no branch are
            // skipped, and repeated names add repeated entries. For example,
            // ["wechat","huawei","QQ"] on a device failing the Huawei checks yields wechat then
            // QQ. In every branch the third argument is true only when the stored auth-login tag
            // equals that type's id.
            when (type) {
                "sinaWeibo" -> {
                    loginTypes.add(
                        LoginTypeInfo(
                            "sinaWeibo", ContextCompat.getDrawable(
                                AppUtils.getInstance().getAppContext(),
                                DrawableIds.sinaWeiboIcon
                            ), KeyStore.getKey<String>(LoginFragment.AUTH_LOGIN_TAG) ==
                                LoginType.WB.id
                        )
                    )
                }
                "huawei" -> {
                    // 只在华为设备上显示“华为登录”
                    if (RomUtils.isEmuiDevice() && isHuawei(ChannelStore)) {
                        // Added only when both the ROM check and the channel check pass, and the
                        // same pattern applies to the xiaomi and honor entries.
                        loginTypes.add(
                            LoginTypeInfo(
                                "huawei", ContextCompat.getDrawable(
                                    AppUtils.getInstance().getAppContext(),
                                    DrawableIds.huaweiIcon
                                ), KeyStore.getKey<String>(LoginFragment.AUTH_LOGIN_TAG) ==
                                    LoginType.HW.id
                            )
                        )
                    }
                }
                "wechat" -> {
                    loginTypes.add(
                        LoginTypeInfo(
                            "wechat", ContextCompat.getDrawable(
                                AppUtils.getInstance().getAppContext(),
                                DrawableIds.wechatIcon
                            ), KeyStore.getKey<String>(LoginFragment.AUTH_LOGIN_TAG) ==
                                LoginType.WX.id
                        )
                    )
                }
                "xiaomi" -> {
                    // 只在小米设备上显示“小米登录”
                    if (RomUtils.isMiuiDevice() && isXiaomi(ChannelStore)) {
                        loginTypes.add(
                            LoginTypeInfo(
                                "xiaomi", ContextCompat.getDrawable(
                                    AppUtils.getInstance().getAppContext(),
                                    DrawableIds.xiaomiIcon
                                ), KeyStore.getKey<String>(LoginFragment.AUTH_LOGIN_TAG) ==
                                    LoginType.XM.id
                            )
                        )
                    }
                }
                "zenmenixGlobal" -> {
                    loginTypes.add(
                        LoginTypeInfo(
                            "zenmenixGlobal", ContextCompat.getDrawable(
                                AppUtils.getInstance().getAppContext(),
                                DrawableIds.zenmenixGlobalIcon
                            ), KeyStore.getKey<String>(LoginFragment.AUTH_LOGIN_TAG) ==
                                LoginType.GLOBAL.id
                        )
                    )
                }
                "QQ" -> {
                    loginTypes.add(
                        LoginTypeInfo(
                            "QQ", ContextCompat.getDrawable(
                                AppUtils.getInstance().getAppContext(),
                                DrawableIds.qqIcon
                            ), KeyStore.getKey<String>(LoginFragment.AUTH_LOGIN_TAG) ==
                                LoginType.QQ.id
                        )
                    )
                }
                "email" -> {
                    loginTypes.add(
                        LoginTypeInfo(
                            "email", ContextCompat.getDrawable(
                                AppUtils.getInstance().getAppContext(),
                                DrawableIds.emailIcon
                            ), KeyStore.getKey<String>(LoginFragment.AUTH_LOGIN_TAG) ==
                                LoginType.EMAIL.id
                        )
                    )
                }
                "honor" -> {
                    if (RomUtils.isHonorDevice() && isHonor(ChannelStore)) {
                        loginTypes.add(
                            LoginTypeInfo(
                                "honor", ContextCompat.getDrawable(
                                    AppUtils.getInstance().getAppContext(),
                                    DrawableIds.honorIcon
                                ), KeyStore.getKey<String>(LoginFragment.AUTH_LOGIN_TAG) ==
                                    LoginType.HONOR.id
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Every argument defaults to null, and a null loginType selects the phone path. Each call
     * returns a new LiveData whose request starts only once it is observed.
     */
    fun login(
        loginType: LoginType? = null,
        token: String? = null,
        randStr: String? = null,
        scenes: String? = null,
        ticket: String? = null
    ): LiveData<ApiResult<UserInfo>> {
        return liveData {
            lastLoginAttemptTime = System.currentTimeMillis()
            // A null loginType means a phone or email login. codeLogin true sends
            // code to loginByCaptcha, and false sends password to loginByAccount. The !!
            // reads hold only while these fields stay non-null; they start as "".
            val data = (if (loginType == null) {
                //验证码登录
                if (codeLogin.value == true)
                    loginRepository.loginByCaptcha(
                        areaCode.value!!,
                        phone.value!!,
                        code.value!!
                    )
                else
                    loginRepository.loginByAccount(
                        areaCode.value!!,
                        phone.value!!,
                        password.value!!
                    )
            } else {
                //三方登录
                loginRepository.loginByThird(
                    loginType,
                    token, randStr,
                    scenes, ticket
                )
            })
            // A single result is emitted, and the block then finishes.
            emit(data)
        }
    }

    /**
     * Either argument may be null, but agreementText needs both to be non-null when it is first
     * observed.
     */
    fun setActionCallbacks(
        primaryAction: (() -> Unit)?, secondaryAction: (() -> Unit)?
    ) {    // call this method to pass the functions
        this.primaryAction = primaryAction
        this.secondaryAction = secondaryAction
    }


    /**
     * Posts 61 values, from 60 to 0, about one second apart. The coroutine is tied to
     * viewModelScope, so clearing the view model stops it. A second call starts another loop
     * alongside the first.
     */
    fun startCaptchaTimer() {
        viewModelScope.launch(Dispatchers.Main) {
            for (i in 60 downTo 0) {
                // postValue is used even on the main dispatcher, so observers see each value on a
                // later main-loop pass.
                captchaCountdown.postValue(i)
                delay(1000L)
            }
        }
    }

    fun resetCaptchaState() {
        // This does not stop a running timer, whose next tick posts its own count over the -1.
        captchaCountdown.postValue(-1)
    }

    fun toggleCodeLogin() {
        // A null value counts as enabled here, while passwordVisible below treats null as off.
        // Because postValue applies later, two toggles in quick succession can read the same old
        // value and post the same result.
        val current = codeLogin.value != false
        codeLogin.postValue(!current)
    }

    fun togglePasswordVisible() {
        // A null value counts as hidden, so the first toggle from null makes the password visible.
        val current = passwordVisible.value == true
        passwordVisible.postValue(!current)
    }

    val currentView: MutableLiveData<View> = MutableLiveData()
    /**
     * Posts the view for observers of currentView, and the value lands asynchronously.
     */
    fun emitView(view: View) {
        currentView.postValue(view)
    }

    /**
     * Appends email then wechat without clearing, so it relies on the caller having emptied
     * loginTypes. Each entry is flagged as last-used when the stored auth-login tag matches its
     * type's id.
     */
    fun addDefaultLoginTypes() {
        loginTypes.add(
            LoginTypeInfo(
                "email", ContextCompat.getDrawable(
                    AppUtils.getInstance().getAppContext(), DrawableIds.emailIcon
                ), KeyStore.getKey<String>(LoginFragment.AUTH_LOGIN_TAG) ==
                    LoginType.EMAIL.id
            )
        )
        // 微信登录
        loginTypes.add(
            LoginTypeInfo(
                "wechat", ContextCompat.getDrawable(
                    AppUtils.getInstance().getAppContext(), DrawableIds.wechatIcon
                ), KeyStore.getKey<String>(LoginFragment.AUTH_LOGIN_TAG) ==
                    LoginType.WX.id
            )
        )
    }

    companion object
}
