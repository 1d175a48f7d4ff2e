/*
 * Response type token used to parse the followed-author list response.
 */
package app.focus.service

import app.json.TypeToken
import com.zenmenix.android.component_focus.focus.service.AuthorListInfo
import com.zenmenix.android.lib_core.api.ApiResult

class AuthorListType : TypeToken<ApiResult<AuthorListInfo>>()
