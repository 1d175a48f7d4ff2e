/*
 * Holds an optional button list and a visibility flag that defaults to true.
 */
package com.zenmenix.android.component_setting.integral

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntegralInfo(
    val integralBtnList: List<ButtonInfo>? = null,
    val isShow: Boolean = true
)
