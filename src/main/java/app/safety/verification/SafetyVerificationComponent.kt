/*
 * Component-bus singleton that either requests a verification code directly or opens a
 * verification page whose JavaScript result comes back through the bridge. Callbacks live in two
 * shared mutable fields, and every entry point overwrites them. startCaptchaRequest snapshots them
 * at launch and clears them only if no later call has replaced them. invokeSuccessCallback clears
 * them after firing. All work runs in the application scope on the Main dispatcher.
 */
package app.safety.verification

import android.content.Intent
import app.App
import app.util.ToastUtils
import app.util.Utils
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_safety_verification.R
import com.zenmenix.android.component_safety_verification.SafetyVerificationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Component(componentName = "SafetyVerification")
object SafetyVerificationComponent {

    /**
     * Direct requests pass three nulls on success. The global-login route passes the randStr,
     * scenes and ticket from the page instead.
     */
    var successCallback: ((String?, String?, String?) -> Unit)? = null
    var failureCallback: (() -> Unit)? = null

    /**
     * 绑定邮箱获取验证码
     * @param phoneAreaCode 手机号地区码
     * @param phoneNumber 手机号码
     * @param type 验证码用途
     * @param isVoice 是否发送语音验证码
     * @param successCallback 验证码获取成功回调
     * @param failureCallback 验证码获取失败回调
     */
    @Action(actionName = "bindEmailGetCaptcha")
    fun requestBindEmailCaptcha(
        phoneAreaCode: String,
        phoneNumber: String,
        type: Int,
        isVoice: Boolean,
        successCallback: ((String?, String?, String?) -> Unit)?,
        failureCallback: (() -> Unit)?
    ) {
        this.successCallback = successCallback
        this.failureCallback = failureCallback
        // Empty strings stand for the verification tokens when no page result precedes the
        // request.
        startCaptchaRequest(phoneAreaCode, phoneNumber, type, isVoice, "", "", "")
    }

    /**
     * 验证码请求
     */
    fun startCaptchaRequest(
        phoneAreaCode: String?,
        phoneNumber: String,
        type: Int,
        isVoice: Boolean,
        randStr: String,
        scenes: String,
        ticket: String,
    ) {
        // Snapshots taken before launching mean the coroutine answers this call's callers even if
        // the fields change while the request is in flight.
        val success = successCallback
        val failure = failureCallback
        // The Main dispatcher runs the toasts and callbacks on the UI thread.
        App.instance.applicationScope.launch(Dispatchers.Main) {
            val result = CaptchaService().invoke(
                phoneAreaCode,
                phoneNumber,
                type,
                // send mode: 1 for voice, 0 otherwise
                if (isVoice) 1 else 0,
                randStr,
                scenes,
                ticket
            )
            // On success the toast is shown first, then the success callback fires with no tokens.
            if (result.isSuccess()) {
                ToastUtils.show(
                    Utils.appContext
                        .getString(R.string.safety_verification_get_success)
                )
                success?.invoke(null, null, null)
            } else {
                // Type 3 failing with code 10401 is handed to the failure callback
                if (type == 3 && result.code == 10401) {
                    failure?.invoke()
                } else {
                    // The server message is shown unless the code is -1 or the message is empty,
                    // in which case the generic failure string is shown.
                    if (result.code != -1 && !result.msg.isNullOrEmpty()) {
                        result.msg?.let { ToastUtils.show(it) }
                    } else {
                        ToastUtils.show(
                            Utils.appContext
                                .getString(R.string.safety_verification_get_failure)
                        )
                    }
                }
            }
            // Cleared after every outcome unless a later request has replaced them, so a later
            // request cannot fire this caller's callbacks.
            if (this@SafetyVerificationComponent.successCallback === success &&
                this@SafetyVerificationComponent.failureCallback === failure
            ) {
                this@SafetyVerificationComponent.successCallback = null
                this@SafetyVerificationComponent.failureCallback = null
            }
        }
    }

    /**
     * The page tokens are handed to the stored success callback, and both fields are then cleared,
     * so a second call does nothing.
     */
    fun invokeSuccessCallback(randStr: String?, scenes: String?, ticket: String?) {
        App.instance.applicationScope.launch(Dispatchers.Main) {
            this@SafetyVerificationComponent.successCallback?.invoke(randStr, scenes, ticket)
            this@SafetyVerificationComponent.successCallback = null
            this@SafetyVerificationComponent.failureCallback = null
        }
    }

    /**
     * 打开安全验证页面
     * @param phoneAreaCode 手机号地区码
     * @param phoneNumber 手机号码
     * @param isVoice 是否发送语音验证码
     * @param type 验证码用途
     * @param isLoginByGlobal 是否为全局登录
     * @param successCallback 验证码获取成功回调
     * @param failureCallback 验证码获取失败回调
     */
    @Action(actionName = "showSafetyVerificationPage")
    fun openSafetyVerificationPage(
        phoneAreaCode: String?,
        phoneNumber: String?,
        type: Int?,
        isVoice: Boolean?,
        successCallback: ((String?, String?, String?) -> Unit)?,
        failureCallback: (() -> Unit)?,
        isLoginByGlobal: Boolean?
    ) {
        val intent =
            Intent(Utils.appContext, SafetyVerificationActivity::class.java)
        // This flag is required because the activity is started from the application context
        // rather than from an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("phoneAreaCode", phoneAreaCode)
        intent.putExtra("phoneNumber", phoneNumber)
        intent.putExtra("type", type)
        intent.putExtra("isVoice", isVoice)
        intent.putExtra("isLoginByGlobal", isLoginByGlobal)
        // The callbacks are stored before the page opens, because the bridge later reaches them
        // only through this object.
        this.successCallback = successCallback
        this.failureCallback = failureCallback
        Utils.appContext.startActivity(intent)
    }
}
