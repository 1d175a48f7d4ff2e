/*
 * Receives the verification result from JavaScript in the page and parses randStr, scenes and
 * ticket out of it. In global-login mode the tokens go straight to the stored success callback.
 * Otherwise they are sent with a new code request. An empty result shows a failure toast, and the
 * page is closed unless parsing throws.
 */
package app.safety.verification

import android.webkit.JavascriptInterface
import app.util.ToastUtils
import app.util.Utils
import com.zenmenix.android.component_safety_verification.R
import com.zenmenix.android.component_safety_verification.SafetyVerificationActivity
import org.json.JSONException
import org.json.JSONObject

class SafetyVerificationJsBridge(
    private var activity: SafetyVerificationActivity,
    private var phoneAreaCode: String?,
    private var phoneNumber: String?,
    private var type: Int,
    private var isVoice: Boolean,
    private var isLoginByGlobal: Boolean
) {
    /**
     * Annotated methods can be called by page script, and WebView invokes them off the UI thread.
     * Both routes relaunch onto Main.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun verificationCodeSuccess(result: String?) {
        if (!result.isNullOrEmpty()) {
            val resultObj = JSONObject(result)
            // A missing key makes getString throw JSONException, which propagates before the
            // activity is finished.
            val randstr = resultObj.getString("randStr")
            val scenes = resultObj.getString("scenes")
            val ticket = resultObj.getString("ticket")
            if (isLoginByGlobal) {
                SafetyVerificationComponent.invokeSuccessCallback(randstr, scenes, ticket)
            } else {
                // In this route phoneNumber must be non-null, or !! throws.
                SafetyVerificationComponent.startCaptchaRequest(
                    phoneAreaCode,
                    phoneNumber!!,
                    type,
                    isVoice,
                    randstr,
                    scenes,
                    ticket
                )
            }
        } else {
            ToastUtils.show(
                Utils.appContext
                    .getString(R.string.safety_verification_get_failure)
            )
        }
        // The page is finished after either route or after the empty-result toast.
        activity.finish()
    }
}
