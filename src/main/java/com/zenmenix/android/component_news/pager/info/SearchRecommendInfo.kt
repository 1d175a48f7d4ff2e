/*
 * Holds a required list of strings, read from the JSON key "keys".
 */
package com.zenmenix.android.component_news.pager.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchRecommendInfo(
    val keys: List<String>
)
