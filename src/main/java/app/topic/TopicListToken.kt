/*
 * Captures ApiResult<TopicListInfo> as a generic supertype so the topic detail response type
 * survives erasure.
 */
package app.topic

import app.json.TypeToken
import com.zenmenix.android.component_topic.info.TopicListInfo
import com.zenmenix.android.lib_core.api.ApiResult

class TopicListToken : TypeToken<ApiResult<TopicListInfo>>()
