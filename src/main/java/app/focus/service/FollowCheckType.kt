/*
 * Response type token for the follow-check call, with untyped data.
 */
package app.focus.service

import app.json.TypeToken
import com.zenmenix.android.lib_core.api.ApiResult

class FollowCheckType : TypeToken<ApiResult<Any>>()
