/*
 * Captures the generic response type for deserializing news-list JSON.
 */
package news.recommend

import com.zenmenix.android.component_news.info.NewsListInfo
import com.zenmenix.android.lib_core.api.ApiResult
import app.json.TypeToken

class NewsListTypeToken : TypeToken<ApiResult<NewsListInfo>>()
