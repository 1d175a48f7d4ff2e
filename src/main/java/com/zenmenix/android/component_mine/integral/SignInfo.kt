/*
 * Immutable Moshi-serializable holder of three strings, each defaulting to empty; only
 * todayMarkRecord is non-nullable, and its adapter enforces that.
 */
package com.zenmenix.android.component_mine.integral

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInfo(
    val todayMarkRecord: String = "",
    val rewardNumber: String? = "" ,
    val markRecordMsg: String? = ""
){
    override fun toString():String{
        return "SignInfo(todayMarkRecord=$todayMarkRecord, rewardNumber=$rewardNumber, markRecordMsg=$markRecordMsg)"
    }
}
