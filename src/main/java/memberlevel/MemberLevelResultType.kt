/*
 * Carries the full generic response type so JSON parsing keeps the element type.
 */
package memberlevel

import app.json.TypeToken
import com.zenmenix.android.component_setting.member.MemberLevelInfo
import com.zenmenix.android.lib_core.api.ApiResult

class MemberLevelResultType : TypeToken<ApiResult<List<MemberLevelInfo>>>()
