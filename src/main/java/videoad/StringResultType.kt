/*
 * Subclass that fixes ApiResult<String> as the type argument for parsing the response of
 * videoAdShow.
 */
package videoad

import app.json.TypeToken
import com.zenmenix.android.lib_core.api.ApiResult

class StringResultType : TypeToken<ApiResult<String>>()
