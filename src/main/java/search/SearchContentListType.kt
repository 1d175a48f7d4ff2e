/*
 * Subclasses TypeToken so getType() yields ApiResult<SearchContentInfo> for a request's response
 * type.
 */
package search

import app.json.TypeToken
import com.zenmenix.android.component_search.search.service.SearchContentInfo
import com.zenmenix.android.lib_core.api.ApiResult

class SearchContentListType : TypeToken<ApiResult<SearchContentInfo>>() {
}
