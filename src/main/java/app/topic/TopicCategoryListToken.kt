/*
 * Captures ApiResult<TopicCategoryListInfo> as a generic supertype so its full type survives
 * erasure.
 */
package app.topic

import app.json.TypeToken
import com.zenmenix.android.component_topic.info.TopicCategoryListInfo
import com.zenmenix.android.lib_core.api.ApiResult

class TopicCategoryListToken : TypeToken<ApiResult<TopicCategoryListInfo>>()
