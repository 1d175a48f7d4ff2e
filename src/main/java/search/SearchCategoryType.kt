/*
 * Subclasses TypeToken so getType() yields ApiResult<List<SearchResultInfo>> for a request's
 * response type.
 */
package search

import app.json.TypeToken
import com.zenmenix.android.component_search.search.service.SearchResultInfo
import com.zenmenix.android.lib_core.api.ApiResult

class SearchCategoryType : TypeToken<ApiResult<List<SearchResultInfo>>>() {
}
