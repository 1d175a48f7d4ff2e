/*
 * Captures ApiResult wrapping a nullable AudioChannelInfo as a runtime type for JSON parsing.
 */
package audio.service

import app.json.TypeToken
import com.zenmenix.android.component_fm.info.AudioChannelInfo
import com.zenmenix.android.lib_core.api.ApiResult

class AudioChannelTypeToken : TypeToken<ApiResult<AudioChannelInfo?>>()
