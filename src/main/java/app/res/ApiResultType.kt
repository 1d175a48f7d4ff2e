/*
 * Holds the full generic type ApiResult<Unit> so responses can be parsed into it.
 */
package app.res

import app.json.TypeToken
import com.zenmenix.android.lib_core.api.ApiResult

class ApiResultType:TypeToken<ApiResult<Unit>>()
