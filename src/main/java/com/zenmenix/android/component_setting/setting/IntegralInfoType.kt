/*
 * Subclasses TypeToken so the IntegralInfo type argument stays available at runtime.
 */
package com.zenmenix.android.component_setting.setting

import app.json.TypeToken
import com.zenmenix.android.component_setting.integral.IntegralInfo

class IntegralInfoType : TypeToken<IntegralInfo>()
