/*
 * Captures ApiResult wrapping a nullable FmListInfo for the older FM home response.
 */
package audio.service

import app.json.TypeToken
import com.zenmenix.android.component_fm.home.info.FmListInfo
import com.zenmenix.android.lib_core.api.ApiResult

class FmHomeOldTypeToken : TypeToken<ApiResult<FmListInfo?>>()
