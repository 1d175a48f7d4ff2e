/*
 * Holds four nullable authorisation values whose constructor defaults are 0 or an empty string.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsAuthInfo(
    val power: Int? = 0,
    val recommend_imgurl: String? = "",
    val serial: Int? = 0,
    val endTimeDay: Int? = 0
)
