/*
 * Captures UserPointResult as a runtime type for parsing the share-points response.
 */
package checkuser

import app.json.TypeToken
import com.zenmenix.android.component_usercenter.check.UserPointResult

class UserPointResultToken : TypeToken<UserPointResult>()
