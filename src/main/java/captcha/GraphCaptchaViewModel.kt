/*
 * Holds a graphic captcha's inputs and runs its two network calls in viewModelScope, posting
 * results to LiveData. getCaptchaImage replaces requestId before loading an image, and getCaptcha
 * sends that id with the key, scene, type, flag and token. A check made after an image load
 * therefore carries that image's id.
 */
package captcha

import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import captcha2.CaptchaService
import com.zenmenix.android.component_dialog.captcha.service.CaptchaImageInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel

class GraphCaptchaViewModel : BaseViewModel() {
    private val captchaService = CaptchaService()
    var captchaKey = ""
    var captchaScene = ""
    var captchaType = -1
    var captchaEnabled = false
    /**
     * Starts as the construction time in milliseconds and changes on each image request.
     */
    var requestId: String = System.currentTimeMillis().toString()
    var captchaToken = ""
    val loading = MutableLiveData(false)

    var captchaImage = MutableLiveData<Drawable?>()
    val captchaImageInfo = MutableLiveData<ApiResult<CaptchaImageInfo>>()
    val captchaResult = MutableLiveData<ApiResult<Unit>>()

    var retryAction: (() -> Unit)? = null

    /**
     * Returns the loading LiveData object itself, not its current value.
     */
    val enabled get() = loading

    /**
     * Alias for captchaEnabled, which getCaptcha sends as 1 or 0.
     */
    var needsRefresh: Boolean
        get() = captchaEnabled
        set(value) {
            captchaEnabled = value
        }

    fun fetchCaptcha() = getCaptcha()

    fun loadCaptchaImage() = getCaptchaImage()

    fun getCaptcha() {
        viewModelScope.launch {
            // postValue delivers the result on the main thread. If two results are posted before
            // delivery, observers see only the last one.
            captchaResult.postValue(captchaService.getCaptcha(captchaKey, captchaScene, captchaType, if (captchaEnabled) 1 else 0, captchaToken, requestId))
        }
    }

    /**
     * 获取图片验证码
     */
    @JvmName("requestCaptchaImage")
    fun getCaptchaImage() {
        viewModelScope.launch {
            requestId = System.currentTimeMillis().toString()
            captchaImageInfo.postValue(captchaService.getImageCaptcha(requestId))
        }
    }

    /**
     * 校验验证码长度是否大于3
     */
    fun isValidCaptcha(captcha: String): Boolean {
        // For example, "abcd" passes, while "abc" and "" fail.
        return !TextUtils.isEmpty(captcha) && captcha.length > 3
    }
}
