/*
 * Moshi-serializable pair of nullable strings, each defaulting to empty when omitted.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnterInfo(
    val imgUrl: String? = "",
    val url: String? = ""
)
