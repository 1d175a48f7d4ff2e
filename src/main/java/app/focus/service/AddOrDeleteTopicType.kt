/*
 * Response type token for the add-or-delete topic call, carrying no data.
 */
package app.focus.service

import app.json.TypeToken
import com.zenmenix.android.lib_core.api.ApiResult

class AddOrDeleteTopicType : TypeToken<ApiResult<Unit>>()
