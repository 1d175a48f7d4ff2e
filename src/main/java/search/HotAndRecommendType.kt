/*
 * Subclasses TypeToken so getType() yields ApiResult<SearchHotInfo> for a request's response type.
 */
package search

import app.json.TypeToken
import com.zenmenix.android.component_search.search.service.SearchHotInfo
import com.zenmenix.android.lib_core.api.ApiResult

class HotAndRecommendType : TypeToken<ApiResult<SearchHotInfo>>() {
}
