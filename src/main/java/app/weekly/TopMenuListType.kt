/*
 * Keeps List<TopRightMenuInfo> as a runtime type for JSON parsing.
 */
package app.weekly

import app.json.TypeToken
import com.zenmenix.android.component_weekly.info.TopRightMenuInfo

class TopMenuListType : TypeToken<List<TopRightMenuInfo>>()
