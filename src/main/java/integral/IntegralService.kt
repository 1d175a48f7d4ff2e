/*
 * Wraps two network calls about the user's points. getUserIntegral sends a GET and returns the
 * points as a string. getUserSignIn sends a POST and returns today's sign-in record. Each call
 * sets its matching TypeToken as the converter and adds the common parameters.
 */
package integral

import app.json.NetConfig
import com.zenmenix.android.component_mine.integral.SignInfo
import com.zenmenix.android.lib_core.api.ApiResult

class IntegralService {

    suspend fun getUserIntegral(): ApiResult<String> = NetConfig.get {
        url = "https://gateway.zenmenix.com/api/app-api/integral/getUserIntegral"
        title = "获取当前用户积分"
        converter = UserIntegralTypeRef().type
        commonParams()
    }

    suspend fun getUserSignIn(): ApiResult<SignInfo> = NetConfig.post {
        url = "https://gateway.zenmenix.com/api/signin/markRecord/findTodayMarkRecordRewardFromList"
        title = "获取当前用户签到"
        converter = SignInTypeRef().type
        commonParams()
    }
}
