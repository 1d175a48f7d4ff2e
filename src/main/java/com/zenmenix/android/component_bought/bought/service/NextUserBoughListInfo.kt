/*
 * Wraps one page of ArticleInfo entries with an optional next-page URL.
 */
package com.zenmenix.android.component_bought.bought.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextUserBoughListInfo(
    var next_page_url: String? = null,
    var list: List<ArticleInfo>? = null
)
