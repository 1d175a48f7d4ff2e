/*
 * Captures ApiResult wrapping a nullable AudioRedPacketInfo as a runtime type for JSON parsing.
 */
package audio.service

import app.json.TypeToken
import com.zenmenix.android.component_fm.info.AudioRedPacketInfo
import com.zenmenix.android.lib_core.api.ApiResult

class AudioRedPacketTypeToken : TypeToken<ApiResult<AudioRedPacketInfo?>>()
