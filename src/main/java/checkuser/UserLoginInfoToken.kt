/*
 * Captures ApiResult<UserLoginInfo> as a runtime type for parsing the sign-on check response.
 */
package checkuser

import app.json.TypeToken
import com.zenmenix.android.component_usercenter.check.UserLoginInfo
import com.zenmenix.android.lib_core.api.ApiResult

class UserLoginInfoToken : TypeToken<ApiResult<UserLoginInfo>>()
