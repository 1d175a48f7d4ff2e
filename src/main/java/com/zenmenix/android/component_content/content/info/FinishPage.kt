package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

/**
 * Ids default to 0 and strings to "". Only the two article types may be null, and they default to
 * "3".
 */
@JsonClass(generateAdapter = true)
data class FinishPage(
    val prev_id: Int = 0,
    val prev_title: String = "",
    val prev_picture_url: String = "",
    val prevArticleType: String? = "3",

    val next_id: Int = 0,
    val next_title: String = "",
    val next_picture_url: String = "",
    val nextArticleType: String? = "3"
) : java.io.Serializable
