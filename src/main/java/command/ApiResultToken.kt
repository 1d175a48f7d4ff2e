/*
 * Captures ApiResult<Unit> as a runtime type for JSON parsing.
 */
package command

import app.json.TypeToken
import com.zenmenix.android.lib_core.api.ApiResult

class ApiResultToken : TypeToken<ApiResult<Unit>>()
