/*
 * Captures ApiResult<Unit> as a runtime type for checkUserPhone's response parsing.
 */
package checkuser

import app.json.TypeToken
import com.zenmenix.android.lib_core.api.ApiResult

class ApiResultUnitToken : TypeToken<ApiResult<Unit>>()
