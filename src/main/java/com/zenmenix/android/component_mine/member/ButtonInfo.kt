/*
 * Holds four nullable strings for a button's text, auth target type and two colors, each
 * defaulting to empty when not given.
 */
package com.zenmenix.android.component_mine.member

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ButtonInfo (
    val buttonText: String? = "",
    val buttonToAuthType: String? = "",
    val buttonTextColor: String? = "",
    val buttonBackgroundColor: String? = ""
    ) {

    override fun toString(): String {
        return "ButtonInfo(buttonText=$buttonText, buttonToAuthType=$buttonToAuthType, buttonTextColor=$buttonTextColor, buttonBackgroundColor=$buttonBackgroundColor)"
    }
}
