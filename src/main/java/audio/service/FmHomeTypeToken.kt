/*
 * Captures ApiResult wrapping a nullable FmListInfo for the paged FM home response.
 */
package audio.service

import app.json.TypeToken
import com.zenmenix.android.component_fm.home.info.FmListInfo
import com.zenmenix.android.lib_core.api.ApiResult

class FmHomeTypeToken : TypeToken<ApiResult<FmListInfo?>>()
