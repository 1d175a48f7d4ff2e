/*
 * Response type token used to parse the paged followed-topic list response.
 */
package app.focus.service

import app.json.TypeToken
import com.zenmenix.android.component_focus.focus.service.TopicListInfo
import com.zenmenix.android.lib_core.api.ApiResult

class TopicListType : TypeToken<ApiResult<TopicListInfo>>()
