/*
 * Keeps the state of a password-recovery form whose account is either a phone number with a
 * country code or an email, chosen by isPhoneTypeVisible. resetPassword picks the fields that
 * match that flag, sends them with the captcha and new password to PasswordService, and posts the
 * ApiResult to resetResult. startCaptchaTimer drives countdown once per second, and
 * passwordHintVisible follows hintVisible with the value inverted.
 */
package password

import android.graphics.Color
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.generated.FormValidator
import app.generated.R
import app.login.LoginTextHelper
import app.util.Utils
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import usercenter.password.PasswordService

/**
 * 找回密码视图模型
 *
 * 功能：
 * 1. 手机号/邮箱重置密码
 * 2. 重置密码
 * 3. 倒计时管理
 * 4. 切换手机号/邮箱方式
 *
 */
class PasswordFindBackViewModel : FormValidator() {
    // ==================== LiveData 字段定义 ====================
    
    /** 账户（手机号或邮箱） */
    val account = MutableLiveData("")

    /** 国家区号 */
    val countryCode = MutableLiveData("")

    /** 手机号码 */
    val phoneNumber = MutableLiveData("")

    /** 验证码 */
    val captcha = MutableLiveData("")

    /** 新密码 */
    val newPassword = MutableLiveData("")

    /** 邮箱地址 */
    val emailNumber = MutableLiveData("")

    /**
     * 验证码已发送
     */
    val captchaSent = MutableLiveData(false)

    /**
     * 验证码已启用
     */
    val captchaEnabled = MutableLiveData(false)

    /**
     * 是否使用手机号方式（否则使用邮箱）
     */
    val isPhoneTypeVisible: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * 发送按钮已启用
     */
    val sendEnabled = MutableLiveData(false)

    val emailVisible = MutableLiveData(false)

    /**
     * 重置按钮启用标志
     */
    val resetEnabled = MutableLiveData(false)

    val passwordVisible = MutableLiveData(false)

    val hintVisible = MutableLiveData(false)

    /**
     * NOTE: MediatorLiveData
     * hintVisible 的取反值
     */
    val passwordHintVisible: LiveData<Boolean> = liveData {
        // Each value of hintVisible is re-emitted negated, so false becomes true; updates flow
        // only while passwordHintVisible has an active observer.
        emitSource(hintVisible.map { !it })
    }

    val phoneVisible = MutableLiveData(false)

    val hintFlag = MutableLiveData(false)

    val phoneFlag = MutableLiveData(true)

    /**
     * 文本颜色 (蓝色)
     */
    val textColor = MutableLiveData(Color.parseColor("#FF1A5EE6"))

    val captchaHint = MutableLiveData<String>()

    /**
     * 验证码倒计时秒数 (-1表示未开始)
     */
    val countdown = MutableLiveData(-1)

    /**
     * 获取语音验证码文本
     */
    val agreementText: MutableLiveData<SpannableString> =
        MutableLiveData(LoginTextHelper.highlightVoiceText(Utils.appContext.getString(R.string.usercenter_phone_get_voice)))

    private val repository = PasswordService()

    /**
     * It stays empty until the first resetPassword call completes, after which it holds that
     * call's ApiResult.
     */
    val resetResult = MutableLiveData<ApiResult<Any>>()

    /**
     * 执行重置密码操作
     */
    fun resetPassword() {
        viewModelScope.launch { // NOTE: 启动协程，viewModelScope确保ViewModel销毁时自动取消协程
            // In email mode the country code is sent as an empty string; in phone mode a null
            // countryCode makes `!!` throw inside the coroutine.
            val localCountryCode = if (isPhoneTypeVisible.value == true) countryCode.value!! else ""
            // This selects the LiveData object itself, and its value is read only when the request
            // arguments are built below.
            val localPhoneNumber = if (isPhoneTypeVisible.value == true) phoneNumber else emailNumber
            val result: ApiResult<Any> = repository.resetPassword(
                localCountryCode,
                localPhoneNumber.value!!,
                captcha.value!!,
                newPassword.value!!
            )
            resetResult.postValue(result)
        }
    }

    /**
     * 启动验证码倒计时
     * 从60秒开始倒计时到0，每秒更新一次
     */
    fun startCaptchaTimer() {
        viewModelScope.launch(Dispatchers.IO) {  // NOTE: 在IO线程启动协程，执行等待操作
            // It posts 61 values, 60 down to 0, with a one-second wait after each, so 0 appears
            // after about 60 seconds and the loop ends a second later without setting countdown
            // back to -1.
            for (i in 60 downTo 0) {
                countdown.postValue(i) // NOTE: 使用postValue在后台线程安全地更新LiveData，自动切换到主线程
                delay(1000) // NOTE: 非阻塞等待1秒
            }
        }
    }

    /**
     * 切换手机号/邮箱方式
     */
    fun toggleHintVisible() {
        // It reads the current value and posts its negation, and a null value counts as true, so
        // it becomes false (email mode).
        isPhoneTypeVisible.postValue(!(isPhoneTypeVisible.value ?: true))
    }


}
