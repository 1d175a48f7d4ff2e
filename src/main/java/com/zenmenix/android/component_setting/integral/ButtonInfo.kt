/*
 * Holds one button's colors, icons, name and url; each nullable string defaults to empty.
 */
package com.zenmenix.android.component_setting.integral

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ButtonInfo(
    val ligFontColor: String? = "",
    val nigFontColor: String? = "",
    val ligIcon: String? = "",
    val name: String? = "",
    val nigIcon: String? = "",
    val url: String? = ""
)
