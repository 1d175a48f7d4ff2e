/*
 * Subclasses TypeToken to carry the ApiResult<Unit> type that CaptchaService passes as the
 * request's result type.
 */
package app.safety.verification

import app.json.TypeToken
import com.zenmenix.android.lib_core.api.ApiResult

class CaptchaResultType : TypeToken<ApiResult<Unit>>() {}
