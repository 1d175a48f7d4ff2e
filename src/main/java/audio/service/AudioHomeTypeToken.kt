/*
 * Captures ApiResult wrapping a nullable AudioHomeInfo as a runtime type for JSON parsing.
 */
package audio.service

import app.json.TypeToken
import com.zenmenix.android.component_fm.info.AudioHomeInfo
import com.zenmenix.android.lib_core.api.ApiResult

class AudioHomeTypeToken : TypeToken<ApiResult<AudioHomeInfo?>>()
