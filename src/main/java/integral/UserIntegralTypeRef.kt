/*
 * Supplies the generic type ApiResult<String?> used to convert the points response.
 */
package integral

import app.json.TypeToken
import com.zenmenix.android.lib_core.api.ApiResult

class UserIntegralTypeRef : TypeToken<ApiResult<String?>>()
