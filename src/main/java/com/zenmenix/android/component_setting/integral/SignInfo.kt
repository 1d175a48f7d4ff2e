/*
 * Holds a mark record, reward number and message, each defaulting to an empty string.
 */
package com.zenmenix.android.component_setting.integral

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInfo (
    val todayMarkRecord:String = "",
    val rewardNumber:String? = "",
    val markRecordMsg:String? = ""
)
