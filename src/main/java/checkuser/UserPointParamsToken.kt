/*
 * Captures UserPointParams as a runtime type for building its Moshi JSON adapter.
 */
package checkuser

import app.json.TypeToken
import com.zenmenix.android.component_usercenter.check.UserPointParams

class UserPointParamsToken : TypeToken<UserPointParams>()
