/*
 * Supplies the generic type ApiResult<SignInfo?> used to convert sign-in responses.
 */
package integral

import app.json.TypeToken
import com.zenmenix.android.component_mine.integral.SignInfo
import com.zenmenix.android.lib_core.api.ApiResult

class SignInTypeRef : TypeToken<ApiResult<SignInfo?>>()
