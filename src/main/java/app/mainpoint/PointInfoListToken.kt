/*
 * Captures the generic type ApiResult<List<PointInfo>>, which GetBuilder receives as its response
 * type.
 */
package app.mainpoint

import app.json.TypeToken
import com.zenmenix.android.component_main.service.PointInfo
import com.zenmenix.android.lib_core.api.ApiResult

class PointInfoListToken: TypeToken<ApiResult<List<PointInfo>>>()
