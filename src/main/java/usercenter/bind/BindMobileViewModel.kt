/*
 * Holds form state for binding a phone number. LiveData fields back the screen's inputs, hints and
 * visibility flags, and a countdown drives the code resend timer. bindPhoneNumber sends the
 * entered values through BindService and posts the ApiResult to bindResult.
 */
package usercenter.bind

import android.graphics.Color
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.generated.FormValidator
import app.generated.StringRes
import app.generated.UsercenterComponent
import app.login.LoginTextHelper
import app.util.AppUtils
import bind.BindService
import com.zenmenix.android.component_usercenter.login.service.UserInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BindMobileViewModel : FormValidator() {

    /**
     * Holds a LiveData, not a value, so observers must subscribe to the inner LiveData. It maps to
     * true only when hasPassword equals "0", and to false for a null user.
     */
    val hasPasswordSource: MutableLiveData<LiveData<Boolean>> = MutableLiveData(
        UsercenterComponent.userInfo.map(UserInfoMapper()::apply)
    )
    var countryName = MutableLiveData("")
    var countryCode = MutableLiveData("")
    var phoneNumber = MutableLiveData("")
    val phoneErrorVisible = MutableLiveData(false)
    val phoneNotEmpty = MutableLiveData(false)
    var codeHint = MutableLiveData("")
    var codeColor = MutableLiveData(Color.parseColor("#FF1A5EE6"))
    var verifyCode = MutableLiveData("")
    val agreementChecked = MutableLiveData(false)
    val captchaNotEmpty = MutableLiveData(false)
    val voiceHint = MutableLiveData(LoginTextHelper.highlightVoiceText(AppUtils.appContext.getString(StringRes.usercenter_phone_get_voice)))
    val voiceHintVisible = MutableLiveData(true)
    val password = MutableLiveData("")
    val passwordNotEmpty = MutableLiveData(false)
    val passwordErrorVisible = MutableLiveData(false)
    val passwordVisible = MutableLiveData(false)

    private val repository = BindService()

    val bindResult = MutableLiveData<ApiResult<UserInfo>>()

    /**
     * -1 means no countdown has started. startCaptchaTimer then posts 60 down to 0, one value per
     * second.
     */
    val countdownSeconds = MutableLiveData<Int>(-1)

    fun startCaptchaTimer() {
        // postValue is needed because this loop runs on Dispatchers.Default, off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            for (i in 60 downTo 0) {
                countdownSeconds.postValue(i)
                delay(1000) // Delay for 1 second
            }
        }
    }

    fun togglePasswordVisible() {
        // A null current value counts as false, so the first toggle makes the password visible.
        passwordVisible.postValue(!(passwordVisible.value?:false))
    }

    fun bindPhoneNumber() {
        viewModelScope.launch {
            // Each field starts as "", so the !! checks only throw if some other code sets a field
            // to null.
            val result = repository.bindPhoneNumberOrEmail(
                countryCode.value!!,
                phoneNumber.value!!,
                verifyCode.value!!,
                password.value!!
            )
            bindResult.postValue(result)
        }
    }

    class UserInfoMapper : Function<UserInfo?, Boolean> {
        override fun apply(input: UserInfo?): Boolean {
            return input?.hasPassword == "0"
        }
    }
}
