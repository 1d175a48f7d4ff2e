/*
 * Holds the LiveData state of an email binding form. bindEmail sends the current email,
 * verification code and password through BindService on the view model scope and posts the
 * response to userInfoResult. startCaptchaTimer runs a verification code countdown in countdown.
 */
package usercenter.bind

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.generated.FormValidator
import app.generated.UsercenterComponent
import bind.BindService
import com.zenmenix.android.component_usercenter.login.service.UserInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Description 邮箱
 */
class BindEmailViewModel : FormValidator() {
    /**
     * Wraps a mapped stream that is true only when the current user's hasPassword is the string
     * "0"; a null user gives false.
     */
    val hasPasswordState = MutableLiveData<LiveData<Boolean>>(
        UsercenterComponent.instance.userInfo.map { userInfo -> userInfo?.hasPassword == "0" })
    val email = MutableLiveData("")
    val password = MutableLiveData("")
    val verifyCode = MutableLiveData("")
    /**
     * Alias that returns the same LiveData as verifyCode, so a write through either one is seen
     * through both.
     */
    val captcha get() = verifyCode
    val hasEmail = MutableLiveData(false)
    val emailError = MutableLiveData(false)
    val hasPassword = MutableLiveData(false)
    val passwordError = MutableLiveData(false)
    val hasCaptcha = MutableLiveData(false)
    val captchaError = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    val isSubmitSuccess = MutableLiveData(false)
    val isCodeButtonEnabled = MutableLiveData(false)
    val isPasswordVisible = MutableLiveData(false)
    val isEmailValid = MutableLiveData(false)
    val isCodeValid = MutableLiveData(false)
    val isCaptchaCounting = MutableLiveData(false)
    val buttonColor = MutableLiveData(Color.parseColor("#FF1A5EE6"))
    val messageText = MutableLiveData<String?>()
    /**
     * Stays -1 until a timer starts; a finished timer leaves it at 0.
     */
    val countdown = MutableLiveData(-1)
    private val bindRepository = BindService()
    val userInfoResult = MutableLiveData<ApiResult<UserInfo>>()
    fun bindEmail() {
        viewModelScope.launch {
            // The non-null assertions throw if any of these fields has been set to null; all three
            // start non-null.
            val it = bindRepository.bindPhoneNumberOrEmail(
                "",
                email.value!!,
                verifyCode.value!!,
                password.value!!
            )
            userInfoResult.postValue(it)
        }
    }

    fun startCaptchaTimer() {
        viewModelScope.launch(Dispatchers.Main) {
            // Posts 60, 59 and so on down to 0, one value per second, so a run lasts about 61
            // seconds; each call starts its own loop.
            for (i in 60 downTo 0) {
                countdown.postValue(i)
                delay(1000)
            }
        }
    }
}
