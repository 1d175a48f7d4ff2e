/*
 * Holds one bind-tip record for Moshi. Every property has a default, so a missing JSON key becomes
 * an empty string, zero, or 1 for type and status.
 */
package com.zenmenix.android.component_usercenter.userinfo.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindTipsInfo(
        val id: String = "",
        val eventName: String = "",
        val code: String = "",
        val remark: String = "",
        val integral: Int = 0,
        val experience: Int = 0,
        val type: Int = 1,
        val num: Int = 0,
        val status: Int = 1,
        val trigusernum: Int = 0,
        val isRatio:Int = 0,
        val isShow: Int = 0
)
