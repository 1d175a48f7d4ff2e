/*
 * Holds the images, icon, title and link for a member charge entry, with every field defaulting to
 * an empty string and a custom text form.
 */
package com.zenmenix.android.component_setting.member

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberChargeInfo(
    val backgroundImg: String? = "",
    val padBackgroundImg: String? = "",
    val icon: String? = "",
    val title: String? = "",
    val url: String? = "",
) {
    // padBackgroundImg is left out of the text form
    override fun toString(): String =
        "MemberChargeInfo(backgroundImg=$backgroundImg, icon=$icon, title=$title, url=$url)"
}
