/*
 * Subclasses TypeToken so the MemberChargeInfo type argument stays available at runtime.
 */
package com.zenmenix.android.component_setting.setting

import app.json.TypeToken
import com.zenmenix.android.component_setting.member.MemberChargeInfo

class MemberChargeInfoType : TypeToken<MemberChargeInfo>()
