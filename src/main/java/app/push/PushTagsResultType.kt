package app.push

import com.zenmenix.android.component_push.config.PushTagsInfo
import com.zenmenix.android.lib_core.api.ApiResult
import app.json.TypeToken

/**
 * Captures ApiResult<PushTagsInfo> so initPushTags can pass its full generic type.
 */
internal class PushTagsResultType : TypeToken<ApiResult<PushTagsInfo>>()
