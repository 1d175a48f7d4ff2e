/*
 * Holds five nullable strings for images, icon, title and url, each defaulting to empty when not
 * given.
 */
package com.zenmenix.android.component_mine.member

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberChargeInfo(
    val backgroundImg: String? = "",
    val padBackgroundImg: String? = "",
    val icon: String? = "",
    val title: String? = "",
    val url: String? = ""
) {
    /**
     * Prints four properties and leaves out padBackgroundImg.
     */
    override fun toString(): String {
        return "MemberChargeInfo(backgroundImg=$backgroundImg, icon=$icon, title=$title, url=$url)"
    }
}
