/*
 * Supplies the full generic type ApiResult<NewsListInfo>, read through its type property, as the
 * response type of the free-channel request.
 */
package app.newspager

import app.json.TypeToken
import com.zenmenix.android.component_news.info.NewsListInfo
import com.zenmenix.android.lib_core.api.ApiResult

class ApiResultNewsListType : TypeToken<ApiResult<NewsListInfo>>()
