/*
 * Record of a resolved link, with every field a nullable string, mapped to JSON by
 * ResolveUrlInfoJsonAdapter; isHttp becomes "0" when the JSON lacks that key.
 */
package com.zenmenix.android.component_content.resolve

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResolveUrlInfo(
    val id: String? = null,
    val articleContentTag: String? = null,
    val article_type: String? = null,
    val type: String? = null,
    val keyword: String? = null,
    val link: String? = null,
    val isHttp: String? = "0",
    val oneline_news_code: String? = null
)
