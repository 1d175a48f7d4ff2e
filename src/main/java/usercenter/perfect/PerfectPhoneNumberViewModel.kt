/*
 * Holds the form state for submitting a phone number with a captcha, as LiveData fields that a
 * view observes and edits. improvePhoneNumber reads the area code, phone and captcha, passes them
 * with the caller's key, statusCode and pwdSet to PerfectPhoneService, and posts the returned
 * ApiResult to userInfoResult. startCaptchaTimer drives countdown independently of submission.
 */
package usercenter.perfect

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenmenix.android.component_usercenter.login.service.UserInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.login.LoginTextHelper
import perfectphone.PerfectPhoneService
import app.generated.FormValidator
import app.generated.StringRes
import app.util.AppUtils

class PerfectPhoneNumberViewModel : FormValidator() {
    var countryName = MutableLiveData("")
    var areaCode = MutableLiveData("")
    var phoneNumber = MutableLiveData("")
    var sendCodeText = MutableLiveData("")
    /**
     * Starts as an opaque blue parsed from an ARGB hex string.
     */
    var textColor = MutableLiveData(Color.parseColor("#FF1A5EE6"))
    var captcha = MutableLiveData("")
    var captchaTimerRunning = false
    val voiceCodeText =
        MutableLiveData(
            LoginTextHelper.highlightVoiceText(
                AppUtils.instance.getAppContext().getString(StringRes.phoneGetVoice)))
    val voiceCodeVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    val phoneErrorVisible = MutableLiveData(false)
    val clearPhoneVisible = MutableLiveData(false)
    val captchaErrorVisible = MutableLiveData(false)
    val clearCaptchaVisible = MutableLiveData(false)
    private val service = PerfectPhoneService()
    val userInfoResult = MutableLiveData<ApiResult<UserInfo>>()
    /**
     * Holds -1 until a timer starts, then 60 down to 0.
     */
    val countdown = MutableLiveData(-1)

    fun improvePhoneNumber(key: String, statusCode: Int, pwdSet: Boolean) {
        viewModelScope.launch {
            // Submits only when all three inputs are present.
            val area = areaCode.value ?: return@launch
            // The fields start as empty strings, not null, so empty input still passes these
            // checks.
            val phone = phoneNumber.value ?: return@launch
            val code = captcha.value ?: return@launch
            userInfoResult.postValue(
                service.improvePhoneNumber(
                    area,
                    phone,
                    code,
                    key,
                    statusCode,
                    pwdSet
                )
            )
        }
    }

    fun startCaptchaTimer() {
        // Each call launches its own loop on the main thread, and nothing here cancels an earlier
        // one.
        viewModelScope.launch(Dispatchers.Main) {
            // Emits 61 values, from 60 down to 0, about one second apart.
            for (i in 60 downTo 0) {
                countdown.postValue(i)
                delay(1000)
            }
        }
    }
}
