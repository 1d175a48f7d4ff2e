/*
 * Moshi model of a clicked bubble's id and end type.
 */
package com.zenmenix.android.component_setting.bubble.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BubbleClickedInfo(
    val id: String? = "",
    val endType: String? = ""
)
