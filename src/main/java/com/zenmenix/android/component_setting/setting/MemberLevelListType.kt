/*
 * Subclasses TypeToken so the full List<MemberLevelInfo> type, element type included, stays
 * available at runtime.
 */
package com.zenmenix.android.component_setting.setting

import app.json.TypeToken
import com.zenmenix.android.component_setting.member.MemberLevelInfo

class MemberLevelListType : TypeToken<List<MemberLevelInfo>>()
