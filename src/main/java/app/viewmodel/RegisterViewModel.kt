/*
 * Holds the register form's state as LiveData fields, each exposed through a same-named accessor
 * the screen observes or writes. The area defaults to "中国" and "+86", and the text fields start
 * empty with their flags false. startCountdown drives the resend timer in viewModelScope.
 * register() reads the current area, phone, captcha and password values when its LiveData runs,
 * posts them with the shared headers, params and device fields, and stores the returned user on
 * success. The LiveData it returns emits one result.
 */
package app.viewmodel

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.environment.AppUrlConfig
import app.generated.DrawableIds
import app.generated.FormValidator
import app.generated.StringRes
import app.generated.UsercenterComponent
import app.json.NetConfig
import app.json.PostJsonBuilder
import app.json.TypeToken
import app.login.LoginTextHelper
import app.util.AppUtils
import app.util.CryptoUtils
import com.zenmenix.android.component_usercenter.login.service.UserInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 注册: phone number, the code sent to it and a password; a registered user is logged in. */
class RegisterViewModel : FormValidator() {
    private val areaName = MutableLiveData("中国")
    private val areaCode = MutableLiveData("+86")
    private val isChinaAreaCode = MutableLiveData(true)
    private val phoneText = MutableLiveData("")
    private val phoneNotEmpty = MutableLiveData(false)
    private val phoneError = MutableLiveData(false)
    private val captchaText = MutableLiveData("")
    private val captchaNotEmpty = MutableLiveData(false)
    private val captchaError = MutableLiveData(false)
    private val passwordText = MutableLiveData("")
    private val passwordNotEmpty = MutableLiveData(false)
    private val passwordError = MutableLiveData(false)
    private val passwordVisible = MutableLiveData(false)
    private val captchaButtonColor = MutableLiveData(Color.parseColor("#FF1A5EE6"))
    /**
     * The string is read once, when the view model is built, so a later language change does not
     * update this text until a new view model exists.
     */
    private val captchaButtonText = MutableLiveData(AppUtils.instance.appContext.getString(StringRes.getCaptcha))
    private val voiceCaptchaText = MutableLiveData(
        LoginTextHelper.highlightVoiceText(AppUtils.instance.appContext.getString(StringRes.phoneGetVoice)))
    private val agreementText = MutableLiveData<SpannableString>()

    val agreeDrawable: Drawable? = ContextCompat.getDrawable(AppUtils.instance.appContext, DrawableIds.ic_checked)
    /**
     * Both properties hold the same Drawable object, so day and night share one instance and any
     * change to one shows in the other.
     */
    val agreeDrawableNight: Drawable? = agreeDrawable
    val registerBackground: Drawable? = null
    val registerBackgroundNight: Drawable? = null

    /** -1 before any code is sent, then 60 down to 0. */
    private val countdown = MutableLiveData(-1)

    fun areaName() = areaName
    fun areaCode() = areaCode
    fun isChinaAreaCode() = isChinaAreaCode
    fun phoneText() = phoneText
    fun phoneNotEmpty() = phoneNotEmpty
    fun phoneError() = phoneError
    fun captchaText() = captchaText
    fun captchaNotEmpty() = captchaNotEmpty
    fun captchaError() = captchaError
    fun passwordText() = passwordText
    fun passwordNotEmpty() = passwordNotEmpty
    fun passwordError() = passwordError
    fun passwordVisible() = passwordVisible
    fun captchaButtonColor() = captchaButtonColor
    fun captchaButtonText() = captchaButtonText
    fun voiceCaptchaText() = voiceCaptchaText
    fun agreementText() = agreementText
    fun countdown() = countdown

    fun setAgreementClickListeners(onTerms: () -> Unit, onProtocol: () -> Unit) {
        // Uses setValue rather than postValue, so this must run on the main thread, as LiveData
        // requires for setValue.
        agreementText.value = LoginTextHelper.privacyServiceText(onTerms, onProtocol)
    }

    fun togglePasswordVisibility() {
        // A null value counts as hidden, so the first toggle from the initial false, or from null,
        // posts true.
        passwordVisible.postValue(passwordVisible.value != true)
    }

    fun startCountdown() {
        viewModelScope.launch {
            // Posts 61 values in all, 60 through 0, one second apart. The loop ends about a minute
            // later or when viewModelScope is cancelled as the view model is cleared.
            for (i in 60 downTo 0) {
                countdown.postValue(i)
                delay(1000)
            }
        }
    }

    /**
     * Each call builds a new LiveData. Its block runs when an observer makes it active, so the
     * request is not sent until then.
     */
    fun register(): LiveData<ApiResult<UserInfo>> = liveData {
        val builder = PostJsonBuilder<ApiResult<UserInfo>>("https://gateway.media.example/api/ucenter/appapi/v1/register", "注册")
        builder.setResponseType(object : TypeToken<ApiResult<UserInfo>>() {}.type)
            .addHeaders(NetConfig.instance.commonHeaders)
        // The shared params are added before the form fields.
        NetConfig.instance.commonParams.forEach { builder.addField(it.key, it.value) }
        builder.addField("areaCode", areaCode.value)
            .addField("mobile", phoneText.value?.trim())
            .addField("code", captchaText.value?.trim())
            .addField("password", CryptoUtils.decrypt(passwordText.value.orEmpty().trim()))
            .addFields(AppUrlConfig.buildDeviceParams())
        // A failed build turns into an ApiResult carrying only the login_failed message, so
        // observers get a result instead of an exception.
        val result = builder.build().getOrElse {
            ApiResult(msg = AppUtils.instance.appContext.getString(StringRes.login_failed))
        }
        // The user info is stored before emit, so by the time an observer receives a successful
        // result the user center already holds that data.
        if (result.isSuccessAndDataNotNull()) {
            UsercenterComponent.updateUserInfo(result.data)
        }
        emit(result)
    }
}
